/*
 * Extracts the error message and code from a failure, logs them with the request URL, then reports
 * both to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

suspend fun postUpdatePwdError(e: Throwable, requestUrl: String, onError: ((String, Int) -> Unit)) {
    val errorMsg = e.getErrorMsg()
    val errorCode = e.getErrorCode()
    XLog.e("msg==$errorMsg" + "    code==$errorCode" + "    requestUrl==$requestUrl")
    onError(errorMsg, errorCode)
}
