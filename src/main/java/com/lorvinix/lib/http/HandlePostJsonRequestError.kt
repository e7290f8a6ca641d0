/*
 * Maps a throwable to a message and code and passes both to onError.
 */
package com.lorvinix.lib.http

/**
 * 处理Post请求错误信息
 */
suspend fun handlePostJsonRequestError(e: Throwable, onError: (String, Int) -> Unit) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    onError(msg, code)
}
