/*
 * Draws a horizontal row of circles, one per page, with the circle at selectedIndex (inherited
 * from PagerIndicator) in its own color and radius. XML attributes set the radii, colors, spacing
 * and style. setPageInfo, onPageChanged and setSelectedPosition only record the count or the
 * selection and call invalidate, so onDraw repaints from these fields. onMeasure sizes the view
 * with the same spacing rules that onDraw uses. Each spacing rule keeps the selected circle inside
 * that width. With centerFixed, circle centers sit a fixed interval apart; otherwise interval is
 * the gap between neighbouring circle edges.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.resources.Styleable;
import app.resources.util.AppUtil;

public class RoundSpotPagerIndicator extends PagerIndicator {
    public int pageCount; // 总页数

    public int selectedColor, unselectedColor; // "选中"和"未选中"点的颜色

    public int interval; // 相邻点的间隔距离

    public int selectedRadius, unselectedRadius; // "选中"和"未选中"点的半径

    public Paint paint;

    /**
     * Chooses between the two spacing rules in onDraw and onMeasure.
     */
    public boolean centerFixed; // 是否固定相邻点中心的间隔距离

    /**
     * 0 draws filled circles; any other value draws rings ringThickness wide.
     */
    public int indicatorType;

    public int ringThickness; // 环形指示器粗细

    /**
     * When false, a single page draws nothing.
     */
    public boolean singlePageVisible;

    public RoundSpotPagerIndicator(Context context) {
        super(context);
        // Without attributes every size and color stays 0, so circles have radius 0 until the
        // public fields are set.
        initAttributes(null);
    }

    public RoundSpotPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RoundSpotPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void setPageInfo(int pageCount, int currPageIndex) {
        this.pageCount = pageCount;
        selectedIndex = currPageIndex;
        invalidate();
    }

    @Override
    public void onPageChanged(int pageIndex) {
        selectedIndex = pageIndex;
        invalidate();
    }

    @SuppressWarnings("deprecation")
    public final void initAttributes(AttributeSet attrs) {
        // Paint must exist before the first onDraw, so both paths create it.
        if (attrs == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            return;
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.RoundSpotPagerIndicator);

        // Defaults are dp converted to pixels, rounded by adding 0.5 before truncation, e.g. 2.5dp
        // at density 3 is 7.5 + 0.5, giving 8px.
        selectedRadius = typedArray.getDimensionPixelSize(Styleable.RoundSpotPagerIndicator_rspi_selected_radius,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm) + 0.5));

        unselectedRadius = typedArray.getDimensionPixelSize(Styleable.RoundSpotPagerIndicator_rspi_unselected_radius,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, dm) + 0.5));

        selectedColor = typedArray.getColor(Styleable.RoundSpotPagerIndicator_rspi_selected_color,
                AppUtil.getColor(android.R.color.black));

        unselectedColor = typedArray.getColor(Styleable.RoundSpotPagerIndicator_rspi_unselected_color,
                AppUtil.getColor(android.R.color.darker_gray));

        interval = typedArray.getDimensionPixelSize(Styleable.RoundSpotPagerIndicator_rspi_interval,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm) + 0.5));

        ringThickness = typedArray.getDimensionPixelSize(Styleable.RoundSpotPagerIndicator_rspi_ring_thickness,
                (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm) + 0.5));

        centerFixed = typedArray.getBoolean(Styleable.RoundSpotPagerIndicator_rspi_center_fixed, false);

        indicatorType = typedArray.getInt(Styleable.RoundSpotPagerIndicator_rspi_indicator_type, 0);

        singlePageVisible = typedArray.getBoolean(Styleable.RoundSpotPagerIndicator_rspi_single_page_visible, false);


        // Example: both radii 8 and interval 5 raises interval to 16, so neighbouring centers are
        // at least the two radii apart.
        int sumRadius = selectedRadius + unselectedRadius;
        if (centerFixed && interval < sumRadius) {
            interval = sumRadius; // 两个半径必须要相切,所以间隔距离必须要>=指示器的实际size
        }

        // Recycled only after every attribute has been read.
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getSelectedPosition() {

        return selectedIndex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for zero or negative counts.
        if (pageCount <= 0 || (pageCount == 1 && !singlePageVisible)) {
            return;
        }

        paint.setStyle(indicatorType == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        // Vertical middle of the area inside the top and bottom padding.
        int centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        int start = getPaddingStart();
        if (centerFixed) {
            int maxRadius = Math.max(selectedRadius, unselectedRadius);
            // Centers do not depend on the selection: center i is maxRadius + interval * i. With
            // maxRadius 8 and interval 16 the centers are 8, 24 and 40. The i == 0 branch gives
            // the same value.
            for (int i = 0; i < pageCount; i++) {
                int centerX;
                int radius = maxRadius;
                if (i == 0) {
                    centerX = radius;
                } else {
                    centerX = radius + interval * i;
                }

                radius = (i == selectedIndex) ? selectedRadius : unselectedRadius; // 确定最终半径
                int color = (i == selectedIndex) ? selectedColor : unselectedColor;
                paint.setColor(color);
                // Stroke width only shapes the circle in STROKE style, where it is ringThickness.
                float strokeWidth = indicatorType == 0 ? radius : ringThickness;
                paint.setStrokeWidth(strokeWidth);

                canvas.drawCircle(centerX + start, centerY, radius, paint);
            }
        } else {
            int centerX;
            for (int i = 0; i < pageCount; i++) {
                // Circles before the selection step by one unselected diameter plus interval. The
                // selected circle starts at the same step and is centered one selectedRadius in.
                // Later circles are pushed right by the selected diameter. Example:
                // unselectedRadius 4, selectedRadius 6, interval 5, selection 1 gives centers 4,
                // 19 and 34. The edges are 0–8, 13–25 and 30–38, so each gap is 5.
                if (i < selectedIndex) {
                    centerX = unselectedRadius + (unselectedRadius * 2 + interval) * i;
                } else if (i == selectedIndex) {
                    centerX =  (unselectedRadius * 2 + interval) * i + selectedRadius;
                } else {
                    // Sums i-1 unselected diameters, i intervals, the selected diameter, and one
                    // unselectedRadius.
                    centerX = ((i - 1) * unselectedRadius * 2) + interval * i + unselectedRadius + selectedRadius * 2;
                }

                int radius = (i == selectedIndex) ? selectedRadius : unselectedRadius; // 确定最终半径
                int color = (i == selectedIndex) ? selectedColor : unselectedColor;
                paint.setColor(color);
                float strokeWidth = indicatorType == 0 ? radius : ringThickness;
                paint.setStrokeWidth(strokeWidth);

                canvas.drawCircle(centerX + start, centerY, radius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Wrap width is only computed when the parent does not fix it; EXACTLY keeps the given
        // size.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            int totalWidth = 0;
            if (pageCount != 0) {
                if (centerFixed) {
                    // Last center plus the larger radius on each side. With 3 pages, interval 16
                    // and radius 8 this gives 32 + 16 = 48, the right edge of the circle at 40.
                    totalWidth = (pageCount - 1) * interval + Math.max(selectedRadius, unselectedRadius) * 2;
                } else {
                    // Matches the variable layout: 3 pages with radii 4 and 6 and interval 5 give
                    // 2 * 13 + 12 = 38, the last circle's right edge.
                    totalWidth = (pageCount - 1) * (unselectedRadius * 2 + interval) + selectedRadius * 2;
                }
            }
            widthSize = totalWidth + getPaddingLeft() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            // Tall enough for the larger diameter.
            heightSize = Math.max(2 * selectedRadius, 2 * unselectedRadius) + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void setSelectedPosition(int index) {
        this.selectedIndex = index;
        invalidate();
    }
}
