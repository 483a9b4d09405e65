/*
 * Common data object for every reported event: identity and version fields, the operation with its
 * page context, and channel and device info. The setters only assign. clone creates either a
 * BaseNo or a BusinessNo and copies each field by reference. BusinessNo, InitNo and LoginNo extend
 * this class with their own fields. The to/from paths and params and subChannel start as empty
 * strings rather than null, so they are stored as "" unless a caller replaces them.
 */
package com.zenvotia.report.bean.no;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class BaseNo implements Cloneable {
    /**
     * String keys that match the field names pageName, toPath, fromPath and testCode.
     */
    public static final String PAGE_NAME = "pageName";
    public static final String TO_PATH = "toPath";
    public static final String FROM_PATH = "fromPath";
    public static final String TEST_CODE = "testCode";

    /*
        基础参数
     */
    public String biz;
    public String actionType;
    /**
     * 当前收集器所在应用的版本号
     */
    public String appVersion;
    /**
     * 当前收集器版本号
     */
    public String sdkVersion;
    /**
     * 设备唯一识别码
     */
    public String deviceId;
    /**
     * 授权token信息
     */
    public String authorizationV2;
    /**
     * 使用过分享功能的用户的来源标识
     */
    public String userSourceId;
    /**
     * 使用过分享功能的用户的来源标识，同userSourceId一样都是上报当前页分享转化率的接口所需要携带的
     */
    public String shareSourceId;
    /**
     * 运营事件的发生时间
     */
    public long opTime;
    /**
     * 代表前端操作的细节对象，如：pageEnter, pageLeave, swipe, share, click
     *
     * @see BusinessNo.BusinessEventType
     */
    public String operation;
    /**
     * 操作的元素节点唯一标识
     */
    public String elementCode;
    /**
     * ABTest 测试信息
     */
    public List<AbTestItem> testCode;
    /**
     * 当前的访问id
     */
    public String visitId;
    /**
     * 当前访问对应的访问标识
     */
    public String visitDv;
    /**
     * 当前页名
     */
    public String pageName;
    /**
     * 目标页路径
     */
    public String toPath = "";
    /**
     * 目标页参数
     */
    public Object toParams = "";
    /**
     * 来源页路径
     */
    public String fromPath = "";
    /**
     * 来源页参数
     */
    public Object fromParams = "";

    /*
        初始化信息
     */
    // 存储渠道号
    public String channel;
    // 二级渠道
    public String subChannel = "";
    // 分享渠道：用于上报分享行为
    public String shareChannel;
    /**
     * BusinessNo.convert2Model reads connectType, battery_level and gateway_address from this
     * object, and skips all three when it is null.
     */
    public SystemInfo systemInfo;
    // 所在应用唯一标识对应平台
    public String platform;
    // 所在应用标识
    public String appKey;
    /**
     * Accepts any JSON element. BusinessNo.convert2Model serialises it with JsonUtils.toJson, and
     * BusinessDbBean parses it back with JsonObject as the target type.
     */
    public JsonElement extInfo;


    public BaseNo() {
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthorizationV2(String authorizationV2) {
        this.authorizationV2 = authorizationV2;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public void setExtInfo(JsonElement extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Accepts only a JsonObject, although the field is typed Object. BusinessDbBean.convert2Model
     * assigns the field directly with whatever it parsed.
     */
    public void setFromParams(JsonObject fromParams) {
        this.fromParams = fromParams;
    }

    public void setFromPath(String fromPath) {
        this.fromPath = fromPath;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setShareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setSystemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setTestCode(List<AbTestItem> testCode) {
        this.testCode = testCode;
    }

    /**
     * Same as setFromParams: narrower than the Object field it sets.
     */
    public void setToParams(JsonObject toParams) {
        this.toParams = toParams;
    }

    public void setToPath(String toPath) {
        this.toPath = toPath;
    }

    public void setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
    }

    public void setVisitDv(String visitDv) {
        this.visitDv = visitDv;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Does not call Object.clone. It picks the concrete class by instanceof and copies fields one
     * by one. An InitNo or LoginNo is therefore copied as a plain BaseNo that carries only the
     * fields listed here.
     */
    @Override
    public BaseNo clone() {
        BaseNo clone;

        // A BusinessNo must get a BusinessNo instance here, or the cast in BusinessNo.clone would
        // throw ClassCastException.
        if (this instanceof BusinessNo) {
            clone = new BusinessNo();
        } else {
            clone = new BaseNo();
        }

        clone.biz = this.biz;
        clone.actionType = this.actionType;
        clone.appVersion = this.appVersion;
        clone.sdkVersion = this.sdkVersion;
        clone.deviceId = this.deviceId;
        clone.authorizationV2 = this.authorizationV2;
        clone.userSourceId = this.userSourceId;
        clone.shareSourceId = this.shareSourceId;
        clone.operation = this.operation;
        clone.elementCode = this.elementCode;
        clone.opTime = this.opTime;
        // Shallow copy: the testCode list, both params objects and extInfo are shared with the
        // original, so mutating them through the clone changes the source as well.
        clone.testCode = this.testCode;
        clone.visitId = this.visitId;
        clone.visitDv = this.visitDv;
        clone.pageName = this.pageName;
        clone.toPath = this.toPath;
        clone.toParams = this.toParams;
        clone.fromPath = this.fromPath;
        clone.fromParams = this.fromParams;
        clone.channel = this.channel;
        clone.subChannel = this.subChannel;
        clone.shareChannel = this.shareChannel;
        // SystemInfo.clone is not called here, so the original and the clone share one SystemInfo.
        clone.systemInfo = this.systemInfo;
        clone.platform = this.platform;
        clone.appKey = this.appKey;
        clone.extInfo = this.extInfo;

        return clone;
    }

}
