/*
 * Hook that takes a cookie list and returns a cookie list in its place.
 */
package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;

public abstract class SDCookieIntercepter implements SDIntercepter {

    public abstract List<SDCookie> onCookieIntercepter(List<SDCookie> cookies);

}
