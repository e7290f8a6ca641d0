/*
 * Turns a failed request's throwable into a message and an error code, logs both with the request
 * URL, then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun reportListError(
    e: Throwable,
    requestUrl: String,
    onError: (msg: String, code: Int) -> Unit
) {
    val msg = getErrorMsg(e)
    val errorCode = getErrorCode(e)
    XLog.e("msg==" + msg + "    code==" + errorCode + "    requestUrl==" + requestUrl)
    onError(msg, errorCode)
}
