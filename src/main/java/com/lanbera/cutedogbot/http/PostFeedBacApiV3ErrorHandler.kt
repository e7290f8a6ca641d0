/*
 * Reports a failed request: reads a message and code from the Throwable, logs them with the
 * request URL, then calls the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostFeedBacApiV3ErrorHandler(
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
