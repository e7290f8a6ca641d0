/*
 * Handles a click by first passing 4 to the result callback and then dismissing the activity's
 * dialog identified by dialogTag.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class ShareResultDismissClickListener(
    val result: (result: Any?) -> Unit,
    val activity: BaseActivity<*, *>,
    val dialogTag: String
) :
    MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(4)
        activity.dismissDialog(null, dialogTag)
    }
}
