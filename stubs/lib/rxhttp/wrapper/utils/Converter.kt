// Stand-in for RxHttp's Converter (library not served): turns an okhttp answer into a typed object with Gson.
// A String field takes any JSON value as its text, so an envelope's "data" can be read as raw JSON.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException

object Converter {
    private val anyAsString = object : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String?) {
            out.value(value)
        }

        override fun read(reader: JsonReader): String? = when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); null }
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> JsonParser.parseReader(reader).toString()
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }
    }

    @JvmStatic
    val gson: Gson = GsonBuilder().serializeNulls().registerTypeAdapter(String::class.java, anyAsString).create()

    @JvmStatic
    @Throws(IOException::class)
    fun <T> convertTo(response: Response, rawType: Type, vararg types: Type): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val text = response.body?.string() ?: ""
        val type = if (types.isEmpty()) rawType
        else `$Gson$Types`.newParameterizedTypeWithOwner(null, rawType, *types)
        @Suppress("UNCHECKED_CAST")
        if (type == String::class.java) return text as T
        return gson.fromJson<T>(text, type) ?: throw IOException("empty answer from ${response.request.url}")
    }
}
