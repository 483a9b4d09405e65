/*
 * Plain holder for device and network details that LanvoTixCollecter.getSystemInfo fills field by
 * field; screen_density holds a width-by-height string such as "1080x2400", not a density number.
 */
package com.zenvotia.lanvotix.bean;

public class BuriedSystemInfo {

    /**
     * 操作系统版本
     */
    public int systemVersion;
    /**
     * 品牌
     */
    public String brand;
    /**
     * 型号
     */
    public String model;
    /**
     * Mac地址
     */
    public String mac;
    /**
     * IMEI.
     */
    public String imei;
    /**
     * oaid值.
     */
    public String oaid;
    /**
     * android_id.
     */
    public String androidid;
    /**
     * 链接类型
     */
    public String connectType;
    /**
     * 定制版本.
     */
    public String vendor_os_version;
    /**
     * 屏幕像素.
     */
    public String screen_density;
    /**
     * 运营商.
     */
    public String mobile_operator;

}
