package com.zenvotia.sdhawkeye.internal.bean;

/**
 * des:
 * <p>
 * HawkeyeParams 请求实体
 */
public class HawkeyeParams {
    /**
     * 	项目标识
     */
    public String projectId;
    /**
     * 	业务标识
     */
    public String biz;
    /**
     * String	设备唯一标识 androidID
     */
    public String selfTag;
    /**
     * 	String	app
     */
    public String platform;
    /**
     * 	String	sdk版本号
     */
    public String sdkVersion;
    /**
     * 	String	系统信息
     */
    public String systemInfo;
    /**
     * 	String	额外信息
     */
    public String extInfo;
}
