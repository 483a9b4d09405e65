/*
 * Names business lines by short string codes; the collector reads getBiz() from the instance that
 * BuriedPointer.getBiz() returns and writes it into each event's biz field.
 */
package com.zenvotia.lanvotix.bean;

/**
 * 业务线，用于区分各自的业务线
 */
public class LanvoTixBIZ {

    /**
     * 业务线
     * biz 区分大业务线的上报
     */
    public static LanvoTixBIZ BIZ_HZ = createBIZ("hz");
    public static LanvoTixBIZ BIZ_SDB = createBIZ("sdb");
    public static LanvoTixBIZ BIZ_CF = createBIZ("cf");
    public static LanvoTixBIZ BIZ_ZD = createBIZ("zd");
    public static LanvoTixBIZ BIZ_HEALTH = createBIZ("health");
    public static LanvoTixBIZ BIZ_BROKER = createBIZ("broker");
    public static LanvoTixBIZ BIZ_CGZX = createBIZ("cgzx");

    public String biz;


    public LanvoTixBIZ(String biz) {
        this.biz = biz;
    }


    /**
     * Returns a new instance on every call, so compare values by their getBiz strings, not by
     * identity.
     */
    public static LanvoTixBIZ createBIZ(String biz) {
        return new LanvoTixBIZ(biz);
    }


    public String getBiz() {
        return biz;
    }
}
