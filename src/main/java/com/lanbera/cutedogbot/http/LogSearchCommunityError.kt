/*
 * Reads the message and code from a throwable, logs them with the request URL through XLog, then
 * hands both to a callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

inline fun Throwable.logSearchCommunityError(requestUrl: String, crossinline onError: (error: String, errorCode: Int) -> Unit) {
    val errorMsg = this.errorMsg
    val errorCode = this.errorCode
    XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
    // Runs after logging, so the log line always precedes the callback.
    onError(errorMsg, errorCode)
}
