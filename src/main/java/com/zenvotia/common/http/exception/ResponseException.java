/*
 * Unchecked exception carrying a status code and message from a response.
 */
package com.zenvotia.common.http.exception;

public class ResponseException extends RuntimeException {
    public int status;
    public String msg;

    @Override
    public String toString() {
        return "ResponseException{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
