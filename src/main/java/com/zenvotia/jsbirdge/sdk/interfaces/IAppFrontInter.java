package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * Callback that receives the foreground state, the opposite flag of IAppBackgroundInter.
 */
public interface IAppFrontInter {
    /**
     * 当前app是前台还是后台
     *
     * @param isFront true是前台  false是后台
     */
    void appIsFront(boolean isFront);

}
