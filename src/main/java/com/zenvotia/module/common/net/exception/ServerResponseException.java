/*
 * Server exception fixed to NetConstants.defaultCode, which CommonServerException builds on.
 */
package com.zenvotia.module.common.net.exception;

import com.zenvotia.base.net.exception.ServerException;

import app.net.constant.NetConstants;

/**
 * @desc 获取服务器响应异常的定义
 */
public class ServerResponseException extends ServerException {
    public ServerResponseException() {
        super(NetConstants.defaultCode);
    }
}
