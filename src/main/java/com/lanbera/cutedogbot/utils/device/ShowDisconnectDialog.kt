/*
 * A top-level function that opens the connection-break dialog with the same four localized texts
 * that DisconnectDialogAction and DisconnectDialogRetryAction pass.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

fun showDisconnectDialog() {
    MonitorDeviceUtils.showLoonaConnectBreak(
            LanguageUtils.getLanguageString(R.string.gd_disconnect),
            LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
            LanguageUtils.getLanguageString(R.string.cr_cancel),
            LanguageUtils.getLanguageString(R.string.cn_go_setup)
        )
}
