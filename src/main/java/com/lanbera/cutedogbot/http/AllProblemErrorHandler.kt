/*
 * Handles a failed request by deriving a message and an error code from the throwable, logging
 * both with the request URL, and passing them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录请求错误并回调 onError
 */
class AllProblemErrorHandler(private val requestUrl: String, private val onError: (msg: String, errorCode: Int) -> Unit) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        val msg = throwable.getErrorMsg()
        val errorCode = throwable.getErrorCode()
        // The log entry is written before the callback runs, so it exists even if onError throws.
        XLog.e("msg==$msg    code==$errorCode    requestUrl==$requestUrl")
        onError(msg, errorCode)
    }

}
