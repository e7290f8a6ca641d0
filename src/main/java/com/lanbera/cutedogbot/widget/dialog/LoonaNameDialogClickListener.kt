/*
 * Handles a name dialog by forwarding the center button to another DialogClickListener and calling
 * dismissDialog with the LOONA_SETTING_NICHENG tag on the close image.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.databinding.SettingLoonaNameDialogItemBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.base.activity.BaseActivity

class LoonaNameDialogClickListener(
    private val dialogClickListener: DialogClickListener,
    private val binding: SettingLoonaNameDialogItemBinding,
    private val activity: BaseActivity<*, *>
) : DialogClickListener {
    override fun centerBtnClickListener(view: View) {
        // Reads loonaNameEditt's text when the button is tapped, so the current input is forwarded
        // even if it is empty.
        dialogClickListener.centerBtnClickListener(view, binding.loonaNameEditt.text.toString())
    }

    override fun closeImageClickListener(view: View) {
        activity.dismissDialog(null, "LOONA_SETTING_NICHENG")
    }
}
