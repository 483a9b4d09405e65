/*
 * Keeps one process-wide status listener in a static field and forwards start, success and failure
 * events, each tagged with module and method, to it. Setting a listener replaces the previous one,
 * and passing null turns notifications off. When no listener is set, every notify call does
 * nothing, so callers need no null checks of their own.
 */
package com.zenvotia.jsbirdge.channel.jscallstatus;

public class JSCallStausHelper {

    public static OnJSCallStatusListener sOnJSCallStatusListener;

    public static void setOnJSCallStatusListener(OnJSCallStatusListener onJSCallStatusListener) {
        JSCallStausHelper.sOnJSCallStatusListener = onJSCallStatusListener;
    }

    public static void notifyJSCallStart(String module, String method) {
        if (JSCallStausHelper.sOnJSCallStatusListener != null) {
            JSCallStausHelper.sOnJSCallStatusListener.OnJSCallStart(module, method);
        }
    }

    public static void notifyJSCallSuccess(String module, String method) {
        if (JSCallStausHelper.sOnJSCallStatusListener != null) {
            JSCallStausHelper.sOnJSCallStatusListener.OnJSCallSuccess(module, method);
        }
    }

    public static void notifyJSCallFailure(String module, String method) {
        if (JSCallStausHelper.sOnJSCallStatusListener != null) {
            JSCallStausHelper.sOnJSCallStatusListener.OnJSCallFailure(module, method);
        }
    }

}
