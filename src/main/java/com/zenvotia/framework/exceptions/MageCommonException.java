/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package com.zenvotia.framework.exceptions;

/**
 * 检查时异常
 * */
public class MageCommonException extends Exception{
    public MageCommonException(String message) {
        super(message);
    }
}
