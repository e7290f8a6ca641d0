/*
 * Pulls a message and code from a failed request, logs them with the URL, then calls error.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

/**
 * 请求错误处理：记录错误信息、错误码和请求地址，然后交给 `error` 回调。
 */
fun reportRequestError(
    e: Throwable,
    requestUrl: String?,
    error: (msg: String, errorCode: Int) -> Unit
) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    // A null requestUrl is logged as the text null.
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    error(msg, code)
}
