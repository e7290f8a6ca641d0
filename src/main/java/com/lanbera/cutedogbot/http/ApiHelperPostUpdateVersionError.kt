/*
 * Turns a failed request's Throwable into a message and code, logs both with the request URL, then
 * passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleVersionError(
    e: Throwable,
    requestUrl: String,
    onError: (errorMsg: String, errorCode: Int) -> Unit
) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    // Logging comes before onError, so the failure is recorded even if the callback throws.
    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
    onError(msg, code)
}
