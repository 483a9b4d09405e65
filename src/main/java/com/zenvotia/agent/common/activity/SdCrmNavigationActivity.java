/*
 * Variant of the base activity that puts a navigation bar above the screen's content.
 * getContentView nests a vertical LinearLayout inside the full-size wrapper and attaches the
 * navigation holder to it. It then inflates the getContentId layout below the bar and finally
 * attaches the loading holder to the outer wrapper.
 */
package com.zenvotia.agent.common.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenvotia.agent.common.viewholder.SDChouNavigationHolder;

import ui.view.BaseView;

public abstract class SdCrmNavigationActivity extends SdCrmBaseActivity {

    @Override
    public View getContentView() {
        initFrameWrapper();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout childWrapper = new LinearLayout(getBaseContext());
        childWrapper.setLayoutParams(params);
        childWrapper.setOrientation(LinearLayout.VERTICAL);
        frameWrapper.addView(childWrapper);
        // Attached before the content is inflated, so it becomes the first child of the vertical
        // column and the bar sits on top.
        SDChouNavigationHolder navigationHolder = BaseView.createAndAttach(SDChouNavigationHolder.class, childWrapper, true, lifecycleDelegate);
        LayoutInflater.from(getBaseContext()).inflate(getContentId(), childWrapper, true);
        // The holder is attached to frameWrapper, not to the column, so it sits beside the whole
        // column, navigation bar included.
        loadingHolder = createLoadingHolder();
        return frameWrapper;
    }

    @Override
    public boolean isStatusBarTransparent() {
        // Same test as the base class: true only when the window's adjust mode is ADJUST_RESIZE.
        return (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }
}
