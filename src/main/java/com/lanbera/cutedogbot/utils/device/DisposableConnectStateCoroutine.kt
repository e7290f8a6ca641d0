/*
 * Plain-function twin of DisposableConnectStateAction: it loads the same four localized strings on
 * each call. It hands them to showLoonaConnectBreak in title, tip, cancel, confirm order.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

fun disposableConnectStateCoroutine() {
    val title = LanguageUtils.getLanguageString(R.string.gd_disconnect)
    val context = LanguageUtils.getLanguageString(R.string.gd_disconnect_tip)
    val cancel = LanguageUtils.getLanguageString(R.string.cr_cancel)
    val confirm = LanguageUtils.getLanguageString(R.string.cn_go_setup)
    MonitorDeviceUtils.showLoonaConnectBreak(title, context, cancel, confirm)
}
