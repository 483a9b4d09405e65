/*
 * FrameLayout base for a snackbar. It can take an elevation from its SnackbarLayout attributes and
 * consumes clicks. It forwards attach, detach and layout events to one listener of each kind, set
 * through its own setters. After the normal FrameLayout measure pass, it measures again every
 * child whose width is MATCH_PARENT so that the child fills the inner width.
 */
package com.zenvotia.base.widget.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.ui.base.R;

import ui.widget.listener.LayoutChangeListener;
import ui.widget.listener.OnViewAttachListener;

public class SnackBar$SnackBarBaseLayout extends FrameLayout {
    /**
     * Single listener slot: setOnAttachStateChangeListener replaces it, and null turns the attach
     * and detach callbacks off.
     */
    public OnViewAttachListener attachStateChangeListener;
    /**
     * Single listener slot, replaced by setOnLayoutChangeListener; null turns the layout callback
     * off.
     */
    public LayoutChangeListener onLayoutChangeListener;

    public SnackBar$SnackBarBaseLayout(Context context) {
        this(context, null);
    }

    public SnackBar$SnackBarBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
        // Elevation is set only when the attribute is present, so an unset attribute leaves the
        // view's default instead of forcing 0.
        if (a.hasValue(R.styleable.SnackbarLayout_elevation)) {
            ViewCompat.setElevation(this, a.getDimensionPixelSize(R.styleable.SnackbarLayout_elevation, 0));
        }
        a.recycle();
        // A clickable view consumes the touches it receives, so taps on the bar do not fall
        // through to views beneath it.
        setClickable(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.attachStateChangeListener != null) {
            this.attachStateChangeListener.onViewAttachedToWindow(this);
        }
        // Asks for window insets to be dispatched again now that the view belongs to a window.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.attachStateChangeListener != null) {
            this.attachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.onLayoutChangeListener != null) {
            // Runs after the children are laid out and passes only the new bounds; the changed
            // flag is not forwarded.
            this.onLayoutChangeListener.onLayoutChange(this, l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // Inner width available to children, e.g. a measured width of 1080 with 32 padding on each
        // side gives 1016.
        int availableWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // -1 is MATCH_PARENT. Such a child is measured again at exactly the inner width and at
            // its own measured height, so only its width changes.
            if (child.getLayoutParams().width == -1) {
                child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    public void setOnAttachStateChangeListener(OnViewAttachListener listener) {
        this.attachStateChangeListener = listener;
    }

    public void setOnLayoutChangeListener(LayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
    }
}
