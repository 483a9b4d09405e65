/*
 * Serves CSS and JS resources for a web view from a two-level cache, reading memory first, then
 * disk, then the network. init() must run before any other method, because it builds the static
 * memory cache, disk cache, network loader and cleaner that the others use, and it preloads recent
 * disk entries into memory. getCacheByte() checks eligibility from the URL suffix and writes
 * results back to the faster levels on the RxJava io scheduler, and the two response factories
 * wrap the bytes as UTF-8 streams.
 */
package com.zenvotia.module.webapi.helper.rescache;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.zenvotia.module.webapi.helper.rescache.cache.Cacher;
import com.zenvotia.module.webapi.helper.rescache.cache.DiskCacher;
import com.zenvotia.module.webapi.helper.rescache.cache.bean.DiskCacheInfo;
import com.zenvotia.module.webapi.helper.rescache.clear.ResCleaner;
import com.zenvotia.module.webapi.helper.rescache.load.NetLoader;

import java.io.ByteArrayInputStream;
import java.util.List;

import app.resources.util.AppUtil;
import app.router2.UriUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class ResCacheHelper {

    public static final String ENCODE = "UTF-8";
    public static final String TAG = "ResCacheHelper";
    /**
     * Global switch checked first in getCacheByte(); when false every lookup returns null without
     * touching any cache or the network.
     */
    public static boolean sEnable = true;

    public static Cacher sCacher;

    public static DiskCacher sDiskCacher;
    public static NetLoader sNetLoader;
    public static ResCleaner sResCleaner;

    /**
     * Requires init() to have run, since all three fields start null.
     */
    public static void clear() {
        sCacher.forceClean();
        sDiskCacher.forceClean();
        sResCleaner.forceClean();
    }

    /**
     * Returns null whenever getCacheByte() yields nothing (switch off, suffix not css/js, or no
     * bytes from any level); otherwise streams the bytes with the suffix-derived MIME type.
     */
    public static WebResourceResponse createWebResResponse(String url) {
        byte[] cacheByte = getCacheByte(url);
        if (cacheByte == null) {
            return null;
        }
        String mimeType = getMimeType(url);
        return new WebResourceResponse(mimeType, ENCODE, new ByteArrayInputStream(cacheByte));
    }

    /**
     * Same flow built for the alternate WebResourceResponse class, so both web view types share
     * one cache.
     */
    public static com.tencent.smtt.export.external.interfaces.WebResourceResponse createWebX5ResResponse(String url) {
        byte[] cacheByte = getCacheByte(url);
        if (cacheByte == null) {
            return null;
        }
        String mimeType = getMimeType(url);
        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType, ENCODE, new ByteArrayInputStream(cacheByte));
    }

    public static byte[] getCacheByte(String url) {
        if (!sEnable) {
            return null;
        }
        if (!needCache(url)) {
            return null;
        }
        //缓存
        boolean needSave2Memory = false;
        byte[] bytes = null;
        boolean needSave2Disk = false;
        // Each miss promotes the result upward: a disk hit is copied to memory, and a network load
        // goes to both memory and disk.
        if (sCacher.contain(url)) {
            // 直接从内存获取
            bytes = sCacher.get(url);
        } else {
            // 从磁盘获取
            if (!sDiskCacher.contain(url)) {
                // If the load yields null, saveCache and saveDisk return early, so nothing is
                // stored and the next request goes to the network again.
                bytes = sNetLoader.load(url);
                // 从网络获取后，需要存储到Disk
                needSave2Memory = true;
                needSave2Disk = true;
            } else {
                bytes = sDiskCacher.get(url);
                // 从磁盘获取后，需要存储到Memory
                needSave2Memory = true;
            }
        }
        // Both saves are asynchronous, so the bytes return at once and a repeat request for the
        // same URL may still miss until the put completes.
        if (needSave2Memory) saveCache(url, bytes);
        if (needSave2Disk) saveDisk(url, bytes);
        return bytes;
    }

    public static String getMimeType(String url) {
        // Takes everything from the last '.' on, so "a.css?v=1" yields ".css?v=1" and still
        // matches by contains(); a URL with no '.' has no type and yields null.
        int dotIndex = url.lastIndexOf(".");
        if (dotIndex < 0) {
            return null;
        }
        String mimeType = url.substring(dotIndex);
        Log.e(TAG, url + ",   mimeType = " + mimeType);
        if (UriUtils.isNullOrEmpty(mimeType)) {
            return null;
        }
        if (mimeType.contains("css")) {
            return "text/css";
        }
        // A suffix containing "js" is served as "text/js", except ".json" data.
        if (mimeType.contains("js") && !mimeType.contains("json")) {
            return "text/js";
        }
        return null;
    }

    /**
     * The disk cacher needs the Application before any lookup, because its database and folder
     * path come from it.
     */
    public static void init() {
        sCacher = new Cacher();

        sDiskCacher = new DiskCacher();
        sDiskCacher.init(AppUtil.getApplication());
        sNetLoader = new NetLoader();
        sResCleaner = new ResCleaner(Tools.cacheDir(AppUtil.getContext()));

        sResCleaner.watchRes();

        // 加载磁盘中最近的缓存结果到内存中
        List<DiskCacheInfo> infos = sDiskCacher.getLast10();
        if (infos != null) {
            // Each entry is read on an io thread; entries whose file can't be read are skipped,
            // and errors go to the empty handler.
            Observable.fromIterable(infos).subscribeOn(Schedulers.io()).subscribe(new Consumer<DiskCacheInfo>() {
                @Override
                public void accept(DiskCacheInfo o) throws Exception {
                    byte[] cache = sDiskCacher.get(o.getUrl());
                    if (cache != null) {
                        sCacher.put(o.getUrl(), cache);
                        Log.e(TAG, o.getUrl() + "   加载完成");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    /**
     * Only suffixes that getMimeType maps to text/css or text/js qualify; a '.json' or dotless URL
     * gets null and is not cached.
     */
    public static boolean needCache(String url) {
        String mimeType = getMimeType(url);
        if (mimeType == null) {
            return false;
        }
        if (mimeType.contains("css")) {
            return true;
        }
        if (mimeType.contains("js")) {
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public static void saveCache(final String url, byte[] data) {
        if (data == null) {
            return;
        }
        // The subscription isn't kept, hence the suppressed CheckResult lint.
        Observable.just(data).subscribeOn(Schedulers.io()).subscribe(
                new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        sCacher.put(url, bytes);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void saveDisk(final String url, byte[] data) {
        if (data == null) {
            return;
        }
        Observable.just(data).subscribeOn(Schedulers.io()).subscribe(
                new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        sDiskCacher.add(url, bytes);
                    }
                });
    }

}
