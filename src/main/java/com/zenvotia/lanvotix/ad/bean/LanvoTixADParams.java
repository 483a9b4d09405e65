package com.zenvotia.lanvotix.ad.bean;

import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;

import java.util.Map;

/**
 * 广告位参数
 */
public class LanvoTixADParams extends BaseLanvoTixParams {

    /**
     * 设备唯一标识
     */
    public String deviceId;
    /**
     * 当前方法所在页面
     */
    public String currentUrl;
    /**
     * 授权标识
     */
    public String authorizationV2;
    /**
     * 系统信息
     */
    public Map<String, Object> systemInfo;

    /**
     * 广告位类型
     */
    public String positionBiz;
    /**
     * 广告ID
     */
    public String adPositionId;
    /**
     * 广告来源平台
     */
    public String creativeBiz;
    /**
     * 广告创意ID
     */
    public String adCreativeId;
    /**
     * 业务自定义值
     */
    public Map<String, Object> extInfo;

    /**
     * Takes the prefixed string from LanvoTixADActionType, for example "crt-show".
     */
    public String actionType;
    public String skuid;
    public String audience;

    public String platform;
    public String version;
    /**
     * Takes the unprefixed name from LanvoTixADEventType, for example "show".
     */
    public String eventType;
    public String wxMpType;
    /**
     * 服务端选择标识
     */
    public String selfTag;
}
