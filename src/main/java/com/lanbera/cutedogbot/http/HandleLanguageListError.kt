/*
 * Logs a failed request's message, code and URL as an error, then passes the same message and code
 * to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

suspend fun handleLanguageListError(
    e: Throwable,
    requestUrl: String,
    onError: (msg: String, code: Int) -> Unit
) {
    val msg = e.errorMsg
    val code = e.errorCode
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    onError.invoke(msg, code)
}
