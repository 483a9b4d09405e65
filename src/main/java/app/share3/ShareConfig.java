/*
 * Carries a WxConfig and a QqConfig for ShareManager.initialize. withEngineConfig returns this for
 * chaining, while pluginConfig is set directly.
 */
package app.share3;

import app.share.qq.QqConfig;
import app.share.wechat.WxConfig;

public class ShareConfig {

    public WxConfig engineConfig;

    public QqConfig getPluginConfig() {
        return pluginConfig;
    }

    public QqConfig pluginConfig;

    public WxConfig getEngineConfig() {
        return engineConfig;
    }

    public ShareConfig withEngineConfig(WxConfig engineConfig) {
        this.engineConfig = engineConfig;
        return this;
    }
}
