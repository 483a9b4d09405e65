package com.zenvotia.lanvotix.listener;

import com.zenvotia.lanvotix.bean.LanvoTixParams;

import java.util.List;

/**
 * 监听埋点上报的结果
 */
public interface LanvoTixReportListener {

    /**
     * 监听埋点上报的结果
     * @param lanvoTixParams ：埋点的相关参数
     */
    void onLanvoTixReportListener(List<LanvoTixParams> lanvoTixParams);
}
