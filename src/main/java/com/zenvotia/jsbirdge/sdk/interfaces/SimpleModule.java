package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;

/**
 * 模块接受处理器
 */
public interface SimpleModule {

    /**
     * 这个模块需要被注册，如果需要注册的话需要提供什么
     *
     * @return
     */
    String onModule();

    /**
     * 需要处理什么Method
     * 不支持通配符
     * @return
     */
    String onMethod();

    /**
     * 当有请求到来的时候
     *
     * @param handle
     */
    void onHandle(ResponseHandle handle) throws Exception;

}
