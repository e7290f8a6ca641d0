/*
 * Suspends until the prepared request finishes and emits its one parsed result; request or parse
 * failures propagate upstream as exceptions.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

internal suspend fun FlowCollector<ReportTypeList>.collectReportTypes(await: Await<ReportTypeList>) {
    emit(await.await())
}
