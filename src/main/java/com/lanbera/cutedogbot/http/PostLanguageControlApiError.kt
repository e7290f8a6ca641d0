/*
 * Reads a failure's message and code through extension properties, logs both with the request URL,
 * then passes them to onError.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

fun postLanguageControlApiError(requestUrl: String, onError: (msg: String, errorCode: Int) -> Unit, e: Throwable) {
    val msg = e.errorMsg
    val errorCode = e.errorCode
    XLog.e("msg=="+msg+ "    code=="+errorCode+"    requestUrl=="+requestUrl)
    onError(msg,errorCode)
}
