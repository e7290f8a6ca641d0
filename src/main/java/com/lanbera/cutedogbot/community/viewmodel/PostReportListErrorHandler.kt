/*
 * Handles a failure of the report-type list flow: logs the extracted message, code and request
 * URL, dismisses the loading indicator, and shows that message in a failure toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils

class PostReportListErrorHandler(
    private val requestUrl: String,
    private val viewModel: CommunityDetailViewModel,
) {
    fun handle(e: Throwable) {
        val msg = e.errorMsg
        val code = e.errorCode
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        viewModel.dismissLoading()
        ToastUtils.showFailed(msg)
    }
}
