/*
 * Suspending routine that shows the charge dialog with the game_lovely_to_charge text, passing the
 * localized hm_home string as its extra argument.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.showChargeDialog
import com.lorvinix.lib.utlis.LanguageUtils

internal suspend fun chargeDialogRoutine() {
        showChargeDialog(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.game_lovely_to_charge,LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.hm_home)))
    }
