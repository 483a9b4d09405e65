package app.share3;

import android.content.Context;

import com.zenvotia.sdshare.platform.SDSharePlatform;

/**
 * 分享
 */
public interface ShareDispatcher {

    /**
     * 分享
     */
    void setupPlatform(SDSharePlatform<?> socialPlatform);

    /**
     * 初始化操作.
     */
    void initialize(Context context, ShareConfig shareConfig);
}
