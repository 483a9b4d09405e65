/*
 * Plain v4 fragment base with no watermark list that builds a vertical LinearLayout root, placing
 * a navigation bar holder above the layout from getContentId.
 */
package com.zenvotia.agent.common.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvotia.agent.common.viewholder.SDChouNavigationHolder;
import com.zenvotia.base.fragment.BaseV4Fragment;

import lib.common.base.view.ViewUtil;

public abstract class SdCrmNavigationV4Fragment extends BaseV4Fragment {
    public SDChouNavigationHolder navigationHolder;

    @Override
    public View getContentView(LayoutInflater inflater) {
        LinearLayout thisLayout = new LinearLayout(getContext());
        // -1 is MATCH_PARENT, so the column fills its parent in both directions.
        thisLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        thisLayout.setOrientation(LinearLayout.VERTICAL);
        // Added first so the bar sits at the top; subclasses reach it through this public field
        // only after getContentView has run.
        navigationHolder = ViewUtil.create(SDChouNavigationHolder.class, thisLayout, mActivityContext);
        thisLayout.addView(navigationHolder.getView());
        thisLayout.addView(getLayoutInflater().inflate(getContentId(), thisLayout, false));
        return thisLayout;
    }
}
