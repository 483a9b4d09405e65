/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK's API (com.tencent.wework.api), which no
 * registry here serves; only the members that built code calls.
 */
package com.tencent.wework.api;

public interface IWWAPI {
    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();
}
