/*
 * Builds and dispatches tracking events. report first checks that BuriedPointer is initialized and
 * enabled, then assembles a LanvoTixParams from global settings, visit state, device info and the
 * caller's optional overrides, logs its JSON without the credential and passes it to
 * TaskManager.collect. The shorter report overloads pass no custom params, and the first one also
 * uses immediate false.
 */
package com.zenvotia.lanvotix.collect;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixABTest;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixCustomParmas;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.zenvotia.lanvotix.bean.LanvoTixParams;
import com.zenvotia.lanvotix.bean.BuriedSystemInfo;
import com.zenvotia.lanvotix.task.TaskManager;
import com.zenvotia.lanvotix.utils.DeviceUtils;
import com.zenvotia.lanvotix.utils.NetworkInfoUtils;
import com.zenvotia.lanvotix.utils.RomUtils;
import com.zenvotia.lanvotix.utils.ScreenUtils;
import com.zenvotia.lanvotix.utils.Tools;
import com.zenvotia.lanvotix.utils.applifecycler.AppLifeCycleHelper;

import java.util.List;

public class LanvoTixCollecter {


    public static final String TAG = "LanvoTixCollecter";

    public static LanvoTixCollecter sInstance;

    /**
     * Shared by every report call; a Gson instance can be used from several threads.
     */
    public Gson mGson = new Gson();

    /**
     * The outer null test skips the lock once the instance exists, and the inner test keeps two
     * threads that both saw null from creating two instances.
     */
    public static LanvoTixCollecter getInstance() {
        if (sInstance == null) {
            synchronized (LanvoTixCollecter.class) {
                if (sInstance == null) {
                    sInstance = new LanvoTixCollecter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Combines BuriedPointer settings, AppLifeCycleHelper visit state, freshly read device info
     * and the caller's arguments. event must be non-null because getEvent is called on it, while
     * params and extParams may be null.
     */
    private LanvoTixParams createLanvoTixParams(LanvoTixEvent event, String elementCode,
                                                      LanvoTixCustomParmas params, LanvoTixBusssinesParams extParams) {
        LanvoTixParams buriedInfo = new LanvoTixParams();
        buriedInfo.biz = BuriedPointer.getBiz().getBiz();
        buriedInfo.operation = event.getEvent();
        buriedInfo.visitId = AppLifeCycleHelper.getVisitId();
        buriedInfo.visitDv = AppLifeCycleHelper.getVisitDv();
        buriedInfo.appKey = BuriedPointer.getAppKey();
        buriedInfo.extInfo = extParams;
        buriedInfo.platform = "android";
        buriedInfo.channel = BuriedPointer.getChannel();
        buriedInfo.deviceId = BuriedPointer.getDeviceId();
        buriedInfo.systemInfo = getSystemInfo();
        buriedInfo.appVersion = Tools.getAppVersion();
        buriedInfo.sdkVersion = "3.0.0.24";
        buriedInfo.authorizationV2 = BuriedPointer.getBuriedPointerCallback().getAuthorization();
        buriedInfo.elementCode = elementCode;
        // Defaults for a null params: empty strings, null test codes, and opTime 0, which is
        // replaced by the current time below.
        String userSourceId = "";
        String shareSourceId = "";
        List<LanvoTixABTest> testCodes = null;
        String subChannel = "";
        long opTime = 0;
        if (params != null) {
            //有自定义的参数
            userSourceId = params.getUserSourceId();
            shareSourceId = params.getShareSourceId();
            testCodes = params.getTestCode();
            subChannel = params.getSubChannel();
            opTime = params.getOpTime();
        }
        buriedInfo.userSourceId = userSourceId;
        buriedInfo.shareSourceId = shareSourceId;
        buriedInfo.testCode = testCodes;
        buriedInfo.subChannel = subChannel;
        // Example: an opTime of 0, or no params at all, gives System.currentTimeMillis(), while an
        // opTime of 1700 stays 1700.
        opTime = opTime > 0 ? opTime : System.currentTimeMillis();
        buriedInfo.opTime = opTime;

        // Runs after all other fields are assigned, so page data is added to an otherwise complete
        // object.
        setPageParams(buriedInfo);

        return buriedInfo;
    }

    private void setPageParams(LanvoTixParams buriedInfo) {
        AppLifeCycleHelper.setPageParams(buriedInfo);
    }


    /**
     * 获取Android的系统信息
     */
    public BuriedSystemInfo getSystemInfo() {
        // Every field is set inside one try block; an exception at any step leaves that field and
        // all later ones at null or 0, but the partly filled object is still returned.
        BuriedSystemInfo buriedSystemInfo = new BuriedSystemInfo();
        try {
            buriedSystemInfo.brand = DeviceUtils.getBrand();
            buriedSystemInfo.model = DeviceUtils.getModel();
            buriedSystemInfo.systemVersion = DeviceUtils.getOSVersion();
            buriedSystemInfo.imei = "";//暂不采集

            buriedSystemInfo.mac = DeviceUtils.getMac(BuriedPointer.sApplication);
            buriedSystemInfo.oaid = BuriedPointer.getBuriedPointerCallback().getOaId();
            buriedSystemInfo.androidid = DeviceUtils.getAndroidId(BuriedPointer.sApplication);
            //连接类型
            buriedSystemInfo.connectType = NetworkInfoUtils.getAPNType(BuriedPointer.sApplication).getName();
            //定制版本
            RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
            // Joins the ROM name and version with one space, so "X" and "1.2" give "X 1.2".
            buriedSystemInfo.vendor_os_version = romInfo.getName() + " " + romInfo.getVersion();
            //屏幕像素
            buriedSystemInfo.screen_density = ScreenUtils.getScreenWidth() + "x" +
                    ScreenUtils.getScreenHeight();
            //运营商
            buriedSystemInfo.mobile_operator = NetworkInfoUtils.getNetworkOperatorName(BuriedPointer.sApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buriedSystemInfo;
    }


    /**
     * Shorthand with no custom params and immediate false.
     */
    public void report(LanvoTixEvent event, String elementCode, LanvoTixBusssinesParams parmas) {
        report(event, elementCode, null, parmas, false);
    }

    /**
     * Lets the caller choose immediate; custom params are null, so opTime becomes the current
     * time.
     */
    public void report(LanvoTixEvent event, String elementCode, LanvoTixBusssinesParams parmas, boolean immediate) {
        report(event, elementCode, null, parmas, immediate);
    }


    public void report(LanvoTixEvent event, String elementCode, LanvoTixCustomParmas params, LanvoTixBusssinesParams parmas, boolean immediate) {
        // Returns before any work, so nothing is built, logged or queued while tracking is off or
        // not yet set up.
        if (!BuriedPointer.isInit() || !BuriedPointer.isEnable()) {
            //检查是否已经初始化
            //检查是否已经关闭收集功能
            return;
        }

        //拼装参数
        LanvoTixParams lanvoTixParams = createLanvoTixParams(event, elementCode, params, parmas);
        //日志中不输出登录凭证
        String authorization = lanvoTixParams.authorizationV2;
        // The credential is cleared only around serialization and restored right after, so the
        // logged JSON omits it while the object given to TaskManager still carries it.
        lanvoTixParams.authorizationV2 = null;
        String json = mGson.toJson(lanvoTixParams);
        lanvoTixParams.authorizationV2 = authorization;
        Tools.log(TAG, "收集埋点 = " + json);
        Tools.log(TAG, "收集埋点 = " + json);
        // The immediate flag is passed through unchanged; TaskManager decides what it means for
        // sending.
        TaskManager.getInstance().collect(lanvoTixParams, immediate);
    }
}
