package com.zenvotia.jsbirdge.sdk.router;

/**
 * If this returns true, navigateBack finishes no activities and just reports success.
 */
public abstract class RouterInterceptor {


    /**
     * 导航回跳的拦截器
     * @param backStep  回跳的层级
     */
    public abstract boolean onNavigateBackInterceptor(int backStep);
}
