/*
 * Each time this action is invoked, it shows the ear error dialog through MonitorDeviceUtils.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.showLoonaEarErrDialog

internal object EarErrDialogAction: () -> Unit {
    override fun invoke() {
        showLoonaEarErrDialog()
    }
}
