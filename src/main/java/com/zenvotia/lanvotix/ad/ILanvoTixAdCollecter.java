package com.zenvotia.lanvotix.ad;

import com.zenvotia.lanvotix.ad.bean.LanvoTixADActionType;
import com.zenvotia.lanvotix.ad.bean.LanvoTixADEventType;

/**
 * Ad tracking contract; request, show, click and error are shorthands that fix the event and
 * action types for adReport.
 */
public interface ILanvoTixAdCollecter {

    /**
     * 广告埋点
     *
     * @param adPositionId    广告位id
     * @param currentUrl      当前url
     * @param eventType       广告事件类型
     * @param actionType      广告动作类型
     * @param creativeBiz     创意业务区分
     * @param positionBiz     广告位业务区分
     * @param adCreativeId    对应的创意id
     */
    void adReport(String adPositionId, String currentUrl, LanvoTixADEventType eventType, LanvoTixADActionType actionType, String creativeBiz, String positionBiz, String adCreativeId, String skuid);


    /**
     * 广告请求埋点
     *
     * @param adPositionId    广告位id
     * @param currentUrl      当前url
     * @param creativeBiz     创意的业务类型
     * @param positionBiz     广告位的业务类型
     * @param adCreativeId    广告创意ID
     */
    void request(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid);


    /**
     *
     * 广告曝光埋点
     *
     * @param adPositionId    广告位id
     * @param currentUrl      当前url
     * @param creativeBiz     创意的业务类型
     * @param positionBiz     广告位的业务类型
     * @param adCreativeId    广告创意ID
     */
    void show(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid);

    /**
     * 广告点击埋点
     *
     * @param adPositionId   广告位id
     * @param currentUrl      当前url
     * @param creativeBiz     创意的业务类型
     * @param positionBiz     广告位的业务类型
     * @param adCreativeId    广告创意ID
     */
    void click(String adPositionId, String currentUrl, String creativeBiz, String positionBiz, String adCreativeId, String skuid);

    /**
     *
     * 广告错误埋点
     *
     * @param adPositionId 广告位id
     */
    void error(String adPositionId, String skuid);
}
