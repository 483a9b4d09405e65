/*
 * Shrinks a TextView's font until its text fits on one line. The view listens for global layout
 * passes, and after each pass that leaves the text wrapped it lowers the size by 1sp and sets it
 * again, which causes the next pass. The listener is added in the constructor and removed when the
 * view leaves its window.
 */
package com.zenvotia.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util2.DimensionUtils;

/**
 * 自适应文字大小的TextView
 */
@SuppressLint("AppCompatCustomView")
public class AdaptionSizeTextView extends TextView implements
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 自适应之后的文字大小
     */
    public float adaptedTextSize;

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Seeded from the current pixel text size after conversion by pxToSp, since
        // setTextSize(float) takes sp units; onGlobalLayout only ever lowers it, so text that
        // later becomes shorter is not enlarged again.
        adaptedTextSize = DimensionUtils.pxToSp(getTextSize());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getViewTreeObserver().isAlive()) {
            // 移除监听器
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // 超过一行，减小字号
        if (getLineCount() > 1 && adaptedTextSize > 1.0f) {
            // Each wrapped layout pass shrinks the text by 1sp; setTextSize triggers another
            // layout, so this repeats while the text still wraps and the size stays positive.
            adaptedTextSize = adaptedTextSize - 1.0f;
            setTextSize(adaptedTextSize);
        }
    }
}
