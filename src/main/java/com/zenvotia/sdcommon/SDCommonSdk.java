/*
 * Holds the common SDK's application and forwards the host and public-parameter settings to the
 * shared SDHttpClient, so those settings live in the client and not here. init only stores the
 * application, and getApplication returns null until it has been called.
 */
package com.zenvotia.sdcommon;

import android.app.Application;

import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdcommon.http.SDHttpClient;

/**
 * Entry of the common SDK: its application, host and public request parameters, handed to the
 * shared SDHttpClient.
 */
public class SDCommonSdk {
    private static SDCommonSdk instance;
    private Application application;

    /**
     * The instance is made lazily under the class lock, so concurrent first calls still get the
     * same instance.
     */
    public static synchronized SDCommonSdk getInstance() {
        if (instance == null) {
            instance = new SDCommonSdk();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setHost(String host) {
        SDHttpClient.getInstance().setHost(host);
    }

    public void setPublicParams(SDCommonParamsInterceptor interceptor) {
        SDHttpClient.getInstance().setPublicParams(interceptor);
    }
}
