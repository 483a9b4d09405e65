/*
 * Unchecked exception signalling that a URL was rejected as invalid.
 */
package com.zenvotia.common.http.manager.url;

public class InvalidUrlException extends RuntimeException {
}
