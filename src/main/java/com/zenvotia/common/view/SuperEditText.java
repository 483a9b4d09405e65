/*
 * Extends AppCompatEditText with three parts that follow focus: a left icon that switches between
 * two drawables, a clear button on the right and a drawn underline whose colour changes. initData
 * reads the icons, their bounds, an optional cursor drawable and the line colours from XML
 * attributes. onFocusChanged and onTextChanged both call setDeleteIconVisible, which picks the
 * compound drawables and line colour. onTouchEvent clears the text when a tap ends on the right
 * drawable, then notifies any DeleteCallback.
 */
package com.zenvotia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

import app.core.common.Colors;
import app.resources.Styleable;
import app.util2.DimensionUtils;

public class SuperEditText extends AppCompatEditText {

    public Drawable leftClickDrawable;

    public Drawable leftUnclickDrawable;

    public Drawable deleteDrawable;

    public Paint linePaint;

    @DrawableRes
    public int leftUnclickIconResId, leftClickIconResId, deleteIconResId, cursorResId;

    public int leftX, leftY, leftWidth, leftHeight, deleteX, deleteY, deleteWidth, deleteHeight;

    public int linePosition, currentLineColor, lineColorClick, lineColorUnclick;

    public DeleteCallback deleteCallback;

    public SuperEditText(Context context) {
        super(context);
        initData(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context, attrs);
    }

    public final void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.SuperEditText);
        leftClickIconResId = typedArray.getResourceId(Styleable.SuperEditText_ic_left_click, 0);
        if (leftClickIconResId != 0) {
            leftClickDrawable = this.getResources().getDrawable(leftClickIconResId);
            // The x, y, width and height attributes are read as plain integers with no unit
            // conversion. setBounds takes them as left, top, right and bottom, so x 10 with width
            // 60 gives a drawable 50 px wide.
            leftX = typedArray.getInteger(Styleable.SuperEditText_left_x, 0);
            leftY = typedArray.getInteger(Styleable.SuperEditText_left_y, 0);
            leftWidth = typedArray.getInteger(Styleable.SuperEditText_left_width, 60);
            leftHeight = typedArray.getInteger(Styleable.SuperEditText_left_height, 60);
            leftClickDrawable.setBounds(leftX, leftY, leftWidth, leftHeight);
        }

        leftUnclickIconResId = typedArray.getResourceId(Styleable.SuperEditText_ic_left_unclick, 0);
        if (leftUnclickIconResId != 0) {
            leftUnclickDrawable = this.getResources().getDrawable(leftUnclickIconResId);
            // The unclick icon reuses the bounds read for the click icon; when no click icon is
            // configured, those fields are all 0.
            leftUnclickDrawable.setBounds(leftX, leftY, leftWidth, leftHeight);
        }

        this.deleteIconResId = typedArray.getResourceId(Styleable.SuperEditText_ic_delete, 0);
        if (deleteIconResId != 0) {
            deleteDrawable = this.getResources().getDrawable(deleteIconResId);
            deleteX = typedArray.getInteger(Styleable.SuperEditText_delete_x, 0);
            deleteY = typedArray.getInteger(Styleable.SuperEditText_delete_y, 0);
            deleteWidth = typedArray.getInteger(Styleable.SuperEditText_delete_width, 60);
            deleteHeight = typedArray.getInteger(Styleable.SuperEditText_delete_height, 60);
            deleteDrawable.setBounds(deleteX, deleteY, deleteWidth, deleteHeight);
        }

        // Before any focus change, the left slot shows the unclick icon.
        if (leftUnclickIconResId != 0) {
            this.setCompoundDrawables(leftUnclickDrawable, null, null, null);
        }

        cursorResId = typedArray.getResourceId(Styleable.SuperEditText_cursor, 0);
        if (cursorResId != 0) {
            try {
                // Sets TextView's private mCursorDrawableRes by reflection; any exception is
                // printed and the field is left as it was.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(this, cursorResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        int color = context.getResources().getColor(Colors.lineColor_click);
        int color1 = context.getResources().getColor(Colors.lineColor_unclick);
        lineColorClick = typedArray.getColor(Styleable.SuperEditText_lineColor_click, color);
        lineColorUnclick = typedArray.getColor(Styleable.SuperEditText_lineColor_unclick, color1);

        currentLineColor = lineColorUnclick;
        linePaint.setColor(currentLineColor);

        // linePosition is the underline's distance in pixels up from the bottom edge, defaulting
        // to 1.
        linePosition = typedArray.getInteger(Styleable.SuperEditText_line_position, 1 );

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(currentLineColor);
        int scrollX = getScrollX();
        int width = this.getMeasuredWidth();
        // The canvas is already shifted by the horizontal scroll, so extending the end by scrollX
        // keeps the line under the visible area while long text scrolls.
        canvas.drawLine(0, this.getMeasuredHeight() - linePosition, width + scrollX, this.getMeasuredHeight() - linePosition, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right compound drawable, which setDeleteIconVisible fills only when
            // the delete icon shows. The hit zone is that drawable's bounds width, measured in
            // from the right padding.
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                    && (event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width()))) {
                // Clearing the text fires onTextChanged with empty text, which hides the delete
                // icon again; the event still goes on to the superclass.
                setText("");
                if (deleteCallback != null) {
                    deleteCallback.onDelete();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The delete icon needs both focus and text, while the left icon and line colour need
        // focus only. Focused with text "ab", both icons show; after losing focus, only the
        // unclick icon shows and the delete icon is gone.
        setDeleteIconVisible(focused && length() > 0, focused);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setDeleteIconVisible(hasFocus() && text.length() > 0, hasFocus());
    }

    public void setDeleteIconVisible(boolean deleteVisible, boolean leftVisible) {
        Drawable left = null, delete = null;
        // leftVisible is dropped when no unclick icon is configured, so in that case the line
        // keeps lineColorUnclick even while focused.
        if (leftUnclickIconResId == 0) {
            leftVisible = false;
        }
        if (deleteIconResId == 0) {
            deleteVisible = false;
        }

        if (deleteVisible) {
            delete = deleteDrawable;
        }

        if (leftVisible) {
            left = leftClickDrawable;
        } else {
            left = leftUnclickDrawable;
        }

        // setCompoundDrawables uses the bounds set in initData rather than intrinsic sizes.
        this.setCompoundDrawables(left, null, delete, null);
        this.setCompoundDrawablePadding(DimensionUtils.dpToPx(10.0F));//此处调整文字到图标中间距

        currentLineColor = leftVisible ? lineColorClick : lineColorUnclick;

        this.invalidate();
    }

    public void setSuperEditEditTextCallback(DeleteCallback callback) {
        this.deleteCallback = callback;
    }

    public interface DeleteCallback {
        void onDelete();
    }
}
