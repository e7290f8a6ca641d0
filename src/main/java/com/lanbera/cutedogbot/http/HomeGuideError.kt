/*
 * Derives a readable message and a numeric error code from the throwable, writes them with the
 * request URL to the error log, then forwards both to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

// 错误处理函数
internal suspend fun homeGuideError(e: Throwable, requestUrl: String, onError: (msg: String, errorCode: Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
    onError(errorMsg, errorCode)
}
