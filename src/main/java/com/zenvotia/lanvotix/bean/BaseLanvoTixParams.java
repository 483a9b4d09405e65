package com.zenvotia.lanvotix.bean;

/**
 * 基础参数
 */
public class BaseLanvoTixParams {

    /**
     * 时间
     */
    public long opTime;
}
