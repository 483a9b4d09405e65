/*
 * Lazily created singleton that forwards a script to Hawkeyer.getData, either returning its result
 * directly or passing a callback that hands the result on to an SDHawKeyCallback. The async form
 * drops the result when the supplied callback is null, because the null check runs inside the
 * Hawkeyer callback.
 */
package com.zenvotia.sdcommon.hawkey;

import com.zenvotia.sdhawkeye.Hawkeyer;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

public class SDHawKeyUtils {

    public static SDHawKeyUtils mSDHawKeyUtils;

    public static SDHawKeyUtils getInstance() {
        if (mSDHawKeyUtils == null) {
            mSDHawKeyUtils = new SDHawKeyUtils();
        }
        return mSDHawKeyUtils;
    }

    /**
     * 同步获取client数据
     *
     * @param script
     * @param <T>
     * @return
     */
    public <T> T getClientData(String script) {
        return Hawkeyer.getData(script);
    }


    /**
     * 异步获取client数据
     *
     * @param script
     * @param hawKeyCallback
     * @param <T>
     */
    public <T> void getClientDataAsync(String script, final SDHawKeyCallback<T> hawKeyCallback) {
        Hawkeyer.getData(script, new HawkeyeDataCallback<T>() {
            @Override
            public void hawkeyeDataCallback(T data) {
                if (hawKeyCallback != null) {
                    hawKeyCallback.returnValue(data);
                }
            }
        });
    }
}
