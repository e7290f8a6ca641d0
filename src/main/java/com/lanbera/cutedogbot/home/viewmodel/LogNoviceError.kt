/*
 * Logs a failed novice task request with its message, code and URL, then sets noviceTaskListEvent
 * to null so observers receive null instead of a list.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

internal fun logNoviceError(
    e: Throwable,
    requestUrl: String,
    model: MainViewModel,
) {
    val msg = getErrorMsg(e)
    val code = getErrorCode(e)
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    model.noviceTaskListEvent.value = null
}
