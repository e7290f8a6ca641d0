/*
 * Closes the dialog tagged "controlRemoteDialog" and then reports 1 to the result callback, so the
 * caller hears about the close only after dismissal.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class RemoteBannerCloseClickListener(
    private val context: BaseActivity<*,*>,
    private val result: (Int) -> Unit
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        context.dismissDialog(null, "controlRemoteDialog")
        result.invoke(1)
    }
}
