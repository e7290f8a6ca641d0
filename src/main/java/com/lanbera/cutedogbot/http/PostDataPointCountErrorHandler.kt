/*
 * Turns a failure into a message and code with the shared helpers, logs both, then passes them to
 * the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handlePostDataPointCountError(
    e: Throwable,
    error: (msg: String, errorCode: Int) -> Unit
) {
    val errorMsg = getErrorMsg(e)
    val errorCode = getErrorCode(e)
    XLog.e("msg==$errorMsg    code==$errorCode ")
    error.invoke(errorMsg, errorCode)
}
