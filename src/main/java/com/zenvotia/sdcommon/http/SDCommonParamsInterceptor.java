package com.zenvotia.sdcommon.http;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 网络拦截公参
 *
 */
public interface SDCommonParamsInterceptor {

    /**
     * 配置公用Header
     */
    Map<String, String> onHeaderInterceptor();

    /**
     * 配置公用参数
     */
    Map<String, String> onParamsInterceptor();

    /**
     * Cookie
     *
     * @param list
     */
    List<SDCookie> onCookieInterceptor(List<SDCookie> list);
}
