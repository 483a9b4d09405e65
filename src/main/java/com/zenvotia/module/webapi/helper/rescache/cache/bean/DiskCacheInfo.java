/*
 * Holds a cached resource's local path and its URL; each setter returns this, so both fields can
 * be set in one chained expression.
 */
package com.zenvotia.module.webapi.helper.rescache.cache.bean;

public class DiskCacheInfo {

    public String path;
    public String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public DiskCacheInfo setPath(String path) {
        this.path = path;

        return this;
    }

    public DiskCacheInfo setUrl(String url) {
        this.url = url;

        return this;
    }
}
