/*
 * Shared locale constants for the supported languages, plus a mutable modelName string that starts
 * empty.
 */
package com.lorvinix.lib.utlis;

import java.util.Locale;

public class Common {
    /**
     * This field is public and non-final, so any code can overwrite it and every reader sees the
     * latest assignment.
     */
    public static String modelName = "";

    /**
     * ru
     */
    public static final Locale RULOCALE = new Locale("ru");

    /**
     * TW 繁体中文
     */
    public static final Locale TWLOCALE = Locale.TRADITIONAL_CHINESE;

    /**
     * CN 简体中文
     */
    public static final Locale CNLOCALE = Locale.SIMPLIFIED_CHINESE;

    /**
     * EN 英语
     */
    public static final Locale ENGLISHLOCALE = Locale.ENGLISH;

    /**
     * ja   日语
     */
    public static final Locale JAPANLOCALE = Locale.JAPAN;

    /**
     * DE   德国语言
     */
    public static final Locale GERMANYLOCALE = Locale.GERMANY;
}
