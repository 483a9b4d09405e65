package com.zenvotia.sdpersonal.api;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * Hook contract: implementers take a cookie list and return the list to use, and supply header and
 * parameter maps.
 */
public interface SDPersonalParamsInterceptor {

    List<SDCookie> onCookieInterceptor(List<SDCookie> cookies);

    Map<String, String> onHeaderInterceptor();

    Map<String, String> onParamsInterceptor();
}
