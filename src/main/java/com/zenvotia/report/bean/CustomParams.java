/*
 * A string-valued parameter map whose addParam returns CustomParams so calls can be chained.
 */
package com.zenvotia.report.bean;

public class CustomParams extends MultipurposeParams<String> {
    @Override
    public CustomParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
