/*
 * Treats a null map and a map with no entries alike as empty.
 */
package k.q.a.cache;

import java.util.Map;

public class MapUtils {
    /**
     * 判空
     *
     * @param map
     * @return
     */
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
