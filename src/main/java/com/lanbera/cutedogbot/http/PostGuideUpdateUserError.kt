/*
 * Turns a failed request's throwable into a message and an error code, then logs them with the
 * request URL.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleGuideUpdateUserError(e: Throwable, requestUrl: String, onError: (err: String, code: Int) -> Unit) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    // The callback runs only after logging, so the entry is written first.
    onError(msg, code)
}
