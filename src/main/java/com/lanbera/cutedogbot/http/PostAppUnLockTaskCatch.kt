/*
 * Pulls a message and error code out of a failed request's throwable, logs both with the request
 * URL, then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

suspend fun PostAppUnLockTaskCatch(e: Throwable, requestUrl: String, onError: (msg: String, errorCode: Int) -> Unit) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg${"    "}code==$code${"    "}requestUrl==$requestUrl")
    onError(msg, code)
}
