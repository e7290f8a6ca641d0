/*
 * Turns a failed request's Throwable into a message and a code, logs both as an error with the
 * request URL, then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostUnbindRobotErrorHandler(
    private val requestUrl: String,
    private val onError: (errorMsg: String, errorCode: Int) -> Unit
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==$msg    code==$code    requestUrl==${requestUrl}")
        onError(msg, code)
    }
}
