// Stand-in for RxHttp's generated RxHttp request builders (library not served): RxHttp.get/postForm/
// postJson/postJsonArray and the chain methods the app calls; newCall() runs on RxHttpPlugins' client.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory

@Suppress("UNCHECKED_CAST")
abstract class RxHttp<P : Param, R : RxHttp<P, R>>(val param: P) : CallFactory {

    fun addHeader(key: String, value: String): R {
        param.headers.add(key, value)
        return this as R
    }

    fun add(key: String, value: Any?): R {
        param.add(key, value)
        return this as R
    }

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest())

    companion object {
        // Takes only the URL, whereas RxHttp's generated get, postForm, postJson and postJsonArray
        // also accept format arguments that are filled into the URL.
        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url, "GET"))

        @JvmStatic
        fun postForm(url: String) = RxHttpFormParam(FormParam(url))

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url))

        @JvmStatic
        fun postJsonArray(url: String) = RxHttpJsonArrayParam(JsonArrayParam(url))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam, RxHttpFormParam>(param), BodyParamFactory {
    fun addAll(map: Map<String, *>): RxHttpFormParam {
        map.forEach { (k, v) -> param.add(k, v) }
        return this
    }

    fun addPart(context: Context, name: String, uri: Uri): RxHttpFormParam {
        param.addPart(context, name, uri)
        return this
    }
}

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam, RxHttpJsonParam>(param), BodyParamFactory {
    fun addAll(json: String): RxHttpJsonParam {
        param.addAll(json)
        return this
    }
}

class RxHttpJsonArrayParam(param: JsonArrayParam) : RxHttp<JsonArrayParam, RxHttpJsonArrayParam>(param), BodyParamFactory {
    fun addAll(json: String): RxHttpJsonArrayParam {
        param.addAll(json)
        return this
    }
}
