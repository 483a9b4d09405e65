/*
 * Holds the route path under which the web fragment is registered.
 */
package com.zenvotia.module.webapi;

/**
 * @Description: 当前模块的路由地址和常量
 */

public class RoutePath {
    public static final String FRAG_WEBAPI_WEB = "/webapi/web_frag";
}
