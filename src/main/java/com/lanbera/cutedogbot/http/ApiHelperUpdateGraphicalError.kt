/*
 * Turns a failed request's Throwable into a message and a code, logs both with the request URL,
 * then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络请求失败回调
 * */
class ApiHelperUpdateGraphicalError(
    private val requestUrl: String,
    private val onError: (String, Int) -> Unit
) {
    suspend fun invoke(collector: FlowCollector<Any>, cause: Throwable) {
        val errorMsg = cause.getErrorMsg()
        val errorCode = cause.getErrorCode()
        // Logging comes first, so the record exists even if onError throws.
        XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
        onError.invoke(errorMsg, errorCode)
    }
}
