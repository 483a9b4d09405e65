/*
 * A device and network snapshot attached to a report through BaseNo.systemInfo. Only connectType,
 * battery_level and gateway_address are persisted, each in its own column of the business table.
 */
package com.zenvotia.report.bean.no;

public class SystemInfo implements Cloneable {
    /**
     * 品牌
     */
    public String brand;
    /**
     * 机型
     */
    public String model;
    /**
     * 联网类型
     */
    public String connectType;
    /**
     * 电池电量
     */
    public String battery_level;
    /**
     * 运营商
     */
    public String mobile_operator;
    /**
     * 网关地址
     */
    public String gateway_address;
    /**
     * 屏幕分辨率
     */
    public String screen_density;
    /**
     * 系统版本号
     */
    public String vendor_os_version;
    /**
     * IMEI标识
     */
    public String imei;
    /**
     * MAC地址
     */
    public String mac_address;

    public String systemVersion;

    /**
     * Builds a new instance instead of calling super.clone, so it cannot throw
     * CloneNotSupportedException. It copies all eleven fields, and because they are strings the
     * copy is independent of the original.
     */
    @Override
    public SystemInfo clone() {
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.brand = this.brand;
        systemInfo.model = this.model;
        systemInfo.connectType = this.connectType;
        systemInfo.battery_level = this.battery_level;
        systemInfo.mobile_operator = this.mobile_operator;
        systemInfo.gateway_address = this.gateway_address;
        systemInfo.screen_density = this.screen_density;
        systemInfo.vendor_os_version = this.vendor_os_version;
        systemInfo.imei = this.imei;
        systemInfo.mac_address = this.mac_address;
        systemInfo.systemVersion = this.systemVersion;

        return systemInfo;
    }
}
