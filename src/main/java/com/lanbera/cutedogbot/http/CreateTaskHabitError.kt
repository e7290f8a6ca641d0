/*
 * Turns a request failure into a message and numeric code through library extensions, logs both
 * with the URL, then reports them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

suspend fun CreateTaskHabitError(
    e: Throwable, requestUrl: String,
    onError: (error: String,errorCode: Int) -> Unit
) {
    val msg = e.errorMsg
    val code = e.errorCode

    XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
    onError.invoke(msg, code)
}
