/*
 * Runtime-retained marker that attaches a page id to a class, interface or enum so it can be read
 * by reflection while the app runs.
 */
package com.zenvotia.lanvotix.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE) //用于描述类，接口，注解类，枚举类
public @interface LanvoTixPageParams {
    /**
     * 页面id
     */
    String pageId();
}
