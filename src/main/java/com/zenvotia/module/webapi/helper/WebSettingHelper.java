/*
 * Lazily created singleton that holds two web settings: the user agent string and whether
 * WebapiInitAppAction starts X5 setup.
 */
package com.zenvotia.module.webapi.helper;

public class WebSettingHelper {

    public volatile static WebSettingHelper mInstance;
    /**
     * null until setUserAgent is called.
     */
    public String mUserAgent;
    /**
     * Defaults to true, so X5 is initialised unless this is cleared before the init action runs.
     */
    public boolean isAutoInitX5WebView = true;//true:自动初始化X5WebView

    public static WebSettingHelper getInstance() {
        if (mInstance == null) {
            synchronized (WebSettingHelper.class) {
                if (mInstance == null) {
                    mInstance = new WebSettingHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否自动初始化X5WebView
     */
    public boolean isAutoInitX5WebView() {
        return isAutoInitX5WebView;
    }

    /**
     * 设置是否自动初始化X5WebView
     */
    public void setAutoInitX5WebView(boolean autoInitX5WebView) {
        isAutoInitX5WebView = autoInitX5WebView;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

}
