/*
 * Server error handler that shows the server's own message, or else a generic text with the error
 * code appended.
 */
package com.zenvotia.module.common.net.exception;

import android.text.TextUtils;

import com.zenvotia.base.net.exception.ServerException;

import app.resources.StringResources;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;
import app.net.constant.NetConstants;

/**
 * @desc 服务端异常处理
 */
public class ServerErrorException extends ServerException {
    public ServerErrorException() {
        super(NetConstants.shortTimeout);
    }

    @Override
    public boolean handles(ServerException e) {
        return handlesServer(e);
    }

    /**
     * @desc 显示服务端的错误
     */
    @Override
    public void showError(ServerException e) {
        String errorMsg = e.getErrorMessage();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(errorMsg);
        } else {
            // With no message the toast ends in the code; code 500, for example, gives the
            // server-exception text followed by " : 500".
            ToastUtil.show(AppUtil.getString(StringResources.base_server_exception) + " : " + e.getCode());
        }
    }
}
