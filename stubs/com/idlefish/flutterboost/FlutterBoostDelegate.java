/*
 * Stand-in for FlutterBoost's delegate (com.idlefish.flutterboost), which no registry here serves:
 * the app's side of page opening and closing.
 */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    boolean popRoute(FlutterBoostRouteOptions options);
}
