/*
 * Handles a failed view-count request by reading a message and code from the throwable, logging
 * both with the request URL, then handing them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 添加浏览量 错误处理 Flow
 */
class AddViewCountErrorHandler(
    private val requestUrl: String,
    private val onError:(msg:String, code:Int) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        // Logging runs before the callback, so the entry is written even if onError throws.
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        onError(msg, code)
    }
}
