/*
 * Turns a request failure into a message and code and passes both to the caller's callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

/* 统一处理请求异常. */
suspend fun FlowCollector<Any>.handleBlocklyError(
    e: Throwable,
    requestUrl: String,
    error: (errorMsg: String, errorCode: Int) -> Unit
) {
    val errorMsg = e.errorMsg
    val errorCode = e.errorCode
    // Only the log records the request URL, because the callback never receives it.
    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
    error(errorMsg, errorCode)
}
