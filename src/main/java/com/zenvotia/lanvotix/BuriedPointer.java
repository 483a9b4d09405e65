/*
 * Static entry point of a tracking SDK. init stores the host's application, business type, keys,
 * device id and callback in static fields once, then starts activity lifecycle tracking and the
 * periodic report loop. Ad calls go to the LanvoTixAdCollecter singleton and the report overloads
 * go to LanvoTixCollecter. Other classes read the stored fields back through the getters, as
 * adReport does for the device id, callback and application. getLanvoTixCookieValue joins these
 * fields with visit data into one string.
 */
package com.zenvotia.lanvotix;

import android.app.Activity;
import android.app.Application;

import com.zenvotia.lanvotix.ad.LanvoTixAdCollecter;
import com.zenvotia.lanvotix.ad.ILanvoTixAdCollecter;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADActionType;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADEventType;
import com.zenvotia.lanvotix.bean.LanvoTixBIZ;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixCustomParmas;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.lanvotix.collect.LanvoTixCollecter;
import com.zenvotia.lanvotix.listener.LanvoTixCookieValueChangeListener;
import com.zenvotia.lanvotix.listener.LanvoTixReportListener;
import com.zenvotia.lanvotix.report.LanvoTixReporter;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;
import com.zenvotia.lanvotix.utils.LanvoTixCookieHelper;
import com.zenvotia.lanvotix.utils.Tools;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;

/**
 * des: 埋点SDK入口
 */
public class BuriedPointer {

    public static final String TAG = "BuriedPointer";
    /**
     * Set by init. LanvoTixAdCollecter passes it to NetworkInfoUtils for the network type, so it
     * is null until init has run.
     */
    public static Application sApplication;
    /**
     * One of the three fields that isInit() checks for null, together with sAppKey and sDeviceId.
     */
    public static LanvoTixBIZ sBiz;
    /**
     * Starts as true and changes only through setEnable.
     */
    public static boolean sEnable = true;
    /**
     * 这个用户用户appkey的标识
     */
    public static String sAppKey;
    /**
     * 这个用户用户channel的标识
     */
    public static String sChannel;
    /**
     * 这个用户用户deviceId的标识
     */
    public static String sDeviceId;
    public static String sApolloUrl;
    /**
     * 是否已初始化
     */
    public static boolean sIsInit = false;
    /**
     * 初始化时是否清除缓存的埋点数据
     */
    public static boolean sForceRemoveCache = false;

    /**
     * Holds at most one listener: setting it replaces the old one, and
     * removeLanvoTixReportResultListener clears it.
     */
    public static LanvoTixReportListener sLanvoTixReportResultListener;
    /**
     * Read by LanvoTixAdCollecter.adReport to get the authorization for every ad event.
     */
    public static BuriedPointerCallback sBuriedPointerCallback;

    /**
     * 上报广告事件
     *
     * @param adPositionId 广告位ID
     * @param currentUrl   当前URL
     * @param eventType    LanvoTixADEventType
     * @param actionType   LanvoTixADActionType
     * @param creativeBiz  创意的业务类型
     * @param positionBiz  广告位的业务类型
     * @param id           创意ID
     */

    public static void adReport(String adPositionId, String currentUrl, LanvoTixADEventType eventType, LanvoTixADActionType actionType, String creativeBiz, String positionBiz, String id, String skuid) {
        // Each ad method fetches the singleton on every call, so the collector is created on first
        // use, even before init.
        ILanvoTixAdCollecter lanvoTixAdCollecter = LanvoTixAdCollecter.getInstance();
        lanvoTixAdCollecter.adReport(adPositionId, currentUrl, eventType, actionType, creativeBiz, positionBiz, id, skuid);
    }

    /**
     * @param adPositionId 广告位ID
     * @param currentUrl   当前url
     * @param creativeBiz  创意的业务类型
     * @param positionBiz  广告位的业务类型
     * @param adCreativeId 创意ID
     */
    public static void adRequest(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid) {
        ILanvoTixAdCollecter lanvoTixAdCollecter = LanvoTixAdCollecter.getInstance();
        lanvoTixAdCollecter.request(adPositionId, currentUrl, creativeBiz, positionBiz, adCreativeId, skuid);
    }

    /**
     * 广告展现
     *
     * @param adPositionId   广告位ID
     * @param currentUrl     当前URL
     * @param creativeBiz    创意的业务类型
     * @param positionBiz    广告位的业务类型
     * @param adCreativeId 创意ID
     */

