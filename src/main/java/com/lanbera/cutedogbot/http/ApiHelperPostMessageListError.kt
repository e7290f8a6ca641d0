/*
 * Turns each throwable into a message and a code through the errorMsg and errorCode extensions,
 * then reports both to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

class ApiHelperPostMessageListError (
    private val requestUrl:String,
    private val onError: (String, Int) -> Unit
):FlowCollector<Throwable>{
    override suspend fun emit(value: Throwable) {
        val msg = value.errorMsg
        val code = value.errorCode
        // The log is written before onError, so the entry exists even if the callback throws.
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        onError(msg, code)
    }
}
