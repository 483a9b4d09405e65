package com.zenvotia.jsbirdge.channel.exception;

/**
 * 该方法没有具体实现
 */
public class MethodNotImplementationException extends Exception {

}
