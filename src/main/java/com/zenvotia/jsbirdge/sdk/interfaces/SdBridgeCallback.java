/*
 * Abstract base that combines the auth, base, page, router, share and system callback interfaces,
 * so one subclass can serve every module. It supplies defaults for a few methods. Permission
 * checks and requests report denied. App update is not intercepted. System info is null. Step
 * count throws MethodNotImplementationException. Subclasses must implement the remaining interface
 * methods.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.auth.AuthModuleCallback;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.page.PageModuleCallback;
import com.zenvotia.jsbirdge.sdk.router.RouterModuleCallback;
import com.zenvotia.jsbirdge.sdk.share.ShareModuleCallback;
import com.zenvotia.jsbirdge.sdk.system.SystemModuleCallbakc;

import java.util.Map;

/**
 *H5调用原生，原生返回 字段的回调类
 */
public abstract class SdBridgeCallback implements AuthModuleCallback, BaseModuleCallback, PageModuleCallback, RouterModuleCallback,
        ShareModuleCallback, SystemModuleCallbakc {

    @Override
    public void requestPermission(String permissionName, final RequestPermissionResultHandle requestPermissionResultHandle) throws MethodNotImplementationException {
        // The result handle is called synchronously with false, without asking the user.
        requestPermissionResultHandle.requestPermissionResult(false);
    }

    @Override
    public String onGetStepCount() throws MethodNotImplementationException {
        throwNotImplementationException();
        // This return is required only by the compiler; the helper above always throws, so it is
        // never reached.
        return null;
    }

    /**
     * Subclasses call this inside methods they do not support, so the bridge receives a
     * MethodNotImplementationException.
     */
    public void throwNotImplementationException() throws MethodNotImplementationException {
        throw new MethodNotImplementationException();
    }

    @Override
    public boolean checkPermissionEnable(String permissionName) throws MethodNotImplementationException {
        return false;
    }

    @Override
    public boolean onInteceptCheckAndUpdateApp() throws MethodNotImplementationException {
        return false;
    }

    @Override
    public Map<String, Object> onSystemInfo() throws MethodNotImplementationException {
        return null;
    }
}
