/*
 * Empty marker interface shared by the cookie, header, params and response hooks.
 */
package com.zenvotia.sdhttp.intercepter;

public interface SDIntercepter {
}
