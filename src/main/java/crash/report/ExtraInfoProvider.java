/*
 * Supplies a map of extra key/value data that crash reports can include.
 */
package crash.report;

import java.util.Map;

/**
 * 扩展数据提供
 * crash分析的时候可以添加一些额外的信息
 */

public interface ExtraInfoProvider {

    Map<String, Object> getExtras();

}
