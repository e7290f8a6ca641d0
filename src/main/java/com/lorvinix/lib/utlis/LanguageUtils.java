/*
 * Keeps the app's language choice in MMKV and resolves text in that language. getLanguageLocale
 * reads the stored locale string, or the system locale when none is stored, and narrows it to one
 * of four supported locales. getLanguage, applyLanguage and getLocaleResources all start from that
 * result. getLocaleResources caches a Resources for the locale and rebuilds it when the choice
 * changes.
 */
package com.lorvinix.lib.utlis;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lorvinix.lib.App;
import com.lorvinix.lib.mmkv.MmkvManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * App 内语言切换：所选语言存 MMKV，文字按所选语言取资源。
 * 支持：英语、简体中文、繁体中文、日语，其他系统语言按英语处理。
 */
public class LanguageUtils {

    private static Locale resourcesLocale;
    private static Resources localeResources;

    /**
     * 当前 App 语言：已选择的，否则按系统语言
     */
    public static Locale getLanguageLocale() {
        String stored = MmkvManager.INSTANCE.getLanguageLocale();
        // Stored values come from Locale.toString, such as zh_TW, and parseLocale turns them back
        // into a Locale.
        Locale locale = TextUtils.isEmpty(stored) ? Locale.getDefault() : parseLocale(stored);
        return supportedLocale(locale);
    }

    /**
     * 接口、音频、文案使用的语言代码：en / zh / ft(繁体) / ja
     */
    public static String getLanguage() {
        Locale locale = getLanguageLocale();
        if (Common.CNLOCALE.equals(locale)) return "zh";
        if (Common.TWLOCALE.equals(locale)) return "ft";
        if (Common.JAPANLOCALE.equals(locale)) return "ja";
        return "en";
    }

    /**
     * 保存选择的语言并应用到 context 和 App
     */
    public static void updateLanguage(Context context, Locale locale) {
        MmkvManager.INSTANCE.setLanguageLocale(locale.toString());
        applyLanguage(context);
        // Both are updated because the given context and the application may each hold their own
        // Resources configuration.
        applyLanguage(App.Companion.getInstance());
    }

    /**
     * 把当前 App 语言设置到 context 的资源配置
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context) {
        Locale locale = getLanguageLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Returns early when the configuration already has this locale, so no update is made.
        if (locale.equals(configuration.locale)) return;
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLanguageString(int resId, Object... formatArgs) {
        Resources resources = getLocaleResources();
        // Without arguments plain getString is used, so a literal % in the text is not treated as
        // a format.
        return formatArgs.length == 0 ? resources.getString(resId) : resources.getString(resId, formatArgs);
    }

    /**
     * 服务端多语言字段：{"title_en":"..","title_zh":"..",...}，取当前语言，没有则取英语；
     * 不是 JSON 时原样返回
     */
    public static String castLanguage(String json, String prefix) {
        if (TextUtils.isEmpty(json)) return "";
        try {
            JSONObject object = new JSONObject(json);
            String text = object.optString(prefix + getLanguage());
            // optString gives "" for a missing key. For example, {"title_en":"Hi"} with prefix
            // title_ and language ja falls back to "Hi".
            return TextUtils.isEmpty(text) ? object.optString(prefix + "en") : text;
        } catch (JSONException e) {
            return json;
        }
    }

    private static synchronized Resources getLocaleResources() {
        Locale locale = getLanguageLocale();
        // Reads MMKV on every call but rebuilds only when the resolved locale differs from the
        // cached one. synchronized keeps the two static fields in step.
        if (localeResources == null || !locale.equals(resourcesLocale)) {
            Context app = App.Companion.getInstance();
            Configuration configuration = new Configuration(app.getResources().getConfiguration());
            configuration.setLocale(locale);
            localeResources = app.createConfigurationContext(configuration).getResources();
            resourcesLocale = locale;
        }
        return localeResources;
    }

    private static Locale parseLocale(String value) {
        String[] parts = value.split("_");
        // Only the first two parts are used, so zh_TW_#Hant becomes language zh with country TW.
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static Locale supportedLocale(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            boolean traditional = "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                    || "Hant".equals(locale.getScript());
            return traditional ? Common.TWLOCALE : Common.CNLOCALE;
        }
        if ("ja".equals(language)) return Common.JAPANLOCALE;
        // Every other language, French for example, is treated as English.
        return Common.ENGLISHLOCALE;
    }
}
