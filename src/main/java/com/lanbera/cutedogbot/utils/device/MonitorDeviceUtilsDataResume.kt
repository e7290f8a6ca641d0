/*
 * Returns a suspend block for a coroutine scope that shows the charge dialog with
 * game_lovely_to_charge, formatted with the localized hm_home string.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.LanguageUtils
import kotlinx.coroutines.CoroutineScope

internal fun MonitorDeviceUtilsDataResume(): suspend CoroutineScope.() -> Unit = {
    MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_lovely_to_charge, LanguageUtils.getLanguageString(R.string.hm_home)))
}
