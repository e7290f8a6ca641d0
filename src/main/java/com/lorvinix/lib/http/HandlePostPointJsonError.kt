package com.lorvinix.lib.http

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failure's message and code with XLog and forwards both to onError. No value is emitted to
 * the collector.
 */
suspend fun <T> FlowCollector<T>.handlePostPointJsonError(e: Throwable, onError: (String, Int) -> Unit) {
    val errorMsg = e.errorMsg
    val errorCode = e.errorCode
    XLog.e("msg==${errorMsg}    code==${errorCode} ")
    onError(errorMsg,errorCode)
}
