/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.zenvotia.sdcommon.api;

public interface SDCommonService {
}
