/*
 * Pulls a message and code out of a failure, logs them with the request URL through XLog, then
 * hands both to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun reportUserCommunityError(e: Throwable, requestUrl: String, error: (String, Int) -> Unit) {
    val errorMsg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==" + errorMsg + "    code==" + code + "    requestUrl==" + requestUrl)
    error(errorMsg, code)
}
