/*
 * Declares the hooks BaseModule relies on: extra system-info entries, whether to take over app
 * update checks, and permission checks and requests. Permission results come back through
 * RequestPermissionResultHandle, so an implementation may answer after asynchronous user
 * interaction.
 */
package com.zenvotia.jsbirdge.sdk.base;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;

import java.util.Map;

public interface BaseModuleCallback {
    /**
     * 系统信息扩展
     */
    Map<String, Object> onSystemInfo() throws MethodNotImplementationException;

    /**
     * 是否拦截APP 检测更新操作
     */
    boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException;

    /**
     * 检查权限是否被打开
     * @return 权限是否被打开
     */
    boolean checkPermissionEnable(String permission) throws MethodNotImplementationException;

    /**
     * 请求获取权限
     */
    void requestPermission(String permission, RequestPermissionResultHandle requestPermissionResultHandle) throws MethodNotImplementationException;

    interface RequestPermissionResultHandle{
        void requestPermissionResult(boolean allow);
    }
}
