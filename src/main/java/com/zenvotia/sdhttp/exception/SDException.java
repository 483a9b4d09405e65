/*
 * IOException subtype carrying an error code, message, request authority and path, so request
 * failures can travel along IO-failure paths.
 */
package com.zenvotia.sdhttp.exception;

import java.io.IOException;

/**
 * 异常兼容处理
 */
public class SDException extends IOException {

    /**
     * code 错误码
     * msg  错误信息
     * authority 请求的 authority
     * path 当前请求的 path
     */
    public int     code;
    public String  msg;
    public String  authority;
    /**
     * Marked transient, so it is skipped when the exception is serialized and a deserialized copy
     * has a null path.
     */
    public transient String  path;

    public SDException(int code, String msg,String authority,String path) {
        // The superclass message puts each value on its own line, e.g. code 404 gives a message
        // starting with a newline then "code = 404".
        super("\n" + "code = " + code + "\n" + "msg = " + msg + "\n" + "authority = " + authority + "\n" + "path = " + path);
        this.code = code;
        this.msg = msg;
        this.authority = authority;
        this.path = path;
    }

    public String getAuthority() {
        return authority;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPath() {
        return path;
    }
}
