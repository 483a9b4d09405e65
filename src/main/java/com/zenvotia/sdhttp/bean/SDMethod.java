/*
 * Wraps an HTTP method name; createMethod builds a fresh instance on each call, while GET and POST
 * are shared constants made through it.
 */
package com.zenvotia.sdhttp.bean;

public class SDMethod {

    public String      mMethod;

    public SDMethod(String method) {
        this.mMethod = method;
    }

    public static SDMethod createMethod(String method) {
        return new SDMethod(method);
    }


    public final static SDMethod GET = createMethod("GET");

    public final static SDMethod POST = createMethod("POST");



    public String getMethod() {
        return mMethod;
    }
}
