/*
 * Models one bridge message: its id, the from string, shared CommonBean data, the call's
 * ParamsBean and, once it is answered, a ResponseBean. P types the params data and R the response
 * data, and ResponseHandle uses a String-to-Object Map for both. ResponseHandle.doResponse builds
 * a fresh ResponseBean on each call and stores it here, replacing any earlier response. Setters
 * return this for chaining, and the fields are also public for direct access.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class JsBridgeDataBody<P, R> {

    public CommonBean common;

    public String from;

    public String id;

    public ParamsBean<P> params;

    public ResponseBean<R> response;

    public CommonBean getCommon() {
        return common;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public ParamsBean<P> getParams() {
        return params;
    }

    public ResponseBean<R> getResponse() {
        return response;
    }

    public JsBridgeDataBody<P, R> setCommon(CommonBean common) {
        this.common = common;
        return this;
    }

    public JsBridgeDataBody<P, R> setFrom(String from) {
        this.from = from;
        return this;
    }

    public JsBridgeDataBody<P, R> setId(String id) {
        this.id = id;
        return this;
    }

    public JsBridgeDataBody<P, R> setParams(ParamsBean<P> params) {
        this.params = params;
        return this;
    }

    public JsBridgeDataBody<P, R> setResponse(ResponseBean<R> response) {
        this.response = response;
        return this;
    }
}
