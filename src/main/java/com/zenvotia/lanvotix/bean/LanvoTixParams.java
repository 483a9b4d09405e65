/*
 * Carries one complete tracked event. The collector fills identity, device, version and
 * caller-supplied fields, then hands the object to AppLifeCycleHelper for page fields before it is
 * serialized to JSON and passed to TaskManager. Fields nobody sets stay null or zero, and opTime
 * comes from the base class.
 */
package com.zenvotia.lanvotix.bean;

import java.util.List;

public class LanvoTixParams extends BaseLanvoTixParams {

    /**
     * The string from the LanvoTixBIZ set at start-up, for example "sdb".
     */
    public String biz;
    /**
     * Holds the event name from LanvoTixEvent, such as "page_enter".
     */
    public String operation;
    /**
     * Filled from AppLifeCycleHelper.getVisitId() when the collector builds the event.
     */
    public String visitId;
    /**
     * 次数
     */
    public int visitDv;
    public String appKey;
    public LanvoTixBusssinesParams extInfo;
    public String platform;
    /**
     * 渠道
     */
    public String channel;
    /**
     * 唯一标识符
     */
    public String deviceId;
    /**
     * 系统信息
     */
    public BuriedSystemInfo systemInfo;

    /**
     * 页面名（中文）
     */
    public String pageName;
    /**
     * 页面id
     */
    public String pageId;
    public String appVersion;
    public String sdkVersion;
    /**
     * 用户登录信息
     */
    public String authorizationV2;
    public String userSourceId;
    public String shareSourceId;
    /**
     * 组件值
     */
    public String elementCode;
    /**
     * AB测试
     */
    public List<LanvoTixABTest> testCode;
    /**
     * The collector does not set toPath, toParams, fromPath or fromParams itself; only the later
     * AppLifeCycleHelper.setPageParams call could fill them.
     */
    public String toPath;
    public String toParams;
    public String fromPath;
    public String fromParams;
    /**
     * 区分不同的包
     */
    public String subChannel;
    /**
     * Every event built by createLanvoTixParams keeps this default, since that method never
     * assigns actionType.
     */
    public String actionType = "app-traffic";

    @Override
    public String toString() {
        // Unlike the JSON that report logs, this text includes authorizationV2; opTime from the
        // base class is not part of it.
        return "LanvoTixParams{" +
                "biz='" + biz + '\'' +
                ", operation='" + operation + '\'' +
                ", visitId='" + visitId + '\'' +
                ", visitDv=" + visitDv +
                ", appKey='" + appKey + '\'' +
                ", extInfo=" + extInfo +
                ", platform='" + platform + '\'' +
                ", channel='" + channel + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", systemInfo=" + systemInfo +
                ", pageName='" + pageName + '\'' +
                ", pageId='" + pageId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", authorizationV2='" + authorizationV2 + '\'' +
                ", userSourceId='" + userSourceId + '\'' +
                ", shareSourceId='" + shareSourceId + '\'' +
                ", elementCode='" + elementCode + '\'' +
                ", testCode=" + testCode +
                ", toPath='" + toPath + '\'' +
                ", toParams='" + toParams + '\'' +
                ", fromPath='" + fromPath + '\'' +
                ", fromParams='" + fromParams + '\'' +
                ", subChannel='" + subChannel + '\'' +
                ", actionType='" + actionType + '\'' +
                '}';
    }
}