    public static void adShow(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid) {
        ILanvoTixAdCollecter lanvoTixAdCollecter = LanvoTixAdCollecter.getInstance();
        lanvoTixAdCollecter.show(adPositionId, currentUrl, creativeBiz, positionBiz, adCreativeId, skuid);
    }


    /**
     * @param adPositionId   广告位ID
     * @param currentUrl     当前URL
     * @param creativeBiz    创意的业务类型
     * @param positionBiz    广告位的业务类型
     * @param adCreativeId 创意ID
     */
    public static void adClick(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid) {
        ILanvoTixAdCollecter lanvoTixAdCollecter = LanvoTixAdCollecter.getInstance();
        lanvoTixAdCollecter.click(adPositionId, currentUrl, creativeBiz, positionBiz, adCreativeId, skuid);
    }


    /**
     * 广告错误
     *
     * @param adPositionId 广告位ID
     * @param skuid        skuid
     */
    public static void adError(String adPositionId, String skuid) {
        ILanvoTixAdCollecter lanvoTixAdCollecter = LanvoTixAdCollecter.getInstance();
        // Only the position id and sku id are passed; the collector fills every other field
        // itself.
        lanvoTixAdCollecter.error(adPositionId, skuid);
    }


    /**
     * 初始化SDK
     *
     * @param biz          biz
     * @param appKey       appKey
     * @param channel      channel
     * @param deviceId     deviceId
     * @param apolloUrl    apolloUrl
     * @param application  application
     */
    public static void init(Application application, LanvoTixBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, BuriedPointerCallback callback) {
        // Defaults isOpenLog to false.
        init(application, biz, appKey, channel, deviceId, apolloUrl, false, callback);
    }

    /**
     * 初始化SDK
     *
     * @param biz          biz
     * @param appKey       appKey
     * @param channel      channel
     * @param deviceId     deviceId
     * @param apolloUrl    apolloUrl
     * @param isOpenLog    是否打开日志 默认不打开
     * @param application  application
     */
    public static void init(Application application, LanvoTixBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, boolean isOpenLog, BuriedPointerCallback callback) {
        // Defaults forceRemoveCache to false.
        init(application, biz, appKey, channel, deviceId, apolloUrl, isOpenLog, false, callback);
    }

    /**
     * 初始化SDK
     *
     * @param biz                     biz
     * @param appKey                  appKey
     * @param channel                 channel
     * @param deviceId                deviceId
     * @param apolloUrl               apolloUrl
     * @param isOpenLog               是否打开日志 默认不打开
     * @param forceRemoveCache        是否清除缓存的埋点数据 默认不清除
     * @param application             application
     */
    public static void init(Application application, LanvoTixBIZ biz, String appKey, String channel, String deviceId, String apolloUrl, boolean isOpenLog, boolean forceRemoveCache, BuriedPointerCallback callback) {
        // The state is logged before the guard, so every call reaches the log call, including
        // repeats that are ignored.
        Tools.log(TAG, "\u57cb\u70b9sdk\u521d\u59cb\u5316\u72b6\u6001\uff1a" + (sIsInit ? "\u5df2\u521d\u59cb\u5316" : "\u672a\u521d\u59cb\u5316"));
        // Only the first call takes effect. Later calls return here and keep the first call's
        // arguments, including the callback and the log flag.
        if (sIsInit) {
            return;
        }
        sIsInit = true;
        sForceRemoveCache = forceRemoveCache;
        Tools.setIsOpenLog(isOpenLog);
        sApplication = application;
        sBiz = biz;
        sAppKey = appKey;
        sChannel = channel;
        sDeviceId = deviceId;
        sApolloUrl = apolloUrl;
        sBuriedPointerCallback = callback;

        // The stored data is cleared before lifecycle tracking and the report loop start, so the
        // loop begins with an emptied store.
        if (forceRemoveCache) {
            LanvoTixDataManager.getInstance().clear();
        }

        // Both steps run after every static field above is assigned, so any code they start finds
        // the getters already filled.
        AppLifeCycleHelper.init(application);
        LanvoTixReporter.getInstance().startLoopReport();
    }

    public static void addActivityToHead(Activity activity) {
        AppLifeCycleHelper.addActivityToHead(activity);
    }

