/*
 * Reads a message and a code from a failed request's throwable. It logs both with the URL, then
 * hands them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.postVoiceTimbreListError(e: Throwable, url: String, onError:(message: String, code: Int) -> Unit) {
    val errMsg = e.getErrorMsg()
    val errCode = e.getErrorCode()
    XLog.e("msg==$errMsg    code==$errCode    requestUrl==$url")
    onError.invoke(errMsg, errCode)
}
