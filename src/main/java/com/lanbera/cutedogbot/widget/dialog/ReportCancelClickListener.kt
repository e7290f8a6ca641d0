/*
 * Cancels the report dialog by resetting the shared reportType holder to null and then dismissing
 * the dialog registered under tag.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import kotlin.jvm.internal.Ref

class ReportCancelClickListener(
    private val reportType: Ref.ObjectRef<ReportType?>,
    private val context: BaseActivity<*,*>,
    private val tag: String
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Only the last-tapped type is cleared; the selected list is left untouched.
        reportType.element = null
        context.dismissDialog(null, tag)
    }
}
