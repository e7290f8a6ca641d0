/*
 * On failure, logs message, code and request URL, then reports message and code through the error
 * callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

suspend fun postLoginServerError(
    e: Throwable,
    requestUrl: String,
    error: (String, Int) -> Unit
) {
    val msg = e.errorMsg
    val code = e.errorCode
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    error(msg, code)
}
