/*
 * Null-safe emptiness checks for collections, arrays and maps; each returns true when its argument
 * is null or holds no elements.
 */
package app.util2;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {


    /**
     * 集合判断其本身以及是否为null
     */

    public static <T> boolean isCollectionEmpty(Collection<T> c){


        // The null test comes first, so isEmpty is never called on null.
        return  c==null || c.isEmpty();
    }

    /**
     * 数组判空
     */
    public static boolean isArrayEmpty(Object[] objects){


        return objects == null || objects.length==0;

    }

    /**
     * Map判空
     */

    public static boolean isMapEmpty(Map map){

        return map == null || map.isEmpty();

    }



}
