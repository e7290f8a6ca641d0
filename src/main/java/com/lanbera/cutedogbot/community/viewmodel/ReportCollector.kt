/*
 * Success handler for the report flow; it ignores the response body, hides the loading indicator
 * and confirms with a toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class ReportCollector(val viewModel: CommentViewModel): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.dismissLoading()
        ToastUtils.showSuccess(R.string.report_success)
    }
}
