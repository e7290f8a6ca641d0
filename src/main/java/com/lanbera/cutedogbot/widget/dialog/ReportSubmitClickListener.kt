/*
 * Submits the chosen report reasons. If at least one is selected, it passes selectData to result
 * and closes the dialog; otherwise it shows the cm_report_type failure toast and leaves the dialog
 * open.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ToastUtils

class ReportSubmitClickListener(
    private val selectData: List<ReportType?>,
    private val result: (List<ReportType?>) -> Unit?,
    private val context: BaseActivity<*,*>,
    private val tag: String
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Logs how many report types are selected at submit time.
        XLog.i("当前选中的举报类型数量 =" + selectData.size)
        if (selectData.size > 0) {
            result.invoke(selectData)
            context.dismissDialog(null, tag)
        } else {
            ToastUtils.showFailed(R.string.cm_report_type)
        }
    }
}
