/*
 * Returns a new SingleLiveEvent for report-type lists on every call, fitting wherever a
 * no-argument producer is expected.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportType
import com.lorvinix.lib.base.event.SingleLiveEvent

internal object ReportTypeListFactory : () -> SingleLiveEvent<List<ReportType>> {
    override fun invoke(): SingleLiveEvent<List<ReportType>> = SingleLiveEvent()
}
