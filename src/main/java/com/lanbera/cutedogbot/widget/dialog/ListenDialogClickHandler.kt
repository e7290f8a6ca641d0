/*
 * Dismisses the dialog tagged SETTING_LOONA_LISTEN when its close image is clicked; the cast
 * throws unless the activity is a BaseActivity.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class ListenDialogClickHandler(private val activity: Activity) :
    DialogClickListener {

    override fun closeImageClickListener(v: View) {
        (activity as BaseActivity<*, *>).dismissDialog(
            null,
            "SETTING_LOONA_LISTEN"
        )
    }
}
