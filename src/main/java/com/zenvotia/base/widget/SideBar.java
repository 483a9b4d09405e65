/*
 * Draws a vertical index strip with one equal slot per entry in letters. A touch's y position maps
 * to a slot. That slot's letter is reported to the listener, shown in hintView and drawn
 * highlighted. Lifting the finger clears the highlight, hides the hint and makes the background
 * transparent. letters is static, so every SideBar shares one array.
 */
package com.zenvotia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.resources.Drawables;

public class SideBar extends View {

    // 触摸事件
    public OnTouchingLetterChangedListener listener;
    // 索引字母
    public static String[] letters = {"All", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no letter is highlighted.
     */
    public int selectedIndex = -1;
    public Paint paint = new Paint();

    public TextView hintView;


    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView mTextDialog) {
        this.hintView = mTextDialog;
    }


    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int i = event.getAction();
        float y = event.getY();
        int oldChoose = selectedIndex;
        // Reads the field into a local before use.
        OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Slot = y as a fraction of height times the letter count, truncated toward zero. Example:
        // height 840, y 100 gives 100 / 840 * 28 = 3.33, so slot 3, "C". y below the view gives a
        // slot past the end, which the bounds check rejects.
        int c = (int) (y / getHeight() * letters.length);

        // Every action other than ACTION_UP, including DOWN, MOVE and CANCEL, takes the default
        // branch.
        switch (i) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));

                selectedIndex = -1;
                invalidate();

                if (null != hintView) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(Drawables.base_bg_sidebar);

                // Fires only when the slot changes, so moving within one letter does not repeat
                // the callback.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        if (null != listener) {
                            listener.onTouchingLetterChanged(letters[c]);
                        }
                        if (null != hintView) {
                            hintView.setText(letters[c]);
                            hintView.setVisibility(View.VISIBLE);
                        }


                        selectedIndex = c;
                        invalidate();
                    }
                }

                break;
        }
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division, e.g. 840 / 28 gives 30px per letter.
        int singleHeight = height / letters.length;// 获取每一个字母的高度

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(30);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The text baseline sits at the bottom of slot i.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Reset clears the bold and white settings so they do not carry to the next letter.
            // The loop reapplies the base settings on each pass.
            paint.reset();// 重置画笔
        }

    }


    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
