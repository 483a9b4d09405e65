package com.zenvotia.sdcommon.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Random;

/**
 * 类说明：数据解析类 <（String 类型转换）>
 */
public class SDDataParseUtils {

    /**
     * These parsers swallow every failure, including null and malformed input, and return 0 (or
     * defValue), so a real zero cannot be told from an error.
     */
    public static float parseFloat(String s) {
        float result = 0;

        try {
            result = Float.valueOf(s);
        } catch (Exception e) {
        }

        return result;
    }

    public static double parseDouble(String s) {
        double result = 0;

        try {
            result = Double.valueOf(s);
        } catch (Exception e) {
        }

        return result;
    }

    public static int parseInt(String s) {
        int result = 0;

        try {
            result = Integer.valueOf(s);
        } catch (Exception e) {
        }

        return result;
    }

    public static String parseString(Object obj) {
        String result = "";

        try {
            // A null obj becomes the text "null", not the empty default.
            result = String.valueOf(obj);
        } catch (Exception e) {
        }

        return result;
    }

    public static int parseInt(String s, int defValue) {
        int result = defValue;

        try {
            result = Integer.valueOf(s);
        } catch (Exception e) {
        }

        return result;
    }

    public static long parseLong(int i) {
        long result = 0;

        try {
            result = Long.valueOf(i);
        } catch (Exception e) {
        }

        return result;
    }

    public static long parseLong(String s) {
        long result = 0;

        try {
            result = Long.valueOf(s);
        } catch (Exception e) {
        }

        return result;
    }

    public static int parseIntForDouble(double d) {

        // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2; NaN gives 0 and out-of-range
        // values clamp to the int limits.
        return (int) d;

    }

    /**
     * 相除后截取一位小数
     *
     * @param x 总数
     * @param y 份数
     */
    public static String divisionTwoPlaces(int x, int y) {
        // Despite the name this keeps one decimal place: 7/2 gives "3.5". A zero y yields Infinity
        // or NaN, which BigDecimal rejects with an exception.
        return decimalPoint(((double) x) / y, 1);
    }

    /**
     * 相除后截取两位小数
     *
     * @param x 总数
     * @param y 份数
     */
    public static String divisionOnePlaces(int x, int y) {
        // Keeps two decimal places: 10/3 gives "3.33".
        return decimalPoint(((double) x) / y, 2);
    }

    /**
     * 小数点（多余位数直接舍去）
     *
     * @param value 值
     * @param place 位置,几位小数
     */
    public static String decimalPoint(double value, int place) {
        // Built from the double's shortest decimal text, so 0.29 truncated to two places
        // stays "0.29".
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        return bigDecimal.setScale(place, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * utf-8转码
     */
    public static String encodeUTF8(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // URLEncoder writes spaces as "+"; replacing them gives "%20", as used in URL paths.
            value = URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 按指定位数四舍五入
     */
    public static String rounding(double v, int scale) {
        BigDecimal bigDecimal = BigDecimal.valueOf(v);
        // Rounded from the double's shortest decimal text too, so 2.675 at scale 2 gives 2.68; the
        // result passes through double again, so trailing zeros are lost (1.50 prints "1.5").
        double value = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return parseString(value);
    }

    /**
     * 随机算法
     *
     * @param max 上限（不包含）
     */
    public static int random(int max) {
        Random rand = new Random();
        // max must be positive, otherwise nextInt throws; results range from 0 to max - 1.
        return rand.nextInt(max);
    }
}
