/*
 * Null-tolerant toString: null becomes the empty string, anything else its toString() result.
 */
package com.zenvotia.sdhttp.utils;

public class StringUtils {

    public static String value(Object o) {
        if (o != null)
            return o.toString();
        else
            return "";
    }

}
