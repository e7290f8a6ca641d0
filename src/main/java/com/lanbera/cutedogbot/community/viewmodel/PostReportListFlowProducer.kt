/*
 * Wraps the pending report-type request in a cold flow that emits its single awaited result;
 * failures propagate downstream.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

class PostReportListFlowProducer(private val await: Await<ReportTypeList>) {
    fun produce(): Flow<ReportTypeList> = flow {
        emit(await.await())
    }
}
