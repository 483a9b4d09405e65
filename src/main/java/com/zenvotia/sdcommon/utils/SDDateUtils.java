/*
 * Converts between epoch milliseconds and date text using SimpleDateFormat patterns, and spells
 * out a duration with Chinese unit names.
 */
package com.zenvotia.sdcommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SDDateUtils {

    /**
     * 时间戳按指定格式转换为string字符串
     */
    public static String formatLongToDate(long time, String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        return formatter.format(date);
    }

    public static long formatDateToLong(String dateS, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Starts as the current time, so an unparsable string returns now instead of failing.
        Date date = new Date();
        try {
            date = format.parse(dateS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatTimeToDay(Long ms) {

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit takes what remains after the larger ones; 90061001 ms gives 1天1小时1分1秒1毫秒.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Zero units are skipped, so 60000 gives 1分 and 0 gives an empty string.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        return sb.toString();
    }
}
