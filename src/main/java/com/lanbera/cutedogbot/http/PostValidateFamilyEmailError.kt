/*
 * Turns a request failure into a message and code, logs them with the request URL, and passes both
 * to errorHandler.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

internal class PostValidateFamilyEmailError(
    private val requestUrl: String,
    private val errorHandler: (msg: String, code: Int) -> Unit
) {

    operator fun invoke(e: Throwable) {
        val errorMsg = e.errorMsg
        val errorCode = e.errorCode
        // Logging runs first, so the failure is recorded even if errorHandler throws.
        XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
        errorHandler(errorMsg, errorCode)
    }
}
