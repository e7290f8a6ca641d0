/*
 * Failure path paired with DownProgramStatusCollector: it logs the message, code and URL,
 * dismisses loading so the indicator does not stay up, and shows a failure toast. No view model
 * field records the error.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

class DownProgramStatusErrorHandler(
    private val requestUrl: String,
    private val viewModel: CommunityDetailViewModel
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val errCode = e.getErrorCode()

        XLog.e("msg==$msg    code==${errCode}    requestUrl==$requestUrl")

        viewModel.dismissLoading()
        ToastUtils.showFailed(msg)
    }
}
