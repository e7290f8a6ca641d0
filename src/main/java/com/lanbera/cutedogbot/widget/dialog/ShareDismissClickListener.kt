/*
 * On click, passes the value 4 to the share callback first and then dismisses the dialog with this
 * tag through the activity.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener

/**
 * 取消分享：回调4并关闭弹窗
 */
class ShareDismissClickListener(private val result:(a:Any?)->Unit,private val context: BaseActivity<*, *>,private val dialogTag:String):MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        result.invoke(4)
        context.dismissDialog(null, dialogTag)
    }
}
