/*
 * Extracts a message and code from a request failure, logs them alongside the request URL, and
 * forwards both to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostFormRequestErrorHandler(
    private val requestUrl:String,
    private val error: (msg: String, code: Int) -> Unit
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        error(msg, code)
    }


}
