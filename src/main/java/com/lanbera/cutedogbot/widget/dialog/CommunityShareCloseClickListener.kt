/*
 * Closes the community share dialog when its close control is clicked, dismissing it through the
 * activity by its tag.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * 社区关闭点击事件监听
 */
class CommunityShareCloseClickListener(private val context: BaseActivity<*, *>, private val dialogTag: String):MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        context.dismissDialog(null, dialogTag)
    }
}
