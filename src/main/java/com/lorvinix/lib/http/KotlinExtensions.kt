/*
 * Turns any Throwable from an HTTP call into a numeric code and a localized message for display.
 * errorCode uses the HTTP status or the parse error's own code, and falls back to -1. errorMsg
 * logs the throwable and then picks a string resource by exception type. For a failed host lookup
 * it checks connectivity to tell an unreachable server apart from an offline device.
 */
package com.lorvinix.lib.http

import android.content.Context
import android.net.ConnectivityManager
import com.elvishew.xlog.XLog
import com.google.gson.JsonSyntaxException
import com.lorvinix.lib.App
import com.lorvinix.lib.R
import com.lorvinix.lib.utlis.LanguageUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

val Throwable.errorCode: Int
    get() {
        return when (this) {
            is HttpStatusCodeException -> statusCode
            is ParseException -> {
                // Inside this branch, errorCode resolves to the exception's own String member,
                // because members win over extensions. Non-numeric text such as "abc" gives -1.
                errorCode.toIntOrNull() ?: -1
            }
            else -> -1
        }
    }

val Throwable.errorMsg: String
    get() {
        XLog.e("message==$message    this==$this")
        return when (this) {
            is UnknownHostException -> {
                //连不上服务器
                if (isNetworkConnected(App.instance!!))
                    // If host lookup fails while a network is up, the server is unreachable;
                    // otherwise the device has no network.
                    LanguageUtils.getLanguageString(R.string.app_network_do_not_use)
                else
                    LanguageUtils.getLanguageString(R.string.app_no_network_android)
            }
            is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> LanguageUtils.getLanguageString(R.string.app_connect_timeout_android)
            is ConnectException -> LanguageUtils.getLanguageString(R.string.app_network_err_android)
            is HttpStatusCodeException -> LanguageUtils.getLanguageString(R.string.app_pull_server_err) //HTTP状态码错误
            is JsonSyntaxException -> LanguageUtils.getLanguageString(R.string.app_pull_serverdata_err)
            is ParseException -> message ?: LanguageUtils.getLanguageString(R.string.app_pull_server_json_err)
            else -> message ?: this.toString()
        }
    }

/**
 * Returns false when no network is active (activeNetworkInfo is null) or the active one is
 * unavailable.
 */
private fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    return ni != null && ni.isAvailable
}
