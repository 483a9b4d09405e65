/*
 * Turns each ad event into one parameter record and hands it to TaskManager.collect with true as
 * the second argument. request, show, click and error differ only in the fixed event and action
 * type pair they pass to adReport. error also sends empty strings for the URL, the business types
 * and the creative id. adReport reads the device id, authorization and application from
 * BuriedPointer at call time, so each record reflects the SDK state at the moment the event is
 * reported.
 */
package com.zenvotia.lanvotix.ad;

import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADActionType;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADEventType;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADParams;
import com.zenvotia.lanvotix.task.TaskManager;
import com.zenvotia.lanvotix.utils.DeviceUtils;
import com.zenvotia.lanvotix.utils.NetworkInfoUtils;
import com.zenvotia.lanvotix.utils.ScreenUtils;
import com.zenvotia.lanvotix.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily created singleton that turns ad events into LanvoTixADParams and hands them to
 * TaskManager.
 */
public class LanvoTixAdCollecter implements ILanvoTixAdCollecter {

    public static final String TAG = "LanvoTixAdCollecter";
    public static LanvoTixAdCollecter sLanvoTixAdCollecter;

    public static ILanvoTixAdCollecter getInstance() {
        // The second null check inside the class lock stops two threads that both saw null from
        // each building an instance.
        if (sLanvoTixAdCollecter == null) {
            synchronized (LanvoTixAdCollecter.class) {
                if (sLanvoTixAdCollecter == null) {
                    sLanvoTixAdCollecter = new LanvoTixAdCollecter();
                }
            }
        }
        return sLanvoTixAdCollecter;
    }


    /**
     * 广告上报
     *
     * @param adPositionId    广告位ID
     * @param currentUrl      当前url
     * @param eventType       事件 {@link LanvoTixADEventType}
     * @param actionType      动作 {@link LanvoTixADActionType}
     * @param creativeBiz     创意业务
     * @param adCreativeId    创意ID
     * @param positionBiz     广告位业务区分
     */
    @Override
    public void adReport(String adPositionId, String currentUrl, LanvoTixADEventType eventType, LanvoTixADActionType
            actionType, String creativeBiz, String positionBiz, String adCreativeId, String skuid) {
        LanvoTixADParams adParams = new LanvoTixADParams();

        // Event time in epoch milliseconds, taken when the record is built, not when it is sent.
        adParams.opTime = System.currentTimeMillis();
        // Both enum arguments are stored as their getType() codes, not as the enum values
        // themselves.
        adParams.actionType = actionType.getType();
        adParams.version = "3.0.0.24";
        adParams.eventType = eventType.getType();
        adParams.adPositionId = adPositionId;
        adParams.audience = "";
        adParams.wxMpType = "";
        adParams.skuid = skuid;
        // The same device id fills both selfTag and deviceId, so both are null before init.
        adParams.selfTag = BuriedPointer.getDeviceId();
        adParams.currentUrl = currentUrl;
        Map<String, Object> extInfo = new HashMap<>();
        // app_v is sent both here and again in systemInfo.
        extInfo.put("app_v", Tools.getAppVersion());
        adParams.extInfo = extInfo;
        adParams.platform = "android";
        adParams.deviceId = BuriedPointer.getDeviceId();
        // The authorization is fetched from the callback for each event, so a value changed by the
        // host is used from the next event on.
        adParams.authorizationV2 = BuriedPointer.getBuriedPointerCallback().getAuthorization();
        adParams.positionBiz = positionBiz;
        adParams.creativeBiz = creativeBiz;
        adParams.adCreativeId = adCreativeId;
        Map<String, Object> systemInfo = new HashMap<>();
        systemInfo.put("app_v", Tools.getAppVersion());
        systemInfo.put("os", "Android");
        systemInfo.put("os_v", DeviceUtils.getOSVersion());
        systemInfo.put("d_i", DeviceUtils.getBrand());
        systemInfo.put("d_m", DeviceUtils.getModel());
        systemInfo.put("d_t", "mobile");
        // The network type is read from the Application that BuriedPointer.init stored.
        systemInfo.put("n", NetworkInfoUtils.getAPNType(BuriedPointer.sApplication).getName());
        // s_w is filled from getScreenWidth() and s_h from getScreenHeight().
        systemInfo.put("s_w", ScreenUtils.getScreenWidth());
        systemInfo.put("s_h", ScreenUtils.getScreenHeight());
        adParams.systemInfo = systemInfo;
        TaskManager.getInstance().collect(adParams, true);
    }

    /**
     * @param adPositionId 广告位id
     * @param currentUrl   当前url
     * @param creativeBiz  创意的业务类型
     * @param positionBiz  广告位的业务类型
     * @param id 创意id
     */
    @Override
    public void request(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String id, String skuid) {
        // Request events pass the REQUEST event and action pair; show and click follow the same
        // pattern, each with its own pair.
        adReport(adPositionId, currentUrl, LanvoTixADEventType.EVENT_REQUEST, LanvoTixADActionType.ACTION_REQUEST, creativeBiz, positionBiz, id, skuid);
    }

    /**
     * @param adPositionId   广告位id
     * @param currentUrl     当前url
     * @param creativeBiz    创意的业务类型
     * @param positionBiz    广告位的业务类型
     * @param id   创意id
     */
    @Override
    public void show(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String id, String skuid) {
        adReport(adPositionId, currentUrl, LanvoTixADEventType.EVENT_SHOW, LanvoTixADActionType.ACTION_SHOW, creativeBiz, positionBiz, id, skuid);
    }


    @Override
    public void click(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String id, String skuid) {
        adReport(adPositionId, currentUrl, LanvoTixADEventType.EVENT_CLICK, LanvoTixADActionType.ACTION_CLICK, creativeBiz, positionBiz, id, skuid);
    }


    /**
     * @param adPositionId 广告位id
     */
    @Override
    public void error(String adPositionId, String skuid) {
        // Error events carry no URL, business types or creative id; empty strings are sent in
        // their place.
        adReport(adPositionId, "", LanvoTixADEventType.EVENT_ERROR, LanvoTixADActionType.ACTION_ERROR, "", "", "", skuid);
    }
}
