/*
 * Supplies a new, empty SingleLiveEvent for a list of ReportType values each time it is invoked.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportType
import com.lorvinix.lib.base.event.SingleLiveEvent

internal object ReportTypeListInitializer : () -> SingleLiveEvent<List<ReportType>> {
    override fun invoke(): SingleLiveEvent<List<ReportType>> = SingleLiveEvent()
}
