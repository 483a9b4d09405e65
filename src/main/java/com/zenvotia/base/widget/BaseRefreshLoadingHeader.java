/*
 * A TextView that the pull-to-refresh frame drives through PtrUIHandler callbacks. Each callback
 * swaps the text: pull-down on reset and prepare, refreshing on begin, and complete at the end.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.resources.StringResources;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header that tells in words what the pull will do.
 */
public class BaseRefreshLoadingHeader extends TextView implements PtrUIHandler {

    public BaseRefreshLoadingHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16dp of vertical padding converted to pixels, e.g. at density 2.5 it becomes (int) 40.0
        // = 40.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText(StringResources.base_refresh_loading_pull_down_to_refresh);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText(StringResources.base_refresh_loading_pull_down_to_refresh);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText(StringResources.base_refresh_loading_pull_down_to_refresh);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(StringResources.base_refresh_loading_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText(StringResources.base_refresh_loading_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The text only changes while the finger is down in the prepare state. Past the refresh
        // offset it reads release-to-refresh, and dragging back above that offset restores
        // pull-down.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            setText(indicator.isOverOffsetToRefresh() ? StringResources.base_refresh_loading_release_to_refresh
                    : StringResources.base_refresh_loading_pull_down_to_refresh);
        }
    }
}
