/*
 * Turns a failure into a message and code with the shared helpers, logs them with the request URL,
 * then passes only message and code to the callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handlePostDelAccountError(
    e: Throwable, requestUrl: String,
    error: (msg: String, errorCode: Int) -> Unit
) {
    val errorMsg = getErrorMsg(e)
    val errorCode = getErrorCode(e)
    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
    error.invoke(errorMsg, errorCode)
}
