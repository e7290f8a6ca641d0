/*
 * Converts a failure into a message and numeric code, logs both together with the request URL,
 * then forwards them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostDanceListErrorHandler(
    private val requestUrl: String,
    private val onError: (String, Int) -> Unit,
) {
    suspend operator fun invoke(e: Throwable) {
        val errorInfo = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==${errorInfo}    code==$code    requestUrl==$requestUrl")
        // The callback runs only after the log line has been written.
        onError(errorInfo, code)
    }
}
