/*
 * Reports a request failure by reading message and code from the throwable, logging them with the
 * request URL, then passing both to the callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg

@PublishedApi
internal class PostCommunityDetailErrorHandler(
    private val requestUrl: String,
    private val error: (String, Int) -> Unit
) {
    fun handle(e: Throwable) {
        val msg = e.errorMsg
        val code = e.errorCode
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        error(msg, code)
    }
}
