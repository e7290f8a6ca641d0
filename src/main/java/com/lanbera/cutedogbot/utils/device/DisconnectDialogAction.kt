/*
 * A singleton no-argument action that opens the connection-break dialog with localized title, tip,
 * cancel and go-setup texts, so it can be passed wherever a () -> Unit is expected.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

object DisconnectDialogAction : () -> Unit{
    override fun invoke() {
        // The four strings are looked up on every invoke, not cached.
        MonitorDeviceUtils.showLoonaConnectBreak(
            LanguageUtils.getLanguageString(R.string.gd_disconnect),
            LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
            LanguageUtils.getLanguageString(R.string.cr_cancel),
            LanguageUtils.getLanguageString(R.string.cn_go_setup)
        )
    }
}
