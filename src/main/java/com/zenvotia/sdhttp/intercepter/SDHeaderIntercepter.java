/*
 * Hook that maps a header map to a returned header map.
 */
package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

public abstract class SDHeaderIntercepter implements SDIntercepter {

    public abstract Map<String,String> onHeaderIntercepter(Map<String,String> headers);

}
