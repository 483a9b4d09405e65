/*
 * Holds the starting paging values a list cache reads when it is built and when it is reset: first
 * page index 1, page size 30, and more data assumed available. Each setter returns this so values
 * can be chained.
 */
package com.zenvotia.framework.cache.config;

public class ListCacheConfig {
    public int startIndex = 1;
    public int startPageSize = 30;
    public boolean hasMoreData = true;

    public int getStartIndex() {
        return startIndex;
    }

    public int getStartPageSize() {
        return startPageSize;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public ListCacheConfig setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        return this;
    }

    public ListCacheConfig setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public ListCacheConfig setStartPageSize(int startPageSize) {
        this.startPageSize = startPageSize;
        return this;
    }
}
