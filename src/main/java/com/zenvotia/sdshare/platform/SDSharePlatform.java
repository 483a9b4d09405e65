/*
 * Base for share targets. It stores the payload D that share sends and getData hands to the
 * dialog's click listener, and it is serializable so menus can pass through Intents.
 */
package com.zenvotia.sdshare.platform;

import com.zenvotia.sdshare.data.SDShareData;

import java.io.Serializable;

/**
 * 实体释义 : 分享抽象平台
 */
public abstract class SDSharePlatform<D extends SDShareData> implements Serializable {


    public  D data;

    public SDSharePlatform(D data) {
        this.data = data;
    }

    /**
     * 执行分享
     */
    public abstract void share();

    /**
     * 获取分享的内容
     */
    public D getData() {
        return data;
    }
}
