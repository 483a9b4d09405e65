/*
 * Stand-in for FlutterBoost's setup options (com.idlefish.flutterboost), which no registry here
 * serves: whether the Flutter pages are opaque.
 */
package com.idlefish.flutterboost;

public class FlutterBoostSetupOptions {
    private final boolean opaque;

    private FlutterBoostSetupOptions(Builder builder) {
        opaque = builder.opaque;
    }

    public boolean opaque() {
        return opaque;
    }

    public static class Builder {
        private boolean opaque = true;

        public Builder opaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(this);
        }
    }
}
