/*
 * On a failed password login, logs the error message, code and request URL, closes the loading
 * indicator and shows the message as a failure toast.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils

fun handleLoginPwdError(e: Throwable, requestUrl: String, viewModel: LoginViewModel) {
    val msg = e.errorMsg
    val code = e.errorCode
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    viewModel.dismissLoading()
    ToastUtils.showFailed(msg)
}
