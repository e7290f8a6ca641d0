/*
 * Formats millisecond timestamps in the device's default time zone and locale;
 * getFriendlyTimeSpanByNow chooses between a relative phrase from DateUtils and a plain date.
 */
package com.lanbera.cutedogbot.utils;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间格式化
 */
public class TimeUtils {

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 一天内显示“几分钟前/几小时前”，更早显示日期 yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        // The cutoff is 24 hours elapsed, not the calendar day: a time 23 hours back, even if it
        // was yesterday, still reads relatively, and a future time also takes this branch.
        if (now - millis < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }
}
