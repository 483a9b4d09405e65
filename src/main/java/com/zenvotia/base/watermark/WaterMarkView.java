/*
 * Plain view whose only drawn content is a text watermark; the text is set through
 * setWaterMarkText and painted in onDraw.
 */
package com.zenvotia.base.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import ui.watermark.TextWatermark;

/**
 * Title: 带水印的view
 */
public class WaterMarkView extends View {

    public TextWatermark waterMarkUtils;

    public WaterMarkView(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0, so both constructors end in the one that creates
        // the watermark.
        this(context, attrs, 0);
    }

    public WaterMarkView(Context context,
                            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initWaterMark();
    }

    public final void initWaterMark() {
        waterMarkUtils = new TextWatermark(this);
    }

    public TextWatermark getWaterMarkDrawUtils() {
        return waterMarkUtils;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Does not call the View implementation, so the watermark is the only thing onDraw paints
        // here.
        if (null != waterMarkUtils) {
            waterMarkUtils.drawWatermark(canvas);
        }
    }

    public void setWaterMarkText(String text) {
        if (null != waterMarkUtils) {
            waterMarkUtils.setText(text);
        }
    }
}
