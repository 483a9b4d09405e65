/*
 * Older form of the extra-data supplier; CrashReporter adapts it to ExtraInfoProvider.
 */
package crash.report;

import java.util.Map;

/**
 * 扩展数据提供
 */
@Deprecated
public interface LegacyExtraProvider {

    Map<String, Object> getExtras();

}
