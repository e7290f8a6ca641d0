/*
 * Handles a failed request by reading a message and a code from the throwable through errorMsg and
 * errorCode, logging both with the request URL, and only then passing them to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

class StepListErrorHandler(private val requestUrl: String, private val error: (String, Int) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val errorMsg = e.errorMsg
        val errorCode = e.errorCode
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        error.invoke(errorMsg,errorCode)
    }
}
