/*
 * Hook that maps a parameter map to a returned parameter map.
 */
package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

public abstract class SDParamsIntercepter implements SDIntercepter {

    public abstract Map<String,String> onParamsIntercepter(Map<String,String> params);

}
