/*
 * Handles a failed photo-template request by reading a message and code from the throwable,
 * logging both with the request URL, then passing them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取照片模板数据错误处理 Flow
 */
class PhotoTemplateErrorHandler(
    private val requestUrl: String,
    private val onError:(msg:String, code:Int) -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        // Logging comes first, so the entry is written even if onError throws.
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        onError(msg, code)
    }
}
