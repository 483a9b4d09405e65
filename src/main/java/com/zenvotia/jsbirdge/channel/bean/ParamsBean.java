/*
 * Carries the module and method names that a call targets, plus its data payload of type P.
 * ResponseHandle.getParamsJson wraps that data in a JSONObject. Setters return this for chaining.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class ParamsBean<P> {

    public P data;

    public String method;

    public String module;

    public P getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getModule() {
        return module;
    }

    public ParamsBean<P> setData(P data) {
        this.data = data;
        return this;
    }

    public ParamsBean<P> setMethod(String method) {
        this.method = method;
        return this;
    }

    public ParamsBean<P> setModule(String module) {
        this.module = module;
        return this;
    }
}
