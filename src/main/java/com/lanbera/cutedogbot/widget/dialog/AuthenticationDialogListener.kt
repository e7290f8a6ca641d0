/*
 * Closes the authentication dialog when its close image is clicked, using the same
 * "SHOWAUTHENTICATION" tag as the submit listener.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class AuthenticationDialogListener(
    private val context: BaseActivity<*, *>
) : DialogClickListener {

    override fun closeImageClickListener(view: View) {
        context.dismissDialog(null, "SHOWAUTHENTICATION")
    }
}
