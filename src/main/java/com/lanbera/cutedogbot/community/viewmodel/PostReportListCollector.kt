/*
 * Publishes fetched report types to the view model only when the list is non-empty, keeping the
 * earlier value otherwise; loading is always dismissed.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import kotlinx.coroutines.flow.FlowCollector

class PostReportListCollector(private val viewModel: CommunityDetailViewModel) : FlowCollector<ReportTypeList> {
    override suspend fun emit(value: ReportTypeList) {
        if(!value.list.isNullOrEmpty()){
            viewModel.reportTypeList.value = value.list
        }
        viewModel.dismissLoading()
    }
}
