package com.zenvotia.base.activity;

import android.app.Application;
import android.content.Context;

import f.s.a;

import k.i.a.k_2;
import router.core.ActionRegistry;
import app.ui.flags.FeatureFlags;
import app.shared.ui.tool.AppUtil;

public class BaseApp extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate and any provider setup.
        a.k(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init(this);

        // The registry is initialised only with the flag on, while install below always runs.
        if (FeatureFlags.isEnabled) {
            ActionRegistry.init();
        }

        k_2.e(this);
        ActionRegistry.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
