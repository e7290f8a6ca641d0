/*
 * Closes the photo preview dialog registered under tag when clicked, acting through the
 * double-click-filtered onNoDoubleClick.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

class PhotoPreviewDismissClickListener(
    private val context: BaseActivity<*,*>,
    private val tag: String
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        context.dismissDialog(null, tag)
    }
}
