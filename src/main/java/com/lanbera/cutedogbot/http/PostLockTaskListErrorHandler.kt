/*
 * Turns a failed lock-task-list request's Throwable into a message and code, logs both with the
 * request URL, and then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostLockTaskListErrorHandler(
    private val requestUrl: String,
    private val onError: (message: String, code: Int) -> Unit,
) {
    /**
     * Logs before calling onError, so the error is recorded even if the callback throws.
     */
    fun handle(e: Throwable) {
        val errorMsg = e.getErrorMsg()
        val errorCode = e.getErrorCode()
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        onError(errorMsg, errorCode)
    }
}
