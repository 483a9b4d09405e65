/*
 * Fetches A/B experiment results from a remote service once per process, keeps them in a memory
 * list and in a JSON file in the app's files directory, and answers key lookups against each
 * result's extInfo map. init stores the context and settings and calls requestData, which sends
 * the request on an IO thread and, back on the main thread, caches the returned list and replays
 * every registered asynchronous callback. Synchronous getData reads memory first, then loads the
 * disk file into memory; asynchronous getData registers a weakly held callback and answers at once
 * if memory is filled. The first match of each key is recorded in mTriggeredMap and reported along
 * with every experiment recorded before it.
 */
package com.zenvotia.sdhawkeye.internal;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixABTest;
import com.zenvotia.lanvotix.bean.LanvoTixCustomParmas;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.sdhawkeye.api.HawkeyeApiImp;
import com.zenvotia.sdhawkeye.callback.HawKeyeCallback;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeParams;
import com.zenvotia.sdhawkeye.internal.bean.HawkeyeResult;
import com.zenvotia.sdhawkeye.internal.bean.Result;
import com.zenvotia.sdhawkeye.internal.utils.NetworkInfoUtils;
import com.zenvotia.sdhawkeye.internal.utils.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * des: HawkeyeImp Singleton
 * <p>
 */
public class HawkeyeImp implements IHawkeye {

    /**
     * Name of the cache file under the application's files directory, written by saveTextToFile
     * and read by readDiskCache.
     */
    public static final String FILE_NAME = "hawkeye_config";

    /**
     * List from the last successful response or disk load; null or empty means no memory cache,
     * which sends both getData methods down their fallback paths.
     */
    public List<HawkeyeResult.ResultBean> mHawkeyResultList; // 内存缓存

    /**
     * Set on the first init call and never cleared, so later init calls return without changing
     * settings or sending a new request.
     */
    public boolean sIsInit = false; // 是否已经初始化过
    public Application mApplication;
    public static final String TAG = "HawkeyeImp";
    public int mProjectId;
    public String mBiz;
    public boolean mIsDebug;
    public HawKeyeCallback mHawKeyeCallback; // 提供外部的回调
    public Gson mGson = new Gson();
    /**
     * 已触发的数据 Map, 避免多次上报占用流量
     */
    public LinkedHashMap<String, HawkeyeResult.ResultBean> mTriggeredMap = new LinkedHashMap<>(); // 被触发的ab数据, 用于上报


    /**
     * A second registration with the same key replaces the first, and a callback already collected
     * by the garbage collector is skipped by notifyAsyncData rather than removed.
     */
    public ArrayMap<String, WeakReference<HawkeyeDataCallback>> mKey2CallbackMap = new ArrayMap<>(); // 支持多次设置回调方法,通过key map,用于异步获取数据

    public static HawkeyeImp sHawkeyeImp; // 单例模式

    /**
     * Creates the shared instance on first call under a class lock and returns the same object as
     * getInstance, typed as the concrete class so its public members are reachable.
     */
    public static HawkeyeImp getHawkeyeImpInstance() {
        if (sHawkeyeImp == null) {
            synchronized (HawkeyeImp.class) {
                if (sHawkeyeImp == null) {
                    sHawkeyeImp = new HawkeyeImp();
                }
            }
        }
        return sHawkeyeImp;
    }

    /**
     * Same lazy creation as getHawkeyeImpInstance, returned through the IHawkeye interface.
     */
    public static IHawkeye getInstance() {
        if (sHawkeyeImp == null) {
            synchronized (HawkeyeImp.class) {
                if (sHawkeyeImp == null) {
                    sHawkeyeImp = new HawkeyeImp();
                }
            }
        }
        return sHawkeyeImp;
    }

