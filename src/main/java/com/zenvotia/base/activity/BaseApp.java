/*
 * Application class that installs MultiDex as soon as the base context is attached. In onCreate it
 * then initialises AppUtil's context, ToastUtils and the router's ActionRegistry.
 */
package com.zenvotia.base.activity;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.hjq.toast.ToastUtils;
import router.core.ActionRegistry;
import app.ui.flags.FeatureFlags;
import app.resources.util.AppUtil;

public class BaseApp extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first, because BaseActivity inflates its layouts with AppUtil.getContext().
        AppUtil.init(this);

        if (FeatureFlags.enabled) {
            ActionRegistry.init(this);
        }

        ToastUtils.init(this);
        ActionRegistry.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
