/*
 * Handler for server-reported errors: it keeps the default code from ServerResponseException and
 * shows the error's message, or a generic text, as a toast.
 */
package com.zenvotia.module.common.net.exception;

import android.text.TextUtils;

import com.zenvotia.base.net.exception.ServerException;

import app.resources.StringResources;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;

/**
 * @desc 公共的服务端异常
 */
public class CommonServerException extends ServerResponseException {
    @Override
    public boolean handles(ServerException e) {
        return handlesServer(e);
    }

    @Override
    public void showError(ServerException e) {
        // A null or empty message falls back to the base_unknown_exception string.
        String errorMessage = e.getErrorMessage();
        ToastUtil.show(TextUtils.isEmpty(errorMessage) ? AppUtil.getString(StringResources.base_unknown_exception)
                            : errorMessage);
    }
}
