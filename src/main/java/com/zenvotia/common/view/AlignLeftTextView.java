/*
 * Draws its text one character at a time from the left edge, replacing TextView's own text drawing
 * whenever the text is non-empty. Each character advances the pen by its measured width. A new
 * line starts when the next character would overflow the width between the stored paddings, and
 * also at each newline character.
 */
package com.zenvotia.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AlignLeftTextView extends TextView {

    public int leftPadding;
    public int rightPadding;
    public Paint paint;

    public AlignLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is captured once here, so padding changed later is not used when drawing.
        leftPadding = getPaddingLeft();
        rightPadding = getPaddingRight();
        //设置画笔
        if (paint == null) {
            paint = getPaint();
            paint.setAntiAlias(true);
            paint.setColor(getCurrentTextColor());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        char[] text = getText().toString().toCharArray();
        if (text == null || text.length == 0) {
            //避免空数据的情况
            super.onDraw(canvas);
            return;
        }
        //计算基准线
        int mLineY = 1;
        // 计算每一行的间距
        float lineSpacingHeight = getLineHeight() - getTextSize();
        // 字符的位置X
        float textLocationX = 0;
        // 真实的宽度
        int canvasWidth = canvas.getWidth();
        float realWidth = canvasWidth - rightPadding - leftPadding;
        // 开始画每个字符
        float charWidth;
        for (int i = 0; i < text.length; i++) {
            // 当换行的时候 X坐标设置为0 y坐标加上linespacingHeight
            if (text[i] == '\n') {
                mLineY += 1;
                textLocationX = 0;
                continue;
            }
            charWidth = paint.measureText(text, i, 1);
            // 换行
            if (realWidth - textLocationX < charWidth) {
                mLineY += 1;
                textLocationX = 0;
            }
            canvas.drawText(text, i, 1, textLocationX + leftPadding, mLineY * getTextSize() + (mLineY - 1) * lineSpacingHeight, paint);
            textLocationX += charWidth;
        }
    }
}
