/*
 * Derives a message and a code from the thrown error, logs them with the request URL, then hands
 * both to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

internal suspend inline fun postGameScoreError(requestUrl:String,onError: (errorMsg: String, code: Int) -> Unit, e: Throwable) {
    val errorMsg = getErrorMsg(e)
    val errorCode = getErrorCode(e)
    // Logging comes before onError, so the failure is recorded whatever the callback does.
    XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
    onError(errorMsg, errorCode)
}
