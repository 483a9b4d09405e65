/*
 * The contract for page indicators: subclasses draw the dots or marks and keep the selection in
 * step with setPageInfo and onPageChanged.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that shows how many pages there are and which one is selected.
 */
public abstract class PagerIndicator extends View {
    public int selectedIndex;

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives the total page count and the index selected first.
     */
    public abstract void setPageInfo(int pageCount, int currPageIndex);

    public abstract void onPageChanged(int pageIndex);

    public abstract int getSelectedPosition();

    public abstract void setSelectedPosition(int index);
}
