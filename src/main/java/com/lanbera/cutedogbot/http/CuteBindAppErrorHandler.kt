/*
 * Converts a request failure into one error log line plus an error callback carrying the extracted
 * message and code.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

/**
 * 协程请求异常：打日志，并把错误信息与错误码交给错误回调。
 */
internal class CuteBindAppErrorHandler(
    private val requestUrl: String,
    private val onError: (msg: String, code: Int) -> Unit,
) {
    fun handle(e: Throwable) {
        val msg = e.errorMsg
        val code = e.errorCode
        // Only the log includes the request URL, because the callback receives just message and
        // code.
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        onError(msg, code)
    }
}
