/*
 * Colors every regex match of an expression within a text and sets the result on a TextView.
 */
package com.zenvotia.sdcommon.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 匹配关键字
 *
 */
public class MatchExpressionUtils {


    public static void setLight(TextView mTxPack, String name, String expression, int color){
        // An empty name or expression sets the name as plain text with no spans.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(expression)){
            mTxPack.setText(name);
            return;
        }
        SpannableString spannableString = new SpannableString(name);
        // expression is a regular expression, not a literal, so characters such as . or ( keep
        // their regex meaning; for the name "apple pie" and the expression "p", three characters
        // are colored.
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan( new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTxPack.setText(spannableString);
    }
}
