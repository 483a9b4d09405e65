package com.zenvotia.sdcommon.report;

import com.zenvotia.lanvotix.BuriedPointer;

/**
 * Static facade that forwards each ad event unchanged to BuriedPointer; it adds no validation, so
 * null or empty ids pass straight through.
 */
public class SDTrackAdvertData {

    /**
     * 广告请求
     *
     * @param bid     此广告子系统id
     * @param bportal 此广告入口id
     * @param blabel  此广告id
     * @param typeid  此广告的实现
     * @param palcmid 此广告对应第三方plcaid
     * @param plcmid  此广告对应第三方reqid
     */
    public static void request(String bid, String bportal, String blabel, String typeid,
                               String palcmid, String plcmid) {
        BuriedPointer.adRequest(bid, bportal, blabel, typeid, palcmid, plcmid);
    }

    /**
     * 广告展示
     *
     * @param bid     此广告子系统id
     * @param bportal 此广告入口id
     * @param blabel  此广告id
     * @param typeid  此广告的实现
     * @param palcmid 此广告对应第三方plcaid
     * @param plcmid  此广告对应第三方reqid
     */
    public static void show(String bid, String bportal, String blabel, String typeid,
                            String palcmid, String plcmid) {
        BuriedPointer.adShow(bid, bportal, blabel, typeid, palcmid, plcmid);
    }

    /**
     * 广告点击
     *
     * @param bid     此广告子系统id
     * @param bportal 此广告入口id
     * @param blabel  此广告id
     * @param typeid  此广告的实现
     * @param palcmid 此广告对应第三方plcaid
     * @param plcmid  此广告对应第三方reqid
     */
    public static void click(String bid, String bportal, String blabel, String typeid,
                             String palcmid, String plcmid) {
        BuriedPointer.adClick(bid, bportal, blabel, typeid, palcmid, plcmid);
    }

    public static void error(String msg) {
        // The second argument is always an empty string, so callers can only supply the message.
        BuriedPointer.adError(msg, "");
    }
}
