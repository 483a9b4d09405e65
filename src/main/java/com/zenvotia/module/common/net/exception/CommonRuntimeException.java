/*
 * Client-side error built from the runtime error constants in NetConstants, shown to the user as a
 * toast.
 */
package com.zenvotia.module.common.net.exception;

import android.text.TextUtils;

import com.zenvotia.base.net.exception.ServerException;

import app.resources.StringResources;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;
import app.net.constant.NetConstants;

/**
 * @desc 通用异常对象，由客户端弹出错误提示
 */
public class CommonRuntimeException extends ServerException {
    public CommonRuntimeException(String errorMsg) {
        super(NetConstants.longTimeout, NetConstants.runtimeErrorMessage, errorMsg);
    }

    public CommonRuntimeException() {
        super(NetConstants.longTimeout, NetConstants.runtimeErrorMessage);
    }

    /**
     * Matching is delegated to the inherited handlesRuntime check.
     */
    @Override
    public boolean handles(ServerException e) {
        return handlesRuntime(e);
    }

    @Override
    public void showError(ServerException e) {
        // TextUtils.isEmpty covers both null and the empty string, so either case shows the
        // generic unknown-error text instead.
        String errorMessage = e.getErrorMessage();
        ToastUtil.show(TextUtils.isEmpty(errorMessage) ? AppUtil.getString(StringResources.base_unknown_exception)
                            : errorMessage);
    }
}
