/*
 * String map of business extras; addParam returns this so calls chain, and a repeated key
 * overwrites the earlier value.
 */
package com.zenvotia.lanvotix.bean;

import java.util.HashMap;

/**
 * 扩展参数
 */
public class LanvoTixBusssinesParams extends HashMap<String, String> {

    public LanvoTixBusssinesParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
