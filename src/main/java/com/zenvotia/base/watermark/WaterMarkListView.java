/*
 * ListView that paints a text watermark over its rows and shifts the watermark as the list
 * scrolls. Every constructor creates the TextWatermark. dispatchDraw paints it after the children
 * so it sits on top, and onScrollChanged feeds it an estimated pixel scroll distance.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import ui.watermark.TextWatermark;

public class WaterMarkListView extends ListView {

    public TextWatermark waterMarkUtils;

    public WaterMarkListView(Context context) {
        super(context);

        initWaterMark();
    }

    public WaterMarkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initWaterMark();
    }

    public WaterMarkListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWaterMark();
    }

    /**
     * Estimates how far the list has scrolled from the first visible row: its position times its
     * height, plus how far it sits above the top edge. For example, position 3, height 100 and top
     * -40 give 3 * 100 + 40 = 340. With no children it returns 0.
     */
    private int getScrollHeight()
    {
        View firstView = getChildAt(0);
        if (firstView != null) {
            int index = getFirstVisiblePosition();
            int height = firstView.getHeight();
            int top = -firstView.getTop();

            Log.i("waterlist", "" + (index * height + top));
            return index * height + top;
        }
        return 0;
    }

    public final void initWaterMark() {
        waterMarkUtils = new TextWatermark(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (null != waterMarkUtils) {
            waterMarkUtils.drawWatermark(canvas);
        }
    }


    public void setWaterMarkText(String text)
    {
        if (null != waterMarkUtils) {
            waterMarkUtils.setText(text);
        }
    }

    public TextWatermark getWaterMarkDrawUtils() {
        return waterMarkUtils;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (null != waterMarkUtils) {
            waterMarkUtils.setOffset(getScrollHeight());
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        super.setOnScrollListener(l);
    }
}
