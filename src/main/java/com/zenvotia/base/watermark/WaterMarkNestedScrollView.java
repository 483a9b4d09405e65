/*
 * NestedScrollView that paints a text watermark over its content and keeps the watermark in step
 * with the vertical scroll position passed to onScrollChanged.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import ui.watermark.TextWatermark;

/**
 * <p>
 * 带有背景水印文本的NestedScrollView
 * </p>
 */
public class WaterMarkNestedScrollView extends NestedScrollView {

    public TextWatermark waterMarkUtils;

    public WaterMarkNestedScrollView(Context context) {
        super(context);

        initWaterMark();
    }

    public WaterMarkNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initWaterMark();
    }

    public WaterMarkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWaterMark();
    }

    public void initWaterMark() {
        waterMarkUtils = new TextWatermark(this);
    }

    /**
     * The watermark is drawn after the children so it covers them.
     */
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
            // t is the new vertical scroll position in pixels, so the watermark offset follows the
            // content scroll exactly.
            waterMarkUtils.setOffset(t);
        }
    }

    /**
     * Never calls the NestedScrollView implementation, so a child asking to be brought on screen
     * does not make this view scroll. The result is true only for EditText children and false for
     * every other view.
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        if (child instanceof EditText) {
            return true;
        } else {
            return false;
        }
    }
}
