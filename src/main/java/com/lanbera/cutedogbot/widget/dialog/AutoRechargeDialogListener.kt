/*
 * Closes the auto-recharge prompt on a close-image click, using the "SETTING_LOONA_AUTO_RECHAGE"
 * tag shared with its button handler.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.view.View
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

/**
 * Loona自动充电提示弹框关闭点击事件处理类
 */
class AutoRechargeDialogListener(
    private val activity: Activity
) : DialogClickListener {

    override fun closeImageClickListener(view: View) {
        //关闭
        (activity as BaseActivity<*,*>).dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
    }
}
