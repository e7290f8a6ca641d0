/*
 * Handles a failed request by logging the error message, error code and request URL, then passing
 * the message and code to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

import kotlinx.coroutines.flow.FlowCollector

internal class DownProgramStausApiErrorLambda(private val requestUrl: String, private val onError: (String?, Int) -> Unit) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        val errorMsg = e.errorMsg//错误消息
        val errorCode = e.errorCode //错误码
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==${requestUrl}")
        // The collector parameter is never used, so nothing is emitted into the flow on failure.
        onError.invoke(errorMsg, errorCode)
    }

}
