/*
 * Wraps RxHttp calls as suspend functions that turn each response into either a success callback
 * or an error(message, code) callback. Main-server requests prefix ApiUrl.getNewBaseUrl() and
 * mostly carry a Cookie header built by getToken(), while the "point" requests use pointBaseUrl
 * and an X-app-token header instead. Each call builds a request, converts it to a Flow parsed by
 * ResponseParser<T>, maps failures in catch, and delivers values in collect.
 */
package com.lorvinix.lib.http

import android.net.Uri
import android.text.TextUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import rxhttp.toFlow
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp

/**
 *@Description 请求数据
 */
object HttpManager {

    /**
     * Base address and token for the point requests; callers set these before calling
     * postPointJsonRequest or postPointJsonArrayRequest.
     */
    var pointBaseUrl = ""
    var pointToken = ""
    var pointCount = 20

    /**
     *@Description 获取数据  无参
     */
    suspend inline fun <reified T : Any> getRequest(
        url: String,
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // The Flow catch only sees upstream failures such as network or parse errors, so an
        // exception thrown inside success is not routed to error.
        RxHttp.get(ApiUrl.getNewBaseUrl() + url)
            .addHeader("Cookie", getToken())
            .toFlow(object : ResponseParser<T>() {})
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success(it)
            }
    }

    /**
     *@Description 获取数据  有参
     */
    suspend inline fun <reified T : Any> postFormRequest(
        url: String,
        param: String? = null,
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // The "param" field carries the whole payload as one form value; callers pass it as a
        // pre-built string.
        val requestUrl = ApiUrl.getNewBaseUrl() + url
        RxHttp.postForm(requestUrl)
            .addHeader("Cookie", getToken())
            .add("param", param)
            .toFlow(object : ResponseParser<T>() {})
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success(it)
            }
    }

    /**
     *@Description 先评数据获取  有参json
     */
    suspend inline fun <reified T : Any> postPointJsonArrayRequest(
        url: String,
        param: String,
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // The point server is authenticated by the X-app-token header, with no session Cookie.
        RxHttp.postJsonArray(pointBaseUrl + url)
            .addHeader("X-app-token", pointToken)
            .addAll(param)
            .toFlow(object : ResponseParser<T>() {})
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success(it)
            }
    }

    /**
     *@Description 先评数据获取  有参json
     */
    suspend inline fun <reified T : Any> postPointJsonRequest(
        url: String,
        param: String,
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        RxHttp.postJson(pointBaseUrl + url).addHeader("X-app-token", pointToken).apply {
            // An empty param leaves the JSON body without fields rather than calling addAll on it.
            if (!TextUtils.isEmpty(param)) {
                addAll(param)
            }
        }.toFlow(object : ResponseParser<T>() {})
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success(it)
            }
    }

    /**
     *@Description 获取数据  有参json
     */
    suspend inline fun <reified T : Any> postJsonRequest(
        url: String,
        param: String,
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // This request sends no Cookie header, unlike getRequest and postFormRequest.
        RxHttp.postJson(ApiUrl.getNewBaseUrl() + url)
            .addAll(param)
            .toFlow(object : ResponseParser<T>() {})
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success(it)
            }
    }

    /**
     *@Description 下载数据  无参
     */
    suspend inline fun <reified T : Any> downloadRequest(
        url: String,
        fileName: String,
        dirPath: String,
        crossinline progress: (Int) -> Unit = {},
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // The url is used as given, without the base URL prefix; the file path is plain
        // concatenation, so dirPath must end with a separator.
        RxHttp.get(url)
            .addHeader("Cookie", getToken())
            .toFlow(FileOutputStreamFactory(dirPath + fileName)) { progress(it.progress) }
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                // success receives a fixed completion message cast to the reified T, so callers
                // use T = String.
                success("下载完成" as T)
            }
    }

    /**
     *@Description 上传文件
     */
    suspend inline fun <reified T : Any> uploadRequest(
        url: String,
        uri: Uri = Uri.parse(""),
        crossinline prgress: (Int) -> Unit = {},
        crossinline success: (T) -> Unit,
        crossinline error: (String, Int) -> Unit
    ) {
        // App.instance must be set before upload, since the part is read through the application
        // context.
        RxHttp.postForm(ApiUrl.getNewBaseUrl() + url)
            .addPart(App.instance!!.applicationContext, "file", uri)
            .toFlow<String> { prgress(it.progress) }
            .catch { e ->
                error(e.getErrorMsg(), e.getErrorCode())
            }.collect {
                success("上传完成" as T)
            }
    }

    val token: String
        /**
         * The JvmName keeps this getter's JVM signature from clashing with getToken().
         */
        @JvmName("tokenValue") get() = getToken()

    fun getToken(): String {
        var token = MmkvManager.getRequestToken()
        // The prefix is added only when a token is stored: "abc" becomes "PHPSESSID=abc", while an
        // empty token is returned unchanged.
        if (!TextUtils.isEmpty(token)) {
            token = "PHPSESSID=$token"
        }
        return token
    }
}
