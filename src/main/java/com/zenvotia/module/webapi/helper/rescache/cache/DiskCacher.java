/*
 * Stores resource bytes as files in the app's "resCache" folder and keeps a URL-to-path index in
 * DiskCacheDB. init() must supply the Application first, since both the database and the folder
 * path depend on it. add() writes the file and then records it, get() resolves the path from the
 * index and reads the whole file, and errors are printed and turned into null or no-ops.
 */
package com.zenvotia.module.webapi.helper.rescache.cache;

import android.app.Application;
import android.util.Base64;

import com.zenvotia.module.webapi.helper.rescache.Tools;
import com.zenvotia.module.webapi.helper.rescache.cache.bean.DiskCacheInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class DiskCacher {

    public DiskCacheDB mDiskCacheDB;

    public Application mApplication;

    public DiskCacher() {
        mDiskCacheDB = new DiskCacheDB();
    }

    private File cacheDir() {
        File file = new File(Tools.cacheDir(mApplication));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Appending the current millis gives each write a new name, so saving one URL twice creates
     * two files.
     */
    private String generateFileName(String url) {
        // 文件名中不能含有 '/' 和换行
        return Base64.encodeToString((url + System.currentTimeMillis()).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private byte[]  getByPath(String path) {
        try {
            File file = new File(path);
            // Sizes the buffer to the file length and reads with a single read call; a null path
            // makes the File constructor throw, which is caught and yields null.
            byte[] bytes = new byte[(int) file.length()];

            FileInputStream inputStream = new FileInputStream(path);
            inputStream.read(bytes);
            inputStream.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void add(String url, byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        ByteArrayOutputStream bo = null;
        try {
            File cacheFile = new File(cacheDir(), generateFileName(url));
            cacheFile.createNewFile();

            bo = new ByteArrayOutputStream(data.length);
            bo.write(data);

            FileOutputStream outputStream = new FileOutputStream(cacheFile);
            bo.writeTo(outputStream);

            outputStream.flush();
            outputStream.close();

            bo.close();

            // The index row is written only after the file is closed, so a failed write leaves
            // contain() false for this URL.
            mDiskCacheDB.addCache(url, cacheFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bo != null) {
                    bo.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean contain(String url) {
        return mDiskCacheDB.contain(url);
    }

    public void forceClean(){
        // 直接删除数据库即可
        mDiskCacheDB.clear();
    }

    public byte[] get(String url) {
        try {
            String cachePath = mDiskCacheDB.getCachePath(url);
            return getByPath(cachePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回最近的缓存文件（最多30个），根据时间排序，最新的优先
     */
    public List<DiskCacheInfo> getLast10() {
        try {
            return mDiskCacheDB.getLastCachePath(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void init(Application application) {
        mApplication = application;
        mDiskCacheDB.init(application);
    }

    public void remove(String url) {
        try {
            String cachePath = mDiskCacheDB.getCachePath(url);
            File file = new File(cachePath);
            // deleteOnExit only schedules deletion for when the VM exits, so the file stays on
            // disk until then while its index row is removed now.
            file.deleteOnExit();
            mDiskCacheDB.removeCache(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
