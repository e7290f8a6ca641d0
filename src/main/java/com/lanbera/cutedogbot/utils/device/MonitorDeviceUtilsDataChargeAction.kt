/*
 * Action that shows the charge dialog using the localized cr_os_into_charge string as its message.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils

internal object MonitorDeviceUtilsDataChargeAction : Function0<Unit> {

    override fun invoke() {
        MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.cr_os_into_charge))
    }
}
