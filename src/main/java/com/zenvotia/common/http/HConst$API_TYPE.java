/*
 * Constants that tell apart which API a network request targets.
 */
package com.zenvotia.common.http;

/**
 * 用于网络请求做好api的区分
 */
public enum HConst$API_TYPE {
    HUZHU, WX, CUSTOM, CHOU
}
