/*
 * Reads a message and a numeric code from the thrown exception, logs both with the request URL at
 * error level, then passes them to the onError callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

class LanguageListApiErrorHandler(
    private val requestUrl: String,
    private val onError: (error: String, code: Int) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        onError(msg, code)
    }
}
