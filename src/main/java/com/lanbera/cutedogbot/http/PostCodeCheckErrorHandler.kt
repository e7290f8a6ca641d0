/*
 * Turns a request failure into one error log line, tagged with the request URL, then an onError
 * call with the extracted message and code.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

//记录错误日志，并回调错误信息和错误码
class PostCodeCheckErrorHandler(private val requestUrl: String, private val onError:(String, Int) -> Unit) {
    fun handle(e: Throwable) {
        with(e) {
            val errorMsg = getErrorMsg(this)
            val errorCode = getErrorCode(this)
            // The log is written before onError runs, so the failure is recorded even if the
            // callback throws.
            XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
            onError(errorMsg, errorCode)
        }
    }
}
