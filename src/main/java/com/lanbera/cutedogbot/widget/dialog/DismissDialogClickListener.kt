/*
 * Handles a click by asking the given activity to dismiss the dialog identified by dialogTag,
 * passing null as the other argument.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class DismissDialogClickListener(val activity: BaseActivity<*, *>, val dialogTag: String) :
    MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        activity.dismissDialog(null, dialogTag)
    }
}
