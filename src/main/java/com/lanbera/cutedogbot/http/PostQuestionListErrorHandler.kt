/*
 * Reports a failed request by reading a message and code from the Throwable, logging both with the
 * request URL, then handing the message and code to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

class PostQuestionListErrorHandler(
    private val requestUrl: String,
    private val onError: (error: String, errorCode: Int) -> Unit
) {

    suspend operator fun <T : Any> invoke(
        flowCollector: FlowCollector<T>,
        e: Throwable
    ) {
        val errorMsg = e.errorMsg
        val code = e.errorCode
        // requestUrl appears only in the log and is not passed to onError.
        XLog.e("msg==$errorMsg    code==$code    requestUrl==$requestUrl")
        onError(errorMsg, code)
    }
}
