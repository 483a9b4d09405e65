package com.zenvotia.sdhttp.bean;

/**
 * The body of an SDHttp answer: {"code":int,"msg":..,"data":..}; code 0 is success.
 */
public class SDResult<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * An unset code is 0, which reads as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
