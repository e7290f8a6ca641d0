/*
 * Turns a failed request's Throwable into a message and code, logs both with the URL, then hands
 * them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun postCommentListApiError(e: Throwable, requestUrl: String, onError: (msg: String, code: Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==$errorMsg" + "    code==$errorCode    requestUrl==$requestUrl")
    onError(errorMsg, errorCode)
}
