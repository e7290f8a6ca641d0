/*
 * Toggles a report reason when its row is tapped: that entry becomes reportType, its isSelect flag
 * flips, and selectData gains or loses it to match.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.widget.dialog.adpter.ReportAdapter
import kotlin.jvm.internal.Ref

class ReportItemClickAction(
    private val reportList: List<ReportType?>,
    private val reportType: Ref.ObjectRef<ReportType?>,
    private val selectData: MutableList<ReportType?>,
    private val reportAdapter: Ref.ObjectRef<ReportAdapter>
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // Out-of-range taps are ignored. Tapping an unselected row 2 sets its flag and adds it,
        // and tapping it again removes it and clears the flag.
        if (reportList.size > position) {
            reportType.element = reportList[position]
            if (reportType.element?.isSelect == true) {
                selectData.remove(reportType.element)
                reportType.element?.isSelect = false
            } else {
                reportType.element?.isSelect = true
                // The !! throws on a null entry in reportList.
                selectData.add(reportType.element!!)
            }

            // Only the tapped row is redrawn.
            reportAdapter.element?.notifyItemChanged(position)
        }
    }
}
