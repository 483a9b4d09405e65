/*
 * Holds the optional settings used when crash reporting is set up: channel, device ID and model,
 * extra-data providers and a debug flag. It is read by CrashReporter.initWithConfig.
 */
package crash.config;

import crash.report.ExtraInfoProvider;
import crash.report.LegacyExtraProvider;

/**
 * 配置
 */
public class CrashConfig {

    public String appChannel;
    public String deviceId;
    public String deviceModel;
    /**
     * If set, this takes precedence over legacyExtras when CrashReporter picks the provider for
     * extra data.
     */
    public ExtraInfoProvider extras;

    //兼容
    public LegacyExtraProvider legacyExtras;
    /**
     * Passed to Bugly.init as its debug argument; it defaults to false.
     */
    public boolean debug;

    public String getAppChannel() {
        return appChannel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public ExtraInfoProvider getExtras() {
        return extras;
    }

    public LegacyExtraProvider getLegacyExtras() {
        return legacyExtras;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setLegacyExtras(LegacyExtraProvider legacyExtras) {
        this.legacyExtras = legacyExtras;
    }
}
