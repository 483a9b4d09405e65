/*
 * Supplies shared request data: SDLoginHttpUtils.setPublicParams wraps each method in the matching
 * SDHttp header, params or cookie interceptor.
 */
package com.zenvotia.phonelogin.api;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

public interface SDLoginParamsInterceptor {

    Map<String, String> onHeaderInterceptor();

    Map<String, String> onParamsInterceptor();

    List<SDCookie> onCookieInterceptor(List<SDCookie> cookieList);

}
