/*
 * Web payload with app name, id and icon, read only through getters. The exact-class checks in the
 * WeChat platforms skip it.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.WebData;

/**
 * 实体释义 : 微信
 */
public class WwxWebData extends WebData {
    public String appName;
    public String appId;
    public String appIcon;

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
