package com.zenvotia.sdhawkeye.internal.bean;

/**
 * des:
 * <p>
 * 额外数据对象
 */
public class HawkeyeExtInfo {
    /**
     *  String	authorizationV2
     */
    public String authorizationV2;
}
