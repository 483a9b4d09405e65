/*
 * Contract for a bridge plugin: it names its module and method and handles each call's
 * ResponseHandle.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.interfaces.ResponseHandle;

/**
 * JSbridge插件注册接口
 */
public interface IPlugin {
    String onModule();

    String onMethod();

    void onHandle(ResponseHandle responseHandle) throws Exception;
}
