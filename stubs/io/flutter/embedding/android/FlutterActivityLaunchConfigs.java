/*
 * Stand-in for the Flutter embedding's FlutterActivityLaunchConfigs (io.flutter.embedding.android),
 * which no registry here serves: the container's background mode.
 */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque, transparent
    }

    private FlutterActivityLaunchConfigs() {
    }
}
