/*
 * Wraps four Gson instances that turn objects into JSON and back, all with HTML escaping off so
 * characters such as < and = stay literal. Serialization uses gson, requestGson (null fields
 * written) or debugGson (null fields written, pretty printed). Parsing returns null for empty
 * input or malformed JSON instead of throwing.
 */
package com.lorvinix.lib.utlis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Gson 封装：对象与 JSON 互转，解析失败返回 null
 */
public class JsonTricks {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson requestGson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /**
     * Numbers read into Object slots become Integer when they fit, otherwise Long, otherwise
     * Double: 3 gives Integer 3, 3000000000 gives a Long, and 1.5 fails parseLong and gives Double
     * 1.5.
     */
    private static final Gson mapGson = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(in -> {
        String number = in.nextString();
        try {
            long value = Long.parseLong(number);
            // The round trip through int detects overflow: 3000000000 casts to a different int, so
            // the Long is kept.
            return value == (int) value ? (Number) (int) value : (Number) value;
        } catch (NumberFormatException e) {
            return Double.parseDouble(number);
        }
    }).create();
    private static final Gson debugGson = new GsonBuilder().disableHtmlEscaping().serializeNulls().setPrettyPrinting().create();

    public static String getSimpleString(Object object) {
        return gson.toJson(object);
    }

    /**
     * 请求参数 JSON，null 字段也写出
     */
    public static String getRequestString(Object object) {
        return requestGson.toJson(object);
    }

    /**
     * 日志用，对象无法序列化时返回 toString
     */
    public static String getDebugSimpleString(Object object) {
        try {
            return debugGson.toJson(object);
        } catch (Exception e) {
            return String.valueOf(object);
        }
    }

    public static <T> T getSimpleObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T getSimpleObject(String json, Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 无类型的 map：整数读成 Integer（超出时 Long），调用方按 Int 判断
     */
    public static Map<String, Object> jsonToMap(String json, Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return mapGson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Type type) {
        // Relies on type describing a List; the generic return is unchecked.
        return getSimpleObject(json, type);
    }
}
