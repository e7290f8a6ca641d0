/*
 * Null-to-empty and formatting helpers, plus builders that return a SpannableString with one range
 * styled by a color, an absolute pixel size or an image.
 */
package com.lorvinix.lib.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 转成 ""，其他原样返回
     */
    public static String isEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String formatString(String format, Object... args) {
        // Formats with the default locale, so digits and decimal separators follow the device
        // language.
        return String.format(format, args);
    }

    /**
     * start 到 end 的文字设置颜色
     */
    public static SpannableString setSpanColor(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // start is inclusive and end exclusive, so setSpanColor("abc", 0, 1, c) colors only "a".
        // Indices outside the text throw IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * start 到 end 的文字设置大小(px)
     */
    public static SpannableString setSpanTextSize(String text, int start, int end, int size) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * start 到 end 的文字替换成图片
     */
    public static SpannableString setImageSpan(Context context, String text, int start, int end, Bitmap bitmap) {
        SpannableString span = new SpannableString(text);
        // The image is drawn in place of the characters from start to end, which stay in the text
        // for length and copying.
        span.setSpan(new ImageSpan(context, bitmap), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
