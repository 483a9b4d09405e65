package com.zenvotia.base;

import com.zenvotia.common.base.BaseApplication;

import app.channel.AppConstants;
import app.resources.util.AppUtil;
import app.storage.AnalyticsHub;
import router.core.ActionRegistry;

/**
 * The application the foundation tests run in: BaseApplication with the start-up calls that the
 * bases rely on (the app's own MainApplication makes the same ones).
 */
public class FoundationTestApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init(this);
        AppConstants.loadAppInfo(this);
        AnalyticsHub.getInstance().init(this);
        ActionRegistry.init(this);
    }
}
