/*
 * Holds the WeChat app id; the setter returns this for chaining.
 */
package app.share.wechat;

public class WxConfig {
    public String appId;

    public String getAppId() {
        return appId;
    }

    public WxConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
