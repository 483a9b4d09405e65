/*
 * Tracks the app's activities to drive analytics: it keeps a visit id and a visit depth, sends
 * app_start, page-enter and page-leave events through BuriedPointer, and fills page fields into
 * event params. init must run first; it starts a visit and registers the lifecycle callback. The
 * callback then keeps all the shared static state up to date: the weak activity stack, the
 * visible-page count, the per-activity page fields and the background timer. When the last visible
 * page pauses, a 30-second timer starts; if it fires, a new visit begins and the next return to
 * the foreground reports app_start.
 */
package com.zenvotia.lanvotix.utils.applifecycler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.anotation.LanvoTixPageParams;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixCustomParmas;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.lanvotix.bean.LanvoTixParams;
import com.zenvotia.lanvotix.listener.LanvoTixPageIdListener;
import com.zenvotia.lanvotix.utils.LanvoTixCookieHelper;
import com.zenvotia.lanvotix.utils.Tools;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AppLifeCycleHelper {

    public static final String NAME_BURIED = "buried";
    public static final String KEY_BURIED_FIRST_INSTALL_LANCHER = "buried_first_install_lancher";

    public static final int VISIT_TIME_OUT_SECOND = 30; // 回话失效时长 30 秒

    /**
     * Set by reportPageEnter and read by reportPageLeave. Example: enter at 1000 ms and leave at
     * 4500 ms gives during = 3500.
     */
    public static long sPageEntryTime;
    /**
     * Starts at 0 and becomes 1 after the first reportAppStart, so only the process's first
     * app_start reports is_from_background = 0.
     */
    public static int sIsHotStartFlag = 0; // 用于判断是冷启动还是热启动 0冷启动 1热启动

    /**
     * Goes up on resume and down on pause; 0 means no page is in the foreground.
     */
    public static int visiablePageCount; //页面计数
    /**
     * Weak references, so the stack itself keeps no activity alive. The last element is the most
     * recently created activity still tracked.
     */
    public static Stack<Reference<Activity>> sActivityStack = new Stack<>(); //存放所有的 activity

    public static Disposable sDisposable;

    public static String sVisitId; //会话id
    public static int sVisitDv; //回话深度

    public static final String PARAMS_FROM_PAGE_ID = "from_page_id";
    public static final String PARAMS_FROM_PAGE_PARAMS = "from_page_params";
    public static final String PARAMS_FROM_PAGE_NAME = "from_page_name";
    public static final String PARAMS_PAGE_ID = "page_id";
    public static final String PARAMS_PAGE_PARAMS = "page_params";
    public static final String PARAMS_PAGE_NAME = "page_name";

    /**
     * 所有打开的Activity的页面字段
     * <activity.toString(), <字段, 值>>
     */
    public static ArrayMap<String, ArrayMap<String,String>> sPageParamsMap = new ArrayMap<>();


    /**
     * Set by createVisitId and checkAppQuiteState; cleared and acted on by the next resume that
     * makes the first page visible.
     */
    public static boolean sNeedReportAppStart = false;



    /**
     * Depth trace: createVisitId sets it to 0, addVisitDv raises it to 1, and the first resume
     * makes it 2. Activities created before registration never enter the stack.
     */
    public static void init(Application mApplication) {
        createVisitId();
        addVisitDv();
        mApplication.registerActivityLifecycleCallbacks(sLifeCycleCallback);
    }



    public static final Application.ActivityLifecycleCallbacks sLifeCycleCallback = new Application.ActivityLifecycleCallbacks() {
        // The fields must be recorded before the push, because recordPageParams takes the stack's
        // last element as the previous page. Pushing first would make each page its own from-page.
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // 记录公共字段 (第一步)
            recordPageParams(activity);

            // 将新的 activity 添加至堆栈 (第二步)
            sActivityStack.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            visiablePageCount++;
            Tools.log("BuriedPointer", "pageEnter  class = " + activity.getClass().getSimpleName()
                    + ", visiablePageCount = " + visiablePageCount);

            // 回话深度++
            addVisitDv();

            // A count of exactly 1 means the app went from no visible page to one. Cancelling the
            // timer keeps the same visit when the user comes back within 30 seconds.
            if (visiablePageCount == 1) {
                if (sNeedReportAppStart) {
                    sNeedReportAppStart = false;
                    reportAppStart();
                }

                cancelBackgroundTimer(); //关闭后台计时器
            }

            // Runs on every resume, so sPageEntryTime always belongs to the page resumed last.
            reportPageEnter();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A page that was already showing when init ran was never counted, so the count
            // stops at zero instead of going below it.
            visiablePageCount = Math.max(0, visiablePageCount - 1);
            Tools.log("BuriedPointer", "pageLeave  class = " + activity.getClass().getSimpleName()
                    + ", visiablePageCount = " + visiablePageCount);

            reportPageLeave();

            // During the pause the activity is still on the stack, so this check usually finds it
            // non-empty. onActivityDestroyed runs the check again after removal.
            if (visiablePageCount == 0) {
                startBackgroundTimer();
                // 检查是否已没有存活的页面
                checkAppQuiteState();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes every live reference equal to the destroyed activity. References whose
            // activity was already collected stay in the stack.
            Iterator<Reference<Activity>> iterator = sActivityStack.iterator();
            while (iterator.hasNext()) {
                Reference<Activity> reference = iterator.next();
                Activity tempActivity = reference.get();
                if (tempActivity != null && tempActivity.equals(activity)) {
                    iterator.remove();
                }
            }

            // 及时摧毁没用的页面公共字段
            sPageParamsMap.remove(activity.toString());

            // 页面已出栈，此时再检查是否已没有存活的页面
            if (visiablePageCount == 0 && !activity.isChangingConfigurations()) {
                // A configuration change is skipped because a new instance will be created at
                // once. The check only runs while no page is visible.
                checkAppQuiteState();
            }
        }
    };

    /**
     * 用 activity 替换栈中下标 0 的元素，栈为空时直接添加
     */
    public static void addActivityToHead(Activity activity) {
        // Index 0 is the bottom of the stack (the oldest entry), not the top. A null activity is
        // ignored.
        if (activity != null) {
            if (sActivityStack.size() > 0) {
                sActivityStack.set(0, new WeakReference<>(activity));
            } else {
                sActivityStack.add(new WeakReference<>(activity));
            }
        }
    }

    /**
     * Depth counts resumes within the current visit. After a visit created by the timer, the next
     * resume brings it from 0 to 1.
     */
    public static void addVisitDv() {
        sVisitDv++;
        LanvoTixCookieHelper.getInstance().notifyLanvoTixCookieValueChange();
        Tools.log("BuriedPointer", "回话深度 = " + sVisitDv);
    }

    /**
     * 启动定时器，超时后新建会话
     */
    public static void startBackgroundTimer() {
        // The emission arrives on the main thread after VISIT_TIME_OUT_SECOND seconds. Because
        // createVisitId also sets sNeedReportAppStart, the next foreground reports app_start.
        sDisposable = Observable.just(0)
                .delay(VISIT_TIME_OUT_SECOND, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        createVisitId();
                        sDisposable = null;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sDisposable = null;
                    }
                });

    }

    /**
     * 关闭计时器
     */
    public static void cancelBackgroundTimer() {
        if (sDisposable != null) {
            sDisposable.dispose();
            sDisposable = null;
        }
    }

    /**
     * 新建一个会话
     */
    public static void createVisitId() {
        // Gives a 32-character hex id: the UUID's 36 characters without its four hyphens.
        sVisitId = UUID.randomUUID().toString().replace("-", ""); // 生成回话id
        sVisitDv = 0; // 回话深度归"0"
        sNeedReportAppStart = true;
        LanvoTixCookieHelper.getInstance().notifyLanvoTixCookieValueChange();
        Tools.log("BuriedPointer", "会话id = " + sVisitId);
    }

    public static Stack<Reference<Activity>> getAllActivity() {
        return sActivityStack;
    }

    public static String getVisitId() {
        return sVisitId;
    }

    public static int getVisitDv() {
        return sVisitDv;
    }

    /**
     * 检查当前 app 是否已没有存活的页面，若是则下次进入前台时上报 app_start
     */
    public static void checkAppQuiteState() {
        // This local shadows the field but points to the same stack. An empty stack means no
        // tracked activity is left.
        Stack<Reference<Activity>> sActivityStack = getAllActivity();

        if (sActivityStack.size() == 0) {
            sNeedReportAppStart = true;
        }
    }

    /**
     * 解析 Intent 数据
     */
    public static String parseIntent(Intent intent) {
        // Returns null when there is no intent, no extras or no keys. Otherwise it returns a JSON
        // object mapping each key to its Gson serialization as a string, e.g. an int extra count=3
        // gives {"count":"3"}.
        if (intent == null)
            return null;

        Bundle mBundle = intent.getExtras();
        if (mBundle == null)
            return null;

        Set<String> keys = mBundle.keySet();
        if (keys == null || keys.isEmpty())
            return null;

        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                if (!jsonObject.has(key)) {
                    Object obj = mBundle.get(key);
                    if (obj != null) {
                        // Values whose class Tools.isRawClass rejects are left out, and so are
                        // nested Bundles.
                        if (Tools.isRawClass(obj.getClass())) {
                            if (!(obj instanceof Bundle)) {
                                String value = gson.toJson(obj);
                                if (!TextUtils.isEmpty(value)) {
                                    jsonObject.addProperty(key, value);
                                }
                            }
                        }
                    }
                }
            }
        }

        return jsonObject.toString();
    }

    /**
     * 记录页面字段，供 setPageParams 使用
     */
    public static void recordPageParams(Activity activity) {
        // 上一个页面的数据集配置
        String fromPageId = "";
        String fromPageParams = "";
        String fromPageName = "";

        // 如果栈有元素 就取出上一个页面赋值
        if (sActivityStack.size() > 0) {
            // The top of the stack is still the previous page here, because onActivityCreated
            // pushes the new activity only after this call. A cleared reference leaves the
            // from-fields empty.
            Reference<Activity> lastReference = sActivityStack.lastElement();
            if (lastReference != null) {
                Activity lastActivity = lastReference.get();
                if (lastActivity != null) {
                    fromPageId = getPageId(lastActivity);
                    fromPageParams = parseIntent(lastActivity.getIntent());
                    fromPageName = lastActivity.getClass().getName();
                }
            }
        }

        // 当前activity的数据集配置
        String pageId = getPageId(activity);
        String pageParams = parseIntent(activity.getIntent());
        String pageName = activity.getClass().getName();

        // 防止javabean出现null的情况
        pageId = pageId == null ? "" : pageId;
        // Only the current page's values are normalized here; setPageParams replaces a null
        // from-field with "" when it reads them back.
        pageParams = pageParams == null ? "" : pageParams;

        ArrayMap<String, String> currentParams = new ArrayMap<>(); //用于存储当前的页面参数
        currentParams.put(PARAMS_FROM_PAGE_ID, fromPageId);
        currentParams.put(PARAMS_FROM_PAGE_PARAMS, fromPageParams);
        currentParams.put(PARAMS_FROM_PAGE_NAME, fromPageName);

        currentParams.put(PARAMS_PAGE_ID, pageId);
        currentParams.put(PARAMS_PAGE_PARAMS, pageParams);
        currentParams.put(PARAMS_PAGE_NAME, pageName);

        // The key is activity.toString(), the same key onActivityDestroyed removes and
        // setPageParams reads.
        sPageParamsMap.put(activity.toString(), currentParams);
    }


    /**
     * 设置页面字段
     */
    public static void setPageParams(LanvoTixParams params) {
        // 获取所有的 activity
        Stack<Reference<Activity>> activityStack = getAllActivity();
        // An empty stack returns early and leaves params untouched.
        if (activityStack == null || activityStack.isEmpty()) return;

        // 上一个Activity的字段
        String fromPageId = "";
        String fromPageParams = "";
        String fromPageName = "";

        // 当前Activity的字段
        String pageId = "";
        String pageParams = "";
        String pageName = "";

        // 如果栈中有元素就赋值
        if (activityStack.size() > 0) {

            Reference<Activity> currentReference = null;

            try {
                currentReference = activityStack.get(activityStack.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (currentReference != null) {
                Activity activity = currentReference.get();
                if (activity != null) {
                    // The from-fields come from what was stored when the activity was created. The
                    // current page's id and params are computed again at call time.
                    ArrayMap<String, String> valueMap = sPageParamsMap.get(activity.toString());
                    if (valueMap != null) {
                        fromPageId = valueMap.get(PARAMS_FROM_PAGE_ID);
                        fromPageParams = valueMap.get(PARAMS_FROM_PAGE_PARAMS);
                    }

                    Class<? extends Activity> cls = activity.getClass();
                    pageId = getPageId(activity);
                    pageParams = parseIntent(activity.getIntent());
                    pageName = cls.getName();
                }
            }
        }

        // 防止javabean出现null的情况
        fromPageId = fromPageId == null ? "" : fromPageId;
        fromPageParams = fromPageParams == null ? "" : fromPageParams;
        pageId = pageId == null ? "" : pageId;
        pageParams = pageParams == null ? "" : pageParams;
        pageName = pageName == null ? "" : pageName;

        // 将最新的字段写入 params
        params.fromPath = fromPageId; // 上个页面Id
        params.fromParams = fromPageParams; // 上个页面参数
        params.toPath = pageId; // 当前页面Id
        params.toParams = pageParams; // 当前传入参数
        params.pageName = pageName; // 当前页面名称(类名)
        params.pageId = pageId; // 当前页面id
    }

    /**
     * 获取注解的 id
     */
    public static String getPageId(Activity mActivity) {
        // The annotation takes precedence over LanvoTixPageIdListener. The result is null when the
        // class uses neither.
        Class<?> cls = mActivity.getClass();
        if (cls.isAnnotationPresent(LanvoTixPageParams.class)) {
            LanvoTixPageParams annotationParams = cls.getAnnotation(LanvoTixPageParams.class);
            return annotationParams.pageId();
        } else if (mActivity instanceof LanvoTixPageIdListener) {
            LanvoTixPageIdListener mLanvoTixPageIdListener = (LanvoTixPageIdListener) mActivity;
            return mLanvoTixPageIdListener.getLanvoTixPageId();
        }

        return null;
    }

    /**
     * 自动上报 app_start 事件
     */
    public static void reportAppStart() {
        // The flag is read before it is written, so only the first call on a fresh install sees
        // true. The editor's apply then stores false for every later call.
        boolean isFristInstallAndLancher = isFrstInstallAndLancher();
        setFrstInstallAndLancherStatus();

        BuriedPointer.report(LanvoTixEvent.EVENT_APP_START, "",
                new LanvoTixBusssinesParams()
                        .addParam("is_first_time", isFristInstallAndLancher ? "1" : "0")
                        .addParam("is_from_background", String.valueOf(sIsHotStartFlag)));

        // From now on, each app_start in this process reports is_from_background = 1.
        sIsHotStartFlag = 1;
    }

    public static boolean isFrstInstallAndLancher() {
        return BuriedPointer.sApplication.getSharedPreferences(NAME_BURIED, Context.MODE_PRIVATE).getBoolean(KEY_BURIED_FIRST_INSTALL_LANCHER, true);
    }

    public static void setFrstInstallAndLancherStatus() {
        SharedPreferences.Editor mEditor = BuriedPointer.sApplication.getSharedPreferences(NAME_BURIED, Context.MODE_PRIVATE).edit();
        mEditor.putBoolean(KEY_BURIED_FIRST_INSTALL_LANCHER, false);
        mEditor.apply();
    }

    public static void reportPageEnter() {
        sPageEntryTime = System.currentTimeMillis();

        BuriedPointer.report(LanvoTixEvent.EVENT_PAGE_ENTER, "",
                new LanvoTixCustomParmas().setOpTime(sPageEntryTime)
                , null, false);
    }

    public static void reportPageLeave() {
        long timestamp = System.currentTimeMillis();

        // during is the time since the last reportPageEnter, in milliseconds.
        BuriedPointer.report(LanvoTixEvent.EVENT_PAGE_LEAVE, "",
                new LanvoTixCustomParmas().setOpTime(timestamp),
                new LanvoTixBusssinesParams().addParam("during", String.valueOf(timestamp - sPageEntryTime)),
                false);
    }
}
