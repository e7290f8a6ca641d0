/*
 * Handles a failed server lookup like a failed password login: logs message, code and URL,
 * dismisses the loading indicator and toasts the message.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils

fun handleServerError(e: Throwable, requestUrl: String, viewModel: LoginViewModel) {
    val msg = e.errorMsg
    val code = e.errorCode
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    viewModel.dismissLoading()
    ToastUtils.showFailed(msg)
}
