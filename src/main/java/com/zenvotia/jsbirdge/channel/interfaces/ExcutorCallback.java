/*
 * Abstract base whose no-op hook receives a ResponseHandle; subclasses override it to handle one
 * call.
 */
package com.zenvotia.jsbirdge.channel.interfaces;

public abstract class ExcutorCallback {

    public void excutorCallback(ResponseHandle responseHandle) throws Exception {

    }

}
