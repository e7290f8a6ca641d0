/*
 * Implements DialogClickListener so that tapping the rename dialog's close image dismisses the
 * dialog registered under dialogTag.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class RenameDialogCloseListener(
    private val context: BaseActivity<*,*>,
    private val dialogTag: String
) : DialogClickListener {
    override fun closeImageClickListener(view: View) {
        context.dismissDialog(null, dialogTag)
    }
}
