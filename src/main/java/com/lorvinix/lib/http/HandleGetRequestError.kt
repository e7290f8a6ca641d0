/*
 * Turns a throwable into a message and code, then calls onError.
 */
package com.lorvinix.lib.http

/**
 * 处理Get请求错误信息
 */
suspend fun handleGetRequestError(e: Throwable, onError: (String, Int) -> Unit) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    onError(msg, code)
}
