/*
 * Response part of a bridge message: a code string, a msg, an isEnd flag and data of type T. Only
 * setIsEnd returns this; the other setters return void, so they cannot be chained.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class ResponseBean<T> {

    /**
     * code : 0
     * msg : success
     * data : {}
     */

    public String code;

    public String msg;

    /**
     * ResponseHandle writes "1" when the call is finished and "0" otherwise; doResponseComplete
     * passes "1" and its error helpers pass "0".
     */
    public String isEnd;

    public T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ResponseBean<T> setIsEnd(String isEnd) {
        this.isEnd = isEnd;
        return this;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
