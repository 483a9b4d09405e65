package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * JS Bridge 插件注册功能
 */
public interface IRegistPlugin {
    /**
     * 注册插件
     *
     * @param iPlugin 插件
     */
    void registPlugin(IPlugin iPlugin);
}
