/*
 * Derives a message and code from a failure, logs both alongside the request URL, then reports
 * them through the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun reportUsingHelpError(e: Throwable, requestUrl: String, error: (String, Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==" + errorMsg + "    code==" + code + "    requestUrl==" + requestUrl)
    error(errorMsg, code)
}
