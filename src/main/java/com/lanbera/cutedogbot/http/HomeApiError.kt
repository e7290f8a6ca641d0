/*
 * Extracts the error message and code from the throwable, logs them together with the request URL
 * for tracing, and then reports both to the onError callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

// 错误处理函数
internal suspend fun homeApiError(e: Throwable, requestUrl: String, onError: (msg: String, errorCode: Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
    onError(errorMsg, errorCode)
}
