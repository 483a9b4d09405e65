/*
 * Builds a refresh-list page whose root is a vertical LinearLayout with a navigation bar holder
 * stacked above the subclass's content layout. The watermark setup from the parent base class
 * still runs after binding.
 */
package com.zenvotia.agent.common.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvotia.agent.common.viewholder.SDChouNavigationHolder;

import lib.common.base.view.ViewUtil;

/**
 * 带刷新带导航栏的列表页面
 *
 */
public abstract class SdCrmNavRefreshRecyclerFragment extends SdCrmBaseRefreshRecyclerFragment {

    /**
     * Assigned only in getContentView, so it is null until that method has run.
     */
    public SDChouNavigationHolder navigationHolder;

    /**
     * 纵向排列导航栏和内容布局
     */
    @Override
    public View getContentView(LayoutInflater inflater) {
        LinearLayout  thisLayout = new LinearLayout(getContext());
        thisLayout.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        thisLayout.setOrientation(LinearLayout.VERTICAL);
        navigationHolder = ViewUtil.create(SDChouNavigationHolder.class, thisLayout, mActivityContext);
        thisLayout.addView(navigationHolder.getView());
        // Passing the parent with attachToRoot false gives the content the parent's layout params,
        // and the addView call attaches it exactly once.
        thisLayout.addView(getLayoutInflater().inflate(getContentId(), thisLayout, false));
        return thisLayout;
    }

}
