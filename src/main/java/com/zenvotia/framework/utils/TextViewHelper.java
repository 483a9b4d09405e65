/*
 * Predicts how many lines a TextView's text takes at a given width. It lays the text out with a
 * StaticLayout built from the view's own text, paint, spacing, padding and ellipsize settings.
 * getTextViewLines subtracts the compound padding, uses the builder on API 23 and later or the
 * deprecated constructor below that, and caps the result by the view's maxLines.
 */
package com.zenvotia.framework.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

/**
 * TextView的帮助工具
 */

public class TextViewHelper {

    /**
     * 获取TextView的行数，用于显示TextView的全部行数。
     *
     * @param textView 目标TextView
     * @param width    TextView的可用宽度
     */
    public static int getTextViewLines(TextView textView, int width) {

        // 1.获取文字需要显示的尺寸
        int textWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        // 2.StaticLayout来获取文字占用的行数
        int lines = 0;
        // The width passed in still includes padding: for example, width 500 with compound padding
        // 20 left and 30 right lays the text out at 450.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // M = 23
            StaticLayout staticLayout = getStaticLayout23(textView, textWidth);
            lines = staticLayout.getLineCount();

        } else {                                              // 低于 M
            StaticLayout staticLayout = getStaticLayout(textView, textWidth);
            lines = staticLayout.getLineCount();
        }

        // 3.同时设置的MaxLines是否达到限制值，选取制定的行数
        int maxLines = textView.getMaxLines();
        // A non-positive maxLines counts as no cap; 5 laid-out lines with maxLines 3 give 3, and
        // with maxLines Integer.MAX_VALUE give 5. The builder path is already given maxLines, but
        // the older constructor has no such parameter, so only this cap limits that path.
        if (maxLines <= 0 || maxLines > lines)
            return lines;

        return maxLines;
    }


    /**
     * 获取StaticLayout对象，后期用于StaticLayout.getLineCount() 来获取TextView的行数
     *
     * @param textWidth 为TextView的显示宽度
     */
    @SuppressWarnings("deprecation")
    public static StaticLayout getStaticLayout(TextView textView, int textWidth) {
        // The spacing arguments go multiplier then extra here, the reverse of the builder's
        // setLineSpacing, and the ellipsized width equals the layout width.
        return new StaticLayout(
                textView.getText(),          // 文字的来源
                0,
                textView.getText().length(), // 文字的长度
                textView.getPaint(),         // 文字的画笔
                textWidth,             // 文字的显示宽度
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(),
                textWidth              // 最大的显示宽度，我们统一用文字的显示宽度
        );
    }

    /**
     * （适用于Android6.0及以上）
     * 获取StaticLayout对象，后期用于StaticLayout.getLineCount() 来获取TextView的行数
     *
     * @param textWidth 为TextView的显示宽度
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static StaticLayout getStaticLayout23(TextView textView, int textWidth) {
        // A maxLines of -1 becomes Integer.MAX_VALUE, meaning no cap; text direction is fixed to
        // first-strong with a left-to-right fallback instead of being read from the view.
        final StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(
                textView.getText(),         // 文字的来源
                0,
                textView.getText().length(),// 文字的长度
                textView.getPaint(),        // 文字的画笔
                textWidth)            // 文字的显示宽度
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode getters and setters exist only from API 26, so this path, which
        // targets API 23, needs the extra check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            staticLayoutBuilder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is copied only from a view with an ellipsize mode and no KeyListener, with
        // the ellipsized width set to the layout width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            // 一般只设置Ellipsize的值，就会有省略号出现（前提是TextView含有占用的行数）
            staticLayoutBuilder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(textWidth);
        }
        return staticLayoutBuilder.build();
    }

}
