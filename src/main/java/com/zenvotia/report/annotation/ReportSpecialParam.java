/*
 * Annotation for methods that carries an ids array and one extraParams string, both kept at
 * runtime.
 */
package com.zenvotia.report.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 上报时所需携带的额外参数
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReportSpecialParam {
    /**
     * Has no default, so every use must supply this array, though it may be empty.
     */
    String[] ids();

    String extraParams();
}
