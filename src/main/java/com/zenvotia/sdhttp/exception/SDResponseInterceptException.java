/*
 * Exception for an intercepted response; it always carries the fixed code -99999 and a fixed
 * message, plus authority and path.
 */
package com.zenvotia.sdhttp.exception;

public class SDResponseInterceptException extends SDException {


    public static final int EXCEPTION_CODE_RESPONSE_INTERCEPT = -99999;


    public SDResponseInterceptException(String authority, String path) {
        super(EXCEPTION_CODE_RESPONSE_INTERCEPT,"请求被拦截，需单独处理",authority,path);
    }


}
