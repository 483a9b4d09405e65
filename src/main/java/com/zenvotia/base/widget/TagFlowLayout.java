/*
 * Lays children out left to right and wraps them into rows. onMeasure measures each child and
 * computes its {left, top, right, bottom} into childRects. It can right-align each row and can
 * stop at maxRowsNum rows. At that limit it removes the first child that would start the next row
 * and notifies overflowListener. onLayout then applies the stored rects. canAddView blocks
 * addView(View) after an overflow until removeAllViews resets it.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources.Styleable;
import app.resources.util.AppUtil;

public class TagFlowLayout extends ViewGroup {
    public int rowSpace, colSpace;

    /**
     * layoutFromRight shifts each finished row so its last child touches the right edge.
     */
    public boolean layoutFromRight, canAddView = true;

    /**
     * Values of 0 or below mean no row limit, since both checks require > 0.
     */
    public int maxRowsNum; // 最大行数

    public OnRowsOverflowListener overflowListener;

    /**
     * Indexed like the children; rebuilt on every measure pass.
     */
    public List<int[]> childRects;

    public TagFlowLayout(Context context) {
        super(context);
        // This constructor reads no attributes, so both spacings start at 0.
        initRects();
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    public final void initRects() {
        childRects = new ArrayList<>();
    }

    @Override
    public void addView(View child) {
        // Only this single-argument overload is gated by canAddView.
        if (canAddView) {
            super.addView(child);
        }
    }

    public final void parseAttributes(AttributeSet attrs) {
        initRects();
        TypedArray typedArray = AppUtil.getContext().obtainStyledAttributes(attrs, Styleable.TagFlowLayout);
        rowSpace = typedArray.getDimensionPixelSize(Styleable.TagFlowLayout_tag_flow_row_space, 0);
        colSpace = typedArray.getDimensionPixelSize(Styleable.TagFlowLayout_tag_flow_column_space, 0);
        typedArray.recycle();
    }

    public interface OnRowsOverflowListener {
        void onRowsOverflow(int maxChildCount);
    }

    /**
     * rowWidth includes a trailing colSpace after the row's last child, so colSpace is added back.
     * Example: width 300, children 100 and 80, colSpace 10 give rowWidth 200 and shift 110. The
     * children then sit at 110–210 and 220–300.
     */
    public final void shiftRects(int fromIndex, int endIndex, int rowWidth) {
        if (layoutFromRight) {
            int shiftDistance = getMeasuredWidth() - rowWidth + colSpace;
            for (int i = fromIndex; i < endIndex; i++) {
                int[] rect = childRects.get(i);
                rect[0] += shiftDistance;
                rect[2] += shiftDistance;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            // childRects can be shorter than the child list when measuring stopped early; children
            // without a rect are not laid out.
            if (childRects.size() <= i) {
                break;
            }
            int[] rect = childRects.get(i);
            child.layout(rect[0], rect[1], rect[2], rect[3]);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional measured size from the spec, so getMeasuredWidth() in the loop is the
        // width available for a row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec); // 先交给子view进行测量大小

        int maxWidth = 0, rowWidth = 0, colHeight = 0;
        int rowTop = 0; // 当前行的顶部位置
        int rowNum = 0, shiftStartIndex = 0, endIndex = 0;

        int i;

        childRects.clear();
        for (i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Heights carry rowSpace; one rowSpace is taken off the total at the end.
            int childHeight = child.getMeasuredHeight() + rowSpace;
            if (i == 0) {
                // Each row's height comes from the child that opens it.
                colHeight = childHeight;
            }

            boolean newRow = false;
            // This check matches the new-row check below, so the row count goes up only when the
            // row wraps.
            if (child.getMeasuredWidth() + rowWidth > getMeasuredWidth()) { // 超出宽度时换行
                rowNum++;

                // rowNum counts wraps. With maxRowsNum 2, the second wrap would open row 3, so
                // that child is removed and the loop stops. The listener gets i, the number of
                // children that fit. Clearing canAddView makes it fire once until removeAllViews.
                if (maxRowsNum > 0 && rowNum == maxRowsNum) {
                    removeView(child);
                    if (canAddView) {
                        canAddView = false;
                        if (overflowListener != null) {
                            overflowListener.onRowsOverflow(i);
                        }
                    }
                    break;
                } else {
                    canAddView = true;
                }

                if (child.getMeasuredWidth() + rowWidth > getMeasuredWidth()) { // 此刻才开始新的一行
                    // Closes the previous row before the new one starts.
                    shiftRects(shiftStartIndex, i, rowWidth);
                    newRow = true;
                    shiftStartIndex = i;
                    endIndex = i;
                    // colHeight is the total height of earlier rows plus their spacing, so it is
                    // the new row's top.
                    rowTop = colHeight;

                    rowWidth = 0;
                }
            }

            if (newRow) {
                colHeight += childHeight;
            }
            // Coordinates are relative to this view; padding is not added.
            childRects.add(new int[]{rowWidth, rowTop, rowWidth + child.getMeasuredWidth(),
                    rowTop + child.getMeasuredHeight()});
            rowWidth += child.getMeasuredWidth() + colSpace;
            // maxWidth also includes the trailing colSpace.
            maxWidth = rowWidth > maxWidth ? rowWidth : maxWidth;

            if (maxRowsNum > 0 && rowNum == maxRowsNum) {
                endIndex = i + 1;
                break;
            }
        }

        // Shifts the last row, which the loop never closes.
        shiftRects(shiftStartIndex, i, rowWidth); // 最多只显示若干行

        int height = 0;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (colHeight - rowSpace >= 0) {
            // With no children colHeight is 0 and the height stays 0.
            height = colHeight - rowSpace;
        }

        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(widthMeasureSpec) :
                maxWidth, height);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // After clearing, addView is allowed again.
        canAddView = true;
    }

    public void setColSpace(int colSpace) {
        this.colSpace = colSpace;
    }

    public void setLayoutFromRight(boolean layoutFromRight) {
        this.layoutFromRight = layoutFromRight;
    }

    public void setMaxRowsNum(int maxRowsNum) {
        this.maxRowsNum = maxRowsNum;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

}
