package com.zenvotia.jsbirdge.channel.jscallstatus;

/**
 * 用于监听 js 调用sdk结果，通知给业务方，以便其做一些loading显示
 */
public class OnJSCallStatusListener {

    /**
     * JS 调用 sdk 开始前回调
     * @param module    jsbridge 中的 module
     * @param method    jsbridge 中的 method
     */
    public void OnJSCallStart(String module, String method) {
    }

    /**
     * js 调用 sdk，正常处理回调
     * @param module    jsbridge 中的 module
     * @param method    jsbridge 中的 method
     */
    public void OnJSCallSuccess(String module, String method) {
    }

    /**
     * js 调用 sdk，异常处理回调，比如方法未实现，参数非法等
     * @param module    jsbridge 中的 module
     * @param method    jsbridge 中的 method
     */
    public void OnJSCallFailure(String module, String method) {
    }
}
