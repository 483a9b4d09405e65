/*
 * Contract for the experiment client: one init call with context, numeric identifier, biz tag,
 * debug flag and callback, then key lookups returned directly or delivered through a callback.
 */
package com.zenvotia.sdhawkeye.internal;

import android.app.Application;

import com.zenvotia.sdhawkeye.callback.HawKeyeCallback;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

/**
 * des: IHawkeye
 * <p>
 */
public interface IHawkeye {

    void init(Application application, int bizIdentifier, String biz, boolean isDebug, HawKeyeCallback hawKeyeCallback);

    /**
     * 同步获取 ab 数据
     */
    <T> T getData(String key);

    /**
     * 异步获取ab数据
     */
    <T> void getData(String key, HawkeyeDataCallback<T> hawkeyeDataCallback);
}
