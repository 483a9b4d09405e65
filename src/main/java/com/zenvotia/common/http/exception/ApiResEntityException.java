/*
 * Unchecked exception for problems with an API response entity.
 */
package com.zenvotia.common.http.exception;

public class ApiResEntityException extends RuntimeException {
}
