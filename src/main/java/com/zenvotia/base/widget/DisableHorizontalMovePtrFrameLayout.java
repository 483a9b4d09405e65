/*
 * A pull-to-refresh frame that stops reacting to drags which are mainly horizontal.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh frame that leaves horizontal drags to its content.
 */
public class DisableHorizontalMovePtrFrameLayout extends PtrFrameLayout {

    public DisableHorizontalMovePtrFrameLayout(Context context) {
        // Every constructor chains to the three-argument one, so the horizontal-move setting
        // applies whichever is used.
        this(context, null);
    }

    public DisableHorizontalMovePtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisableHorizontalMovePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableWhenHorizontalMove(true);
    }
}
