/*
 * Logs the throwable's message and code with the request URL before calling the error callback, so
 * the failure is recorded even when the callback throws.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

/**
 * 自定义方法 - handlePostPersonalChatGptApiError
 *
 */
suspend fun handlePostPersonalChatGptApiError(
    // 异常
    e: Throwable,
    // 请求URL
    requestUrl: String,
    // 错误返回接口
    error: (String, Int) -> Unit)
{
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    // 打印日志
    XLog.e("msg==$msg" + "    code==${code}" + "    requestUrl==${requestUrl}")
    // 错误回调
    error.invoke(msg, code)
}
