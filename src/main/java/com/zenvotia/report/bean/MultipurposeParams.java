/*
 * A string-keyed HashMap with a chainable addParam; adding a repeated key replaces the earlier
 * value.
 */
package com.zenvotia.report.bean;

import java.util.HashMap;

/**
 * <p>
 * 用于需要存放 key:value 对的多种用途
 */
public class MultipurposeParams<V> extends HashMap<String, V> {

    public MultipurposeParams<V> addParam(String key, V value) {
        put(key, value);
        return this;
    }

}
