/*
 * Failure path for the report flow: logs the message, code and URL, then hides the loading
 * indicator and shows the message as a failure toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

suspend fun reportErrorHandler(it: Throwable, requestUrl: String, viewModel: CommentViewModel){
    val error = (it.getErrorMsg())
    XLog.e("msg==${error}" + "    code==${it.getErrorCode()}"+"    requestUrl==${requestUrl}")
    viewModel.dismissLoading()
    ToastUtils.showFailed(error)
}
