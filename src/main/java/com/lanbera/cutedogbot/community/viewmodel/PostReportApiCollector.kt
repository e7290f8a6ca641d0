/*
 * Handles a successful report submission by ignoring the response value, dismissing the loading
 * indicator and showing a success toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class PostReportApiCollector(private val viewModel: CommunityDetailViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.dismissLoading()
        ToastUtils.showSuccess(R.string.report_success)
    }

}
