/*
 * Turns a failed request's throwable into a message and code, logs both with the request URL, then
 * passes them to the caller's callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class AutoLoginErrorHandler(
    private val requestUrl: String,
    private val onError: (String, Int) -> Unit
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        onError(msg, code)
    }
}
