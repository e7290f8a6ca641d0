/*
 * Handles a failed report-type request by logging its message, code and URL, hiding the loading
 * indicator and showing a failure toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.ReportTypeList
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing, so the collector never runs and reportTypeList keeps its previous value.
 */
internal suspend fun FlowCollector<ReportTypeList>.handleReportTypeError(e: Throwable, requestUrl: String, viewModel: CommentViewModel) {
    val msg = e.errorMsg
    XLog.e("msg==$msg    code==${e.errorCode}    requestUrl==$requestUrl")
    viewModel.dismissLoading()
    ToastUtils.showFailed(msg)
}
