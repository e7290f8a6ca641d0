/*
 * Chooses object or array parsing by the first character after trimming. Null input gives an empty
 * string, and text that fails to parse comes back trimmed.
 */
package com.lorvinix.lib.log

import com.elvishew.xlog.formatter.message.json.JsonFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON 日志缩进2格输出，不是合法 JSON 时原样输出
 */
class MyJsonFormatter : JsonFormatter {
    override fun format(data: String?): String {
        val json = data?.trim() ?: return ""
        return try {
            // Text such as "abc" matches neither branch and is returned unchanged.
            when {
                json.startsWith("{") -> JSONObject(json).toString(2)
                json.startsWith("[") -> JSONArray(json).toString(2)
                else -> json
            }
        } catch (e: JSONException) {
            json
        }
    }
}
