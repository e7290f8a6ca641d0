/*
 * When the close image is tapped, calls dismissDialog with the SETTING_LOONA_AUTO_RECHAGE tag; the
 * held Activity must be a BaseActivity, or the cast throws ClassCastException.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class AutoReChargeDialogClickListener(private val activity: Activity) : DialogClickListener {
    override fun closeImageClickListener(view: View) {
        (activity as BaseActivity<*, *>).dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
    }
}
