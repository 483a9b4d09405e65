/*
 * Checked IOException subtype used for failures of an API request.
 */
package com.zenvotia.common.http.exception;

import java.io.IOException;

public class ApiRequestException extends IOException {
}
