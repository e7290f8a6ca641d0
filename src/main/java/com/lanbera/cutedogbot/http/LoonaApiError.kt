/*
 * Logs a failed request's message, code and URL, then passes the message and code to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

suspend fun handleLoonaApiError(e: Throwable, requestUrl: String, onError: (String, Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==${requestUrl}")
    // The log line is written first, so it stays even if onError throws.
    onError(errorMsg, errorCode)
}
