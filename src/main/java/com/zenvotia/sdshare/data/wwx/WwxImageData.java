/*
 * Image payload with cache key, file name and MIME type. The WeChat platforms match the exact
 * ImageData class, so they never send this subclass.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.ImageData;

/**
 * 实体释义 : 微信
 */
public class WwxImageData extends ImageData {
    //缓存的key
    public String cacheKey;
    //文件名
    public String fileName;
    //类型
    public String mimeType;

    public String getCacheKey() {
        return cacheKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }


}
