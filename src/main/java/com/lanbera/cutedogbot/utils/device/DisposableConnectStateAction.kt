/*
 * Stateless callable that reads the localized disconnect title and tip, plus the cancel and
 * go-setup labels, on every call. It passes them to showLoonaConnectBreak.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

object DisposableConnectStateAction:(()->Unit){
    override fun invoke() {
        val title = LanguageUtils.getLanguageString(R.string.gd_disconnect)
        val context = LanguageUtils.getLanguageString(R.string.gd_disconnect_tip)
        val cancel = LanguageUtils.getLanguageString(R.string.cr_cancel)
        val confirm = LanguageUtils.getLanguageString(R.string.cn_go_setup)
        MonitorDeviceUtils.showLoonaConnectBreak(title,context,cancel,confirm)
    }
}
