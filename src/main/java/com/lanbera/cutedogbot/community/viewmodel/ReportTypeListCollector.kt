/*
 * Receives the parsed report-type response, publishes its list to the view model and hides the
 * loading indicator.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import kotlinx.coroutines.flow.FlowCollector

internal class ReportTypeListCollector(
    private val viewModel: CommentViewModel,
) : FlowCollector<ReportTypeList> {
    override suspend fun emit(value: ReportTypeList) {
        val list = value.list
        // A null or empty list leaves the previous reportTypeList value untouched.
        if (!list.isNullOrEmpty()) {
            viewModel.reportTypeList.value = list
        }
        viewModel.dismissLoading()
    }
}
