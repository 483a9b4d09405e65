/*
 * Refresh-list fragment base that, after binding, applies WaterMarkHelper to the recycler view's
 * watermark drawer.
 */
package com.zenvotia.agent.common.frag;

import com.zenvotia.base.fragment.BaseRefreshRecyclerFragment;
import com.zenvotia.base.watermark.WaterMarkRecyclerView;

import lib.common.app.util.watermark.WaterMarkHelper;

/**
 * 带水印列表的刷新页面基类
 */
public abstract class SdCrmBaseRefreshRecyclerFragment extends BaseRefreshRecyclerFragment {

    @Override
    public void afterBind() {
        super.afterBind();
        // The cast requires the recycler view to be a WaterMarkRecyclerView; any other type throws
        // ClassCastException here.
        WaterMarkHelper.apply(((WaterMarkRecyclerView) this.getRecyclerView()).getWaterMarkDrawUtils());
    }
}
