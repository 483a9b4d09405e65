/*
 * Holds JavaScript snippets and a marker string as constants for injection into pages.
 */
package com.zenvotia.module.webapi;

/**
 * @Description: 这里存放js注入相关的代码 常量数据
 */

public class JSCodeInjecton {

    public static final String CONSTANTS_GO_BACK = "/CONSTANTS_GO_BACK#";

    /**
     * Replaces window.history.go so that a step turns into a navigation to the marker path plus
     * the step; for example, history.go(-1) sets location.href to /CONSTANTS_GO_BACK#-1.
     */
    public static final String WINDOW_HISTORY_GO = "javascript:(function(){window.history.go = function(index){window.location.href='" + CONSTANTS_GO_BACK + "'+index;}})()";

    public static final String WINDOW_LOCATION_HREF = "javascript:({window.location.href = function(){}})";
}
