/*
 * A startup report record that extends BaseNo with system, network, carrier, device and location
 * details, all held as strings. Its connectType is separate from the inherited
 * systemInfo.connectType, and BaseNo.clone does not copy any of these fields.
 */
package com.zenvotia.report.bean.no;

public class InitNo extends BaseNo {
    /**
     * 系统版本号
     */
    public String systemVersion;
    /**
     * 联网方式
     */
    public String connectType;
    /**
     * 移动运营商
     */
    public String teleCarrier;
    /**
     * 手机品牌
     */
    public String brand;
    /**
     * 手机型号
     */
    public String model;
    /**
     * 启动时间
     */
    public String startTime;
    /**
     * 手机分辨率
     */
    public String scale;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 城市
     */
    public String city;

    public InitNo() {
    }
}
