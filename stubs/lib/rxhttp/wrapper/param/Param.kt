// Stand-in for RxHttp's request params (library not served): url, method, headers and the body kinds
// (none, form/multipart, JSON object, JSON array), built into an okhttp Request.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.utils.Converter

abstract class Param(val url: String, val method: String) {
    val headers = Headers.Builder()

    abstract fun add(key: String, value: Any?)

    protected abstract fun body(): RequestBody?

    open fun buildRequest(): Request = Request.Builder().url(url).headers(headers.build()).method(method, body()).build()
}

class NoBodyParam(url: String, method: String) : Param(url, method) {
    private val query = ArrayList<Pair<String, String>>()

    override fun add(key: String, value: Any?) {
        if (value != null) query.add(key to value.toString())
    }

    override fun body(): RequestBody? = null

    override fun buildRequest(): Request {
        val b = url.toHttpUrl().newBuilder()
        query.forEach { b.addQueryParameter(it.first, it.second) }
        return Request.Builder().url(b.build()).headers(headers.build()).method(method, null).build()
    }
}

abstract class BodyParam(url: String, method: String) : Param(url, method) {
    private var callback: ProgressCallback? = null

    fun setProgressCallback(callback: ProgressCallback): BodyParam {
        this.callback = callback
        return this
    }

    protected abstract fun plainBody(): RequestBody

    override fun body(): RequestBody {
        val b = plainBody()
        val cb = callback ?: return b
        return object : RequestBody() {
            override fun contentType(): MediaType? = b.contentType()
            override fun contentLength(): Long = b.contentLength()
            override fun writeTo(sink: BufferedSink) {
                val total = contentLength()
                var done = 0L
                var last = -1
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        done += byteCount
                        val p = if (total > 0) (done * 100 / total).toInt() else 0
                        if (p != last) {
                            last = p
                            cb.onProgress(p, done, total)
                        }
                    }
                }.buffer()
                b.writeTo(counting)
                counting.flush()
            }
        }
    }
}

/**
 * Always POST here, whereas RxHttp's own form, JSON and JSON-array params take their method as an
 * argument and come in put, patch and delete variants too.
 */
class FormParam(url: String) : BodyParam(url, "POST") {
    private val fields = ArrayList<Pair<String, String>>()
    private val parts = ArrayList<MultipartBody.Part>()

    override fun add(key: String, value: Any?) {
        if (value != null) fields.add(key to value.toString())
    }

    fun addPart(context: Context, name: String, uri: Uri) {
        val resolver = context.contentResolver
        // Reads the whole content into memory as soon as the part is added, whereas RxHttp's own
        // Uri part opens the stream only when the request body is written.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        val type = (resolver.getType(uri) ?: "application/octet-stream").toMediaType()
        val fileName = uri.lastPathSegment ?: name
        parts.add(MultipartBody.Part.createFormData(name, fileName, bytes.toRequestBody(type)))
    }

    override fun plainBody(): RequestBody {
        if (parts.isEmpty()) {
            val b = FormBody.Builder()
            fields.forEach { b.add(it.first, it.second) }
            return b.build()
        }
        val b = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { b.addFormDataPart(it.first, it.second) }
        parts.forEach { b.addPart(it) }
        return b.build()
    }
}

private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

class JsonParam(url: String) : BodyParam(url, "POST") {
    private val json = JsonObject()

    override fun add(key: String, value: Any?) {
        json.add(key, Converter.gson.toJsonTree(value))
    }

    fun addAll(text: String) {
        JsonParser.parseString(text).asJsonObject.entrySet().forEach { json.add(it.key, it.value) }
    }

    override fun plainBody(): RequestBody = json.toString().toRequestBody(JSON_TYPE)
}

class JsonArrayParam(url: String) : BodyParam(url, "POST") {
    private val array = JsonArray()

    override fun add(key: String, value: Any?) {
        val o = JsonObject()
        o.add(key, Converter.gson.toJsonTree(value))
        array.add(o)
    }

    fun addAll(text: String) {
        val e: JsonElement = JsonParser.parseString(text)
        if (e.isJsonArray) array.addAll(e.asJsonArray) else array.add(e)
    }

    override fun plainBody(): RequestBody = array.toString().toRequestBody(JSON_TYPE)
}
