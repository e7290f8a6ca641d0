/*
 * Reports a failed request by reading a message and code from the Throwable, logging both, then
 * handing them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

class PostPointJsonArrayErrorHandler(
    private val onError: (error: String, errorCode: Int) -> Unit
) {

    suspend operator fun <T : Any> invoke(
        flowCollector: FlowCollector<T>,
        e: Throwable
    ) {
        val errorMsg = e.errorMsg
        val code = e.errorCode
        // The log entry is written before onError runs, so it exists even if the callback throws.
        XLog.e("msg==$errorMsg    code==$code ")
        onError(errorMsg, code)
    }
}
