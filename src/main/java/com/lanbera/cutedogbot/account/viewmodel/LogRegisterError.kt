/*
 * Logs a failed request's message, code and URL, then shows that same message as a failure toast.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

fun logRegisterError(e: Throwable, requestUrl: String) {
    val msg = e.getErrorMsg()
    XLog.e("msg==${msg}    code==${e.getErrorCode()}    requestUrl==$requestUrl")
    ToastUtils.showFailed(msg)
}
