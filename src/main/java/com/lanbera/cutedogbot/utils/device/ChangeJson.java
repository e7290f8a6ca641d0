/*
 * Reads one string field from JSON text, giving null when the text does not parse or the key is
 * absent.
 */
package com.lanbera.cutedogbot.utils.device;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeJson {
    public static String getString(String data, String result) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 无法解析时返回 null
        if (jsonObject == null) {
            return null;
        }
        // A number value also comes back as text, e.g. {"n":5} with key n gives "5".
        return jsonObject.optString(result, null);
    }
}
