/*
 * Sets up two crash-reporting back ends and formats the text reports sent to them. initWithConfig
 * stores the Application, initializes Sentry every time, and initializes Bugly only when an app ID
 * is given. During Bugly setup it chooses a static extra-data provider and copies that provider's
 * entries into Bugly user data. The report builders then combine device info, those extras, a type
 * and a message into one sectioned string for Sentry. Device info needs the stored Application, so
 * init should run before any report is built.
 */
package crash.report;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import io.sentry.Sentry;
import io.sentry.SentryLevel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;

import app.main.base.device.DeviceInfo;
import crash.config.CrashConfig;

/**
 * SDK端的错误采集
 */

public class CrashReporter {

    public static Application application;

    /**
     * Each field goes on its own line. If application is still null, the resulting exception is
     * caught, and the fields appended up to that point are returned.
     */
    public static StringBuilder buildDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("android：").append(DeviceInfo.getAndroidInfo()).append("\n")
                    .append("品牌：").append(DeviceInfo.getBrand()).append("\n")
                    .append("厂商名称：").append(DeviceInfo.getManufacturer()).append("\n")
                    .append("OSVersion：").append(DeviceInfo.getOsVersion()).append("\n")
                    .append("APP版本：").append(DeviceInfo.getAppVersion(application.getApplicationContext())).append("\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    public static String buildErrorMessage(Exception e) {
        // A null exception gives an empty message, so the report still has all its sections.
        return buildStackReport(e == null ? "" : e.getMessage());
    }

    public static String buildStackReport(String message) {
        return buildFullReport("", message);
    }

    /**
     * Builds five headed sections (appInfo, extInfo, type, stackTrack, plus device lines under
     * appInfo), each followed by blank lines. An empty type still keeps its heading.
     */
    public static String buildFullReport(String type, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("appInfo").append("\n").append("\n");

            StringBuilder deviceBuilder = buildDeviceInfo();
            stringBuilder.append(deviceBuilder).append("\n").append("\n");

            StringBuilder extraInfo = buildExtraInfo();
            stringBuilder.append("extInfo").append("\n").append("\n").append(extraInfo).append("\n").append("\n");

            stringBuilder.append("type").append("\n").append("\n").append(type).append("\n").append("\n");

            stringBuilder.append("stackTrack").append("\n").append("\n").append(message).append("\n").append("\n");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns an empty builder when no provider was chosen or its map is null; otherwise it writes
     * one "key：value" line per entry.
     */
    public static StringBuilder buildExtraInfo() {
        StringBuilder sb = new StringBuilder();
        if (extraProvider == null || extraProvider.getExtras() == null) {
            return sb;
        }
        for (Map.Entry<String, Object> entry : extraProvider.getExtras().entrySet()) {
            sb.append(entry.getKey()).append("：").append(entry.getValue()).append("\n");
        }
        return sb;
    }

    /**
     * Reads the process command line from procfs. trim strips the trailing NUL padding because
     * those characters sort below a space. Returns null if the read fails.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Set only inside initWithConfig when the app ID is non-empty and a provider is configured; it
     * stays null otherwise.
     */
    public static ExtraInfoProvider extraProvider;

    /**
     * Wraps the legacy provider in a CrashConfig, so both entry points share one setup path.
     */
    public static void init(Application application, String sentryDsn, String appId,
                            final LegacyExtraProvider extraInfoProvider) {
        CrashConfig config = new CrashConfig();
        config.setLegacyExtras(extraInfoProvider);
        initWithConfig(application, sentryDsn, appId, config);
    }

    /**
     * 初始化两块配置
     */
    public static void initWithConfig(Application application, String sentryDsn, String appId, CrashConfig config) {
        CrashReporter.application = application;
        // Sentry is set up regardless of appId, with every trace sampled and SDK debug output on.
        Sentry.init(options -> {
            options.setDsn(sentryDsn);
            // 设置采样率，此处设置为收集100%的事件
            options.setTracesSampleRate(1.0);
            options.setDebug(true);
        });
        //初始化bugly
        if (!TextUtils.isEmpty(appId)) {
            BuglyStrategy strategy = new CrashReport.UserStrategy(CrashReporter.application);
            String processName = getProcessName(android.os.Process.myPid());
            // Bugly uploads only from the main process, or when the process name cannot be read.
            strategy.setUploadProcess(processName == null || processName.equals(application.getPackageName()));
            if (null != config) {
                strategy.setAppChannel(config.getAppChannel());
                strategy.setDeviceID(config.getDeviceId());
                strategy.setDeviceModel(config.getDeviceModel());
                //用于补充信息
                ExtraInfoProvider provider = config.getExtras();
                //这里兼容遗留的处理类
                final LegacyExtraProvider legacyExtraProvider = config.getLegacyExtras();
                // The new provider wins. A legacy one is adapted through an anonymous class so the
                // rest of this class only deals with ExtraInfoProvider.
                if (null != provider) {
                    extraProvider = provider;
                } else if (null != legacyExtraProvider) {
                    extraProvider = new ExtraInfoProvider() {
                        @Override
                        public Map<String, Object> getExtras() {
                            return legacyExtraProvider.getExtras();
                        }
                    };
                }
            }
            Bugly.init(application, appId, config != null && config.isDebug(), strategy);
            // Values are copied once at init with String.valueOf, so later changes to the map do
            // not reach Bugly user data.
            if (extraProvider != null && extraProvider.getExtras() != null) {
                for (Map.Entry<String, Object> entry : extraProvider.getExtras().entrySet()) {
                    CrashReport.putUserData(application, entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

    }


    //上报一个消息
    public static void reportMessage(String type, String message) {
        // The full report becomes the message of a new Throwable, so Sentry records it as an
        // exception event.
        Sentry.captureException(new Throwable(buildFullReport(type, message)));
    }

    public static void reportException(Exception e) {
        // Only the message text is sent, so the exception's stack trace is not part of this event.
        Sentry.captureMessage(buildErrorMessage(e));
        Sentry.setLevel(SentryLevel.ERROR);
    }

}
