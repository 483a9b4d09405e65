/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.zenvotia.framework.exceptions;

/**
 * 运行时异常
 * */
public class MageRuntimeException extends RuntimeException {
    public MageRuntimeException(String message) {
        super(message);
    }
}
