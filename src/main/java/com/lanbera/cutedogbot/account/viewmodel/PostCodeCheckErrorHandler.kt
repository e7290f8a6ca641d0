/*
 * Handles a failed code-check request by logging the message, code and URL and showing the message
 * as a failure toast. It changes no view-model state.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

class PostCodeCheckErrorHandler(
    private val requestUrl: String
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        ToastUtils.showFailed(msg)
    }
}
