/*
 * Converts between Unix seconds and text with SimpleDateFormat in the default locale and time
 * zone. getStringToDate goes through getTimeMills and divides by 1000, dropping any fraction of a
 * second.
 */
package com.lanbera.cutedogbot.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（秒）与日期字符串互转
 */
public class DateUtil {

    /**
     * 秒级时间戳按 pattern 格式化
     */
    public static String getDateToString(long seconds, String pattern) {
        // Example: 90 seconds with "mm:ss" gives "01:30" only in a time zone with a whole-hour
        // offset.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 日期字符串转秒级时间戳，解析失败为 0
     */
    public static long getStringToDate(String date, String pattern) {
        return getTimeMills(date, pattern) / 1000L;
    }

    /**
     * 日期字符串转毫秒时间戳，解析失败为 0
     */
    public static long getTimeMills(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            // 0 doubles as the failure value, so a failed parse cannot be told apart from the
            // epoch.
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static long getCurSecond() {
        return System.currentTimeMillis() / 1000L;
    }
}
