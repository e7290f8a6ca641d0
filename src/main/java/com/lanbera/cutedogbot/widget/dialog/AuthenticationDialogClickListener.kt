/*
 * When the close image is tapped, calls the activity's dismissDialog with the SHOWAUTHENTICATION
 * tag; the other callbacks use the interface defaults.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class AuthenticationDialogClickListener(
    private val activity: BaseActivity<*, *>
) : DialogClickListener {
    override fun closeImageClickListener(view: View) {
        activity.dismissDialog(null, "SHOWAUTHENTICATION")
    }
}
