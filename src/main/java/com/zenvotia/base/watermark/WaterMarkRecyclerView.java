/*
 * RecyclerView that paints a text watermark over its items and moves it by a running total of
 * scroll deltas, since onScrolled reports per-step changes rather than an absolute position.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import ui.watermark.TextWatermark;

public class WaterMarkRecyclerView extends RecyclerView {

    public TextWatermark waterMarkUtils;


    /**
     * Sum of every vertical delta seen since the view was created; for example, scrolling down 30
     * pixels and then up 10 leaves 20, which is passed to the watermark.
     */
    public int scrollOffset = 0;

    public WaterMarkRecyclerView(Context context) {
        super(context);

        initWaterMark();
    }

    public WaterMarkRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initWaterMark();
    }

    public WaterMarkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWaterMark();
    }

    public final void initWaterMark() {
        waterMarkUtils = new TextWatermark(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the items so the watermark stays on top.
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
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        scrollOffset += dy;
        if (null != waterMarkUtils) {
            waterMarkUtils.setOffset(scrollOffset);
        }
    }
}
