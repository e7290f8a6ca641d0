/*
 * Each time this no-argument action is invoked, it shows the charge dialog with the localized
 * cr_os_into_charge text.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.showChargeDialog
import com.lorvinix.lib.utlis.LanguageUtils

internal object ChargeDialogAction: () -> Unit {
    override fun invoke() {
        showChargeDialog(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_os_into_charge))
    }
}
