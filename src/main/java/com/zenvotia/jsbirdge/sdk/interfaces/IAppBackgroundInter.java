/*
 * Callback that reports whether the app is currently in the background.
 */
package com.zenvotia.jsbirdge.sdk.interfaces;

public interface IAppBackgroundInter {
    /**
     * 当前app是前台还是后台
     */
    void appIsBackGround(boolean isBackground);

}
