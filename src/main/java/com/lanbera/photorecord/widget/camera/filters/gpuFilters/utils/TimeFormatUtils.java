/*
 * Formats a millisecond count as zero-padded clock text, either hours:minutes:seconds or
 * minutes:seconds; leftover milliseconds below one second are dropped.
 */
package com.lanbera.photorecord.widget.camera.filters.gpuFilters.utils;

public class TimeFormatUtils {
    public static String formatMillisec(int millisec){
        String formatedTime = "";
        int second = millisec/1000;
        // Example: 3725000 ms is 3725 s and temp is 62 minutes, so hour 1, minute 2, second 5 give
        // "01:02:05"; hours of 100 or more print with more digits.
        int temp = second / 60;
        int hour = temp / 60;
        int minute = temp % 60;
        second = second % 60;
        if(hour < 10)
            formatedTime += "0" + hour + ":";
        else
            formatedTime += hour + ":";
        if(minute < 10)
            formatedTime += "0" + minute + ":";
        else
            formatedTime += minute + ":";
        if(second < 10)
            formatedTime += "0" + second;
        else
            formatedTime += second + "";
        return formatedTime;
    }
    public static String formatMillisecWithoutHours(int millisec){
        String formatedTime = "";
        int second = millisec/1000;
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        int minute = second / 60;
        second = second % 60;
        if(minute < 10)
            formatedTime += "0" + minute + ":";
        else
            formatedTime += minute + ":";
        if(second < 10)
            formatedTime += "0" + second;
        else
            formatedTime += second + "";
        return formatedTime;
    }
}
