/*
 * Holds resource bytes in an in-memory LRU cache sized in bytes, plus a key set that answers
 * contain() without touching LRU order. put() and remove() update both, and the eviction hook
 * drops keys from the set so the two stay in step.
 */
package com.zenvotia.module.webapi.helper.rescache.cache;

import android.util.Log;

import androidx.collection.LruCache;

import java.util.HashSet;

public class Cacher {

    public static final String TAG = "Cacher";
    public LruCache<String, byte[]> mLruCache;
    public HashSet<String> mKeySet;

    public Cacher() {
        mKeySet = new HashSet<>();
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int maxSize = 5 * 1024 * 1024;// 5m
        // The budget is an eighth of the max heap; a 256 MB heap gives 33554432 bytes.
        final int cacheSize = maxMemory / 8;
        Log.e(TAG, "cacheSize = " + cacheSize + ", maxSize = " + maxSize );
        mLruCache = new LruCache<String, byte[]>(cacheSize) {
            //按字节数测量缓存数据的大小
            @Override
            public int sizeOf(String key, byte[] value) {
                return value.length;
            }

            @Override
            public void entryRemoved(boolean evicted, String key, byte[] oldValue, byte[] newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // newValue is null on eviction or removal, not on replacement, so only then is the
                // key dropped from mKeySet.
                if (newValue == null) {
                    remove(key);
                }
            }
        };
    }

    public boolean contain(String url) {
        return mKeySet.contains(url);
    }

    public void forceClean() {
        mKeySet.clear();
        mLruCache.evictAll();
    }

    public byte[] get(String url) {
        return mLruCache.get(url);
    }

    public void put(String url, byte[] data) {
        mLruCache.put(url, data);
        mKeySet.add(url);
    }

    public void remove(String url) {
        mKeySet.remove(url);
        mLruCache.remove(url);
    }

}
