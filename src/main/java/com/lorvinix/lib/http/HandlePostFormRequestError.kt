/*
 * Derives a message and code from a throwable, logs both with the request URL, then calls onError.
 */
package com.lorvinix.lib.http

import com.elvishew.xlog.XLog

/**
 * 处理Post请求错误信息
 */
suspend fun handlePostFormRequestError(e: Throwable,requestUrl:String, onError: (String, Int) -> Unit) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    onError(msg, code)
}
