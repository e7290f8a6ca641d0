/*
 * Logs a failed request's error message and code together with its URL, then hands both to the
 * caller's callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class ShiMingApiErrorHandler(
    private val requestUrl: String,
    private val onError: (String, Int) -> Unit
) {
    /**
     * Message and code both come from the same throwable through the getErrorMsg and getErrorCode
     * extensions.
     */
    suspend fun handle(e: Throwable) {
        val errorMsg = e.getErrorMsg()
        val errorCode = e.getErrorCode()
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")

        // Runs after logging, so the log entry exists even if onError throws.
        onError(errorMsg, errorCode)
    }
}
