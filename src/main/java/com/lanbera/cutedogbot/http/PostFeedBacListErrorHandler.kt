/*
 * Handles a request failure by pulling a message and code from the Throwable for the error
 * callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class PostFeedBacListErrorHandler(private val requestUrl: String,
                                  private val error: (msg: String, code: Int) -> Unit){
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        // Logging comes before the callback, so the entry is written even if the callback throws.
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        error(msg, code)
    }


}
