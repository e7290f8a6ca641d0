/*
 * On a request failure, extracts a message and a code from the throwable, writes them to the error
 * log together with requestUrl, then reports them through onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

class PostIndexTestErrorBlock (private val requestUrl: String, private val onError: (String?, Int) -> Unit) {
    suspend fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
        onError.invoke(msg, code)
    }
}
