/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), the host of the app's Flutter pages, which no
 * registry here serves; the host is not rebuilt. setup makes the engine and calls back; open hands the
 * route to the delegate, as the host does when Dart opens a page; the current activity is the last
 * Flutter container resumed. Dart's route calls arrive on the engine's "flutter_boost" method channel:
 * "pushNativeRoute", "pushFlutterRoute" and "popRoute", each with a map of "pageName", "uniqueId",
 * "requestCode", "arguments" and "opaque", handed to the app's delegate as route options.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback, FlutterBoostSetupOptions options) {
        this.delegate = delegate;
        this.engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof FlutterBoostActivity) {
                    currentActivity = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }
        });
        new MethodChannel(engine.getDartExecutor(), "flutter_boost").setMethodCallHandler((call, result) -> {
            Map<?, ?> route = (Map<?, ?>) call.arguments;
            @SuppressWarnings("unchecked")
            FlutterBoostRouteOptions request = new FlutterBoostRouteOptions.Builder()
                    .pageName((String) route.get("pageName"))
                    .uniqueId((String) route.get("uniqueId"))
                    .requestCode(route.get("requestCode") == null ? 0 : ((Number) route.get("requestCode")).intValue())
                    .arguments((Map<String, Object>) route.get("arguments"))
                    .opaque(!Boolean.FALSE.equals(route.get("opaque")))
                    .build();
            if ("pushNativeRoute".equals(call.method)) {
                delegate.pushNativeRoute(request);
                result.success(null);
            } else if ("pushFlutterRoute".equals(call.method)) {
                delegate.pushFlutterRoute(request);
                result.success(null);
            } else if ("popRoute".equals(call.method)) {
                result.success(delegate.popRoute(request));
            } else {
                result.notImplemented();
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** The Flutter container on top, or null when the top page is native. */
    public Activity currentActivity() {
        return currentActivity;
    }

    /** Opens a Flutter page: the delegate starts its container. */
    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }
}
