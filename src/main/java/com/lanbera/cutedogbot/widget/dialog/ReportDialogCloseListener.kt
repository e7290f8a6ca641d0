/*
 * Dismisses the report dialog registered under tag when its close image is tapped, through the
 * DialogClickListener callback.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class ReportDialogCloseListener(
    private val context: BaseActivity<*,*>,
    private val tag: String
) : DialogClickListener {
    override fun closeImageClickListener(view: View) {
        context.dismissDialog(null, tag)
    }
}