    public static BuriedPointerCallback getBuriedPointerCallback() {
        return sBuriedPointerCallback;
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static synchronized boolean isEnable() {
        return sEnable;
    }

    public static synchronized boolean isInit() {
        // Readiness is judged by biz, appKey and deviceId being non-null, not by sIsInit. An init
        // call with a null deviceId sets sIsInit, yet this method still returns false.
        return sBiz != null && sAppKey != null && sDeviceId != null;
    }

    public static void setLanvoTixReportResultListener(LanvoTixReportListener lanvoTixReportResultListener) {
        sLanvoTixReportResultListener = lanvoTixReportResultListener;
    }

    public static LanvoTixReportListener getLanvoTixReportResultListener() {
        return sLanvoTixReportResultListener;
    }

    public static void removeLanvoTixReportResultListener() {
        sLanvoTixReportResultListener = null;
    }

    public static LanvoTixBIZ getBiz() {
        return sBiz;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static String getApolloUrl() {
        return sApolloUrl;
    }

    public static void addLanvoTixCookieValueChangeListener(LanvoTixCookieValueChangeListener listener) {
        // The listeners live in LanvoTixCookieHelper, not in this class; adding and removing both
        // go to its singleton.
        LanvoTixCookieHelper.getInstance().addListener(listener);
    }

    public static void removeLanvoTixCookieValueChangeListener(LanvoTixCookieValueChangeListener listener) {
        LanvoTixCookieHelper.getInstance().removeListener(listener);
    }

    public static String getLanvoTixCookieValue() {
        // Builds six key=value pairs joined by -_- in the order cn, scn, ak, vid, vdv, did. With
        // channel c1, appKey k1, visit id v1, visit dv 2 and device d1, the result is
        // cn=c1-_-scn=-_-ak=k1-_-vid=v1-_-vdv=2-_-did=d1. StringBuilder appends a null field as
        // the text null, which happens before init.
        StringBuilder lanvoTixCookie = new StringBuilder();
        lanvoTixCookie.append("cn=");
        lanvoTixCookie.append(getChannel());
        lanvoTixCookie.append("-_-");
        lanvoTixCookie.append("scn=");
        lanvoTixCookie.append("");
        lanvoTixCookie.append("-_-");
        lanvoTixCookie.append("ak=");
        lanvoTixCookie.append(getAppKey());
        lanvoTixCookie.append("-_-");
        lanvoTixCookie.append("vid=");
        lanvoTixCookie.append(AppLifeCycleHelper.getVisitId());
        lanvoTixCookie.append("-_-");
        lanvoTixCookie.append("vdv=");
        lanvoTixCookie.append(AppLifeCycleHelper.getVisitDv());
        lanvoTixCookie.append("-_-");
        lanvoTixCookie.append("did=");
        lanvoTixCookie.append(getDeviceId());
        Tools.log(TAG, "\u751f\u6210\u57cb\u70b9cookie\u5b57\u7b26\u4e32 = " + lanvoTixCookie.toString());
        return lanvoTixCookie.toString();

    }

    /**
     * 发送事件
     *
     * @param eventName       事件名称
     * @param pageName        页面名称
     * @param businessParams  业务参数
     */
    public static void report(LanvoTixEvent eventName, String pageName, LanvoTixBusssinesParams businessParams) {
        // Defaults to batched upload, i.e. isImmediate is false.
        report(eventName, pageName, businessParams, false);
    }

    /**
     * 发送事件
     *
     * @param eventName       事件枚举类
     * @param pageName        页面名称
     * @param businessParams  业务参数
     * @param isImmediate     是否立即上传 true：立即上传  false:按照批量上传
     */
    public static void report(LanvoTixEvent eventName, String pageName, LanvoTixBusssinesParams businessParams, boolean isImmediate) {
        // Passes null for the custom parameters.
        report(eventName, pageName, null, businessParams, isImmediate);
    }

    /**
     * 发送事件
     *
     * @param eventName       事件枚举类
     * @param pageName        页面名称
     * @param custom          自定义参数
     * @param businessParams  业务参数
     * @param isImmediate     是否立即上传 true：立即上传  false:按照批量上传
     */
    public static void report(LanvoTixEvent eventName,
                              String pageName,
                              LanvoTixCustomParmas custom,
                              LanvoTixBusssinesParams businessParams,
                              boolean isImmediate) {
        // All three report overloads end in this single call to the collector singleton.
        LanvoTixCollecter.getInstance().report(eventName, pageName, custom, businessParams, isImmediate);
    }

}
