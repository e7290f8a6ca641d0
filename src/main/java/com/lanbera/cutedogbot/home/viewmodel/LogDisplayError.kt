/*
 * Logs a failed display request at error level, using the message and code taken from the
 * throwable, once with the request URL and once without it.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

internal fun logDisplayError(
    e: Throwable,
    disPlayApi: String,
) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    XLog.e("msg==$msg    code==$code    requestUrl==$disPlayApi")
    XLog.e("msg==$msg    code==$code")
}
