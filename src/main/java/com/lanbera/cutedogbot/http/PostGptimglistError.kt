/*
 * Turns a request failure into a message and a numeric code, and logs both with the URL.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleGptimglistError(e: Throwable, requestUrl: String, onError: (err: String, code: Int) -> Unit) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    // The callback runs after the log line is written.
    onError(msg, code)
}
