package com.zenvotia.sdpersonal.common;

/**
 * Business lines; SDPersonalDataUtils selects each line's endpoints by this value.
 */
public enum BusinessType {
    TYPE_SD_BAO,
    /**健康业务*/
    TYPE_SD_HEALTH,
    TYPE_SD_RAISE,
    /**经纪人*/
    TYPE_SD_INSURER
}
