/*
 * Keeps a list of items together with paging state: the current page index, the page size and
 * whether more data is available. Starting values come from a ListCacheConfig that a subclass
 * returns from setConfig(), or from that class's defaults when it returns null. Mutators return
 * this cast to S so calls can be chained, and the cast is only correct when S is the subclass
 * itself. reset() and release() put the paging state back to the config values and empty the list.
 */
package com.zenvotia.framework.cache;

import com.zenvotia.framework.cache.config.ListCacheConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存集合
 * 不可直接使用,需要使用子类
 *
 * @param <T> 缓存数据类型
 * @param <S> 子类类型
 */
public abstract class MageListCache<T, S> {
    public List<T> dataList;
    public boolean hasMore;
    public int index;
    public int pageSize;
    public ListCacheConfig config;


    public MageListCache() {
        dataList = new ArrayList<>();
        // The constructor calls setConfig(), so an override runs before the subclass's own field
        // initialisers and must not read them.
        config = setConfig();
        if (config == null) {
            config = new ListCacheConfig();
        }
        index = config.getStartIndex();
        pageSize = config.getStartPageSize();
        hasMore = config.isHasMoreData();
    }


    public void release() {
        reset();
    }


    @SuppressWarnings("unchecked")
    public S add(int index, T item) {
        // Null items are skipped instead of being inserted; a position outside 0..size makes
        // ArrayList throw.
        if (item != null) {
            dataList.add(index, item);
        }
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S add(T item) {
        if (item != null) {
            dataList.add(item);
        }
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S addAll(List<T> items) {
        // A null or empty list is ignored.
        if (items != null && items.size() > 0) {
            dataList.addAll(items);
        }
        return (S) this;
    }


    public T get(int index) {
        return dataList.get(index);
    }

    public List<T> getDataList() {
        return dataList;
    }


    public int getDataSize() {
        return dataList.size();
    }

    public int getIndex() {
        return index;
    }

    public int getPageSize() {
        return pageSize;
    }

    @SuppressWarnings("unchecked")
    public S indexAdd() {
        // The index has no bounds, so repeated indexSubtract() calls can take it below the
        // configured start index.
        index++;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S indexSubtract() {
        index--;
        return (S) this;
    }

    public boolean isHasMore() {
        return hasMore;
    }


    @SuppressWarnings("unchecked")
    public S remove(int index) {
        dataList.remove(index);
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S reset() {
        index = config.getStartIndex();
        pageSize = config.getStartPageSize();
        hasMore = config.isHasMoreData();
        dataList.clear();
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S setIndex(int index) {
        this.index = index;
        return (S) this;
    }


    /**
     * Returning null makes the constructor use the defaults: start index 1, page size 30, more
     * data assumed.
     */
    public ListCacheConfig setConfig() {
        return null;
    }
}