    @Override
    public void init(Application application, int projectId, String biz, boolean isDebug, HawKeyeCallback hawKeyeCallback) {
        if (sIsInit) { // 已经请求过啦,不需要再请求 防止多次初始化
            return;
        }
        // The flag is set before the request, so a failed request still blocks further init calls;
        // a retry has to call requestData directly.
        sIsInit = true;
        mApplication = application;
        mProjectId = projectId;
        mBiz = biz;
        mIsDebug = isDebug;
        mHawKeyeCallback = hawKeyeCallback;
        requestData();
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    /**
     * 请求线上数据
     */
    public void requestData() {
        // Project id is sent as a decimal string (12 becomes "12") and the Android ID serves as
        // the device tag.
        HawkeyeParams hawkeyeParams = new HawkeyeParams();
        hawkeyeParams.projectId = mProjectId + "";
        hawkeyeParams.biz = mBiz;
        hawkeyeParams.selfTag = Tools.getAndroidId(mApplication);
        hawkeyeParams.platform = "app";
        hawkeyeParams.sdkVersion = "2.2.4";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonExt = new JSONObject();
        // All puts and the token read share one try block: if any step throws, the remaining keys
        // are left out, but the request is still sent with whatever was added.
        try {
            DisplayMetrics dm = mApplication.getResources().getDisplayMetrics();
            jsonObject.put("app_v", Tools.getAppVersion(mApplication));
            jsonObject.put("os", "Android");
            jsonObject.put("os_v", Build.VERSION.SDK_INT);
            jsonObject.put("d_i", Build.BRAND);
            jsonObject.put("d_m", Build.MODEL);
            jsonObject.put("d_t", NetworkInfoUtils.getAPNType(mApplication).getName());
            jsonObject.put("s_w", dm.widthPixels);
            jsonObject.put("s_h", dm.heightPixels);
            // A null callback from init makes this line throw; the catch absorbs it and extInfo is
            // sent as an empty object.
            String token = mHawKeyeCallback.getToken();
            jsonExt.put("authorizationV2", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both JSON objects travel as strings inside the request, not as nested objects.
        hawkeyeParams.systemInfo = jsonObject.toString();
        hawkeyeParams.extInfo = jsonExt.toString();

        // 请求接口 start
        HawkeyeApiImp.getInstance().requestHawkeye(hawkeyeParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Result<HawkeyeResult>>>() {
                    @Override
                    public void accept(Response<Result<HawkeyeResult>> resultResponse) throws Exception {
                        // Only an HTTP 200 whose body has code 0 and a non-null result list is
                        // cached; any other response is dropped silently, leaving earlier cached
                        // data in place.
                        if (resultResponse.isSuccessful()
                                && resultResponse.code() == 200
                                && resultResponse.body() != null
                                && resultResponse.body().getCode() == 0
                                && resultResponse.body().getData() != null
                                && resultResponse.body().getData().getResult() != null) {
                            // Caching runs before notification so the lookups in notifyAsyncData
                            // see the new list.
                            cacheData(resultResponse.body().getData());
                            Log.e(TAG, "异步获取鹰眼  网络数据");
                            notifyAsyncData();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; memory and disk caches keep their previous
                        // contents.
                        throwable.printStackTrace();
                        Log.e(TAG, "数据请求失败 = " + throwable.getMessage());
                    }
                });
        // 请求接口 end
    }

    /**
     * Replaces the memory list and overwrites the disk file with the same list; a null result
     * leaves both untouched, while an empty list is stored and then counts as no memory data.
     */
    public void cacheData(HawkeyeResult hawkeyeResult) {
        if (hawkeyeResult != null && hawkeyeResult.getResult() != null) {
            cacheMomery(hawkeyeResult.getResult()); // 内存缓存
            cacheDisk(hawkeyeResult.getResult());   // 磁盘缓存
        }
    }

    /**
     * 同步获取 ab 数据
     */
    @Override
    public <T> T getData(String key) {
        // Memory wins outright: a key missing there returns null without consulting disk.
        if (hasMemoryCache()) { //有内存缓存
            return matchData(key);
        }

        if (hasDiskCache()) { //有磁盘缓存 内存缓存添加
            HawkeyeResult hawkeyeResult = readDiskCache();
            // Disk data is moved into memory only while memory is still empty and the file held at
            // least one entry, so later calls skip the file read.
            if (!hasMemoryCache() && hawkeyeResult != null && hawkeyeResult.getResult() != null && hawkeyeResult.getResult().size() > 0) {
                cacheMomery(hawkeyeResult.getResult());
                return matchData(key);
            }
        }
        // Null when neither cache holds data, such as before the first response on a fresh
        // install.
        return null;
    }

    /**
     * 异步获取ab数据(注册回调, Hawkeye支持get 多key)
     */
    @Override
    public <T> void getData(String key, HawkeyeDataCallback<T> hawkeyeDataCallback) {
        // An empty key or a null callback is not registered, but the immediate answer below is
        // still attempted; a registered callback answered now is called again after each later
        // successful response.
        if (!TextUtils.isEmpty(key) && hawkeyeDataCallback != null) {
            mKey2CallbackMap.put(key, new WeakReference<HawkeyeDataCallback>(hawkeyeDataCallback));
        }
        // With no memory data the callback waits for notifyAsyncData after the network response;
        // the disk file is not read on this path.
        if (hasMemoryCache()) {
            Log.e(TAG, "异步获取鹰眼  有内存数据");
            // 如果内存中已有值, 则直接回调
            notifyData(key, hawkeyeDataCallback);
        }
    }

    /**
     * 查询缓存中是否匹配 传入的key值
     *
     * @param key 要查询的key
     * @param <T> 返回当前匹配的 key value 值
     * @return 返回key value 值
     */
    private <T> T matchData(String key) {
        // Scans results in list order and each result's extInfo keys; the first result holding the
        // key wins, so if two experiments both define "color", the earlier one's value is returned
        // and only that experiment is recorded.
        if (this.mHawkeyResultList != null) {
            for (HawkeyeResult.ResultBean resultBean :
                    this.mHawkeyResultList) {
                Map<String, Object> extInfoMap = resultBean.getExtInfo();
                if (extInfoMap != null) {
                    for (Map.Entry<String, Object> keyValue : extInfoMap.entrySet()) {
                        if (keyValue.getKey().equals(key)) {
                            // 匹配过的数据添加到已触发的 缓存中,用于上报
                            if (!mTriggeredMap.containsKey(key)) { // 防止多次相同的数据触发 造成多次上报,
                                // Recording comes before reporting, so the report includes this
                                // experiment together with all earlier triggered ones.
                                mTriggeredMap.put(key, resultBean);
                                reportHawkeyeLanvoTix(); // 数据上报
                            }
                            // The cast is unchecked, so a mismatched T fails only where the caller
                            // uses the value; values Gson reads from the disk file into this
                            // Object map come back as Double for JSON numbers.
                            return (T) keyValue.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 判断内存缓存是否有 数据
     *
     * @return true 有数据 false 没数据
     */
    private boolean hasMemoryCache() {
        // An empty list counts as no data, the same as null.
        return this.mHawkeyResultList != null && this.mHawkeyResultList.size() > 0;
    }

    /**
     * 内存缓存 数据
     *
     * @param mHawkeyResultList 鹰眼结果集
     */
    private void cacheMomery(List<HawkeyeResult.ResultBean> mHawkeyResultList) {
        this.mHawkeyResultList = mHawkeyResultList;
    }

    /**
     * 存入磁盘缓存
     *
     * @param data 缓存数据
     */
    private void cacheDisk(final List<HawkeyeResult.ResultBean> data) {
        // Stored as a bare JSON array, which readDiskCache wraps back into an object before
        // parsing.
        saveTextToFile(mGson.toJson(data));
    }

    /**
     * 判断磁盘是否有缓存数据
     *
     * @return 有数据返回 true 没有数据返回 false
     */
    private boolean hasDiskCache() {
        File file = getHawkeyeDataFile();
        // A zero-length file counts as absent.
        if (file.exists() && file.length() > 0) {
            return true;
        }
        return false;
    }

    //notify 异步数据
    private void notifyAsyncData() {
        // Every registered key is answered on each successful response, and each lookup may record
        // and report a newly triggered key.
        for (Map.Entry<String, WeakReference<HawkeyeDataCallback>> keyCallback : this.mKey2CallbackMap.entrySet()) {
            String key = keyCallback.getKey();
            WeakReference<HawkeyeDataCallback> value = keyCallback.getValue();
            if (value != null && value.get() != null) {
                notifyData(key, value.get());
            }
        }
    }

    /**
     * 匹配当前key的数据并回调
     *
     * @param key                  查询ab实验key值
     * @param hawkeyeDataCallback  回调
     */
    private <T> void notifyData(String key, HawkeyeDataCallback<T> hawkeyeDataCallback) {
        // The lookup runs even with a null callback, so it can still record and report a triggered
        // key.
        T data = (T) matchData(key);
        if (hawkeyeDataCallback != null) {
            hawkeyeDataCallback.hawkeyeDataCallback(data);
        }
    }


    /**
     * 读出数据缓存
     *
     * @return 鹰眼数据 result结构
     */
    private HawkeyeResult readDiskCache() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            File diskFile = getHawkeyeDataFile();
            byte[] buf = new byte[1024];
            // Reads the whole file in 1024-byte chunks; the default charset used by toString
            // matches the getBytes used when writing.
            FileInputStream fileIn = new FileInputStream(diskFile);
            int len;
            while ((len = fileIn.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            fileIn.close();
            // The file holds a JSON array of ResultBean, written by cacheDisk, so it is wrapped as
            // the result field of a HawkeyeResult object; any parse or IO exception yields null.
            HawkeyeResult hawkeyeResult = mGson.fromJson("{\"result\":" + out.toString() + "}", HawkeyeResult.class);
            return hawkeyeResult;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File getHawkeyeDataFile() {
        // Uses mApplication, so the disk helpers only work after init has stored it.
        File diskCache = new File(mApplication.getFilesDir(), FILE_NAME);
        return diskCache;
    }

    // 上报鹰眼埋点数据
    private void reportHawkeyeLanvoTix() {
        // Each report rebuilds the full list from mTriggeredMap in insertion order: after keys a
        // then b trigger, the second report carries both experiments.
        List<LanvoTixABTest> mABTestBeans = new ArrayList<>();
        for (Map.Entry<String, HawkeyeResult.ResultBean> resultBeanEntry : mTriggeredMap.entrySet()) { // 键: 数据key 值: resultBean
            HawkeyeResult.ResultBean resultBean = resultBeanEntry.getValue();
            mABTestBeans.add(new LanvoTixABTest(resultBean.getExperimentId(), resultBean.getVersion()));
        }
        LanvoTixCustomParmas customParmas = new LanvoTixCustomParmas()
                .setTestCode(mABTestBeans);
        Log.e(HawkeyeImp.TAG, "开始上报鹰眼埋点");
        BuriedPointer.report(LanvoTixEvent.EVENT_HAWKEYE, "", customParmas, null, true);
    }

    /**
     * 保存文件
     *
     * @param text 存储字符串
     */
    private void saveTextToFile(String text) {
        File diskFile = getHawkeyeDataFile();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(diskFile);
            // FileOutputStream truncates the file, so each write fully replaces the previous
            // cache.
            fileOutputStream.write(text.getBytes());
            fileOutputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
