/*
 * When invoked, asks MonitorDeviceUtils to show its Loona ear error dialog.
 */
package com.lanbera.cutedogbot.utils.device

private object LoonaEarErrDialogAction : () -> Unit {
    override fun invoke() {
        showErrorDialog()
    }

    private fun showErrorDialog() {
        MonitorDeviceUtils.showLoonaEarErrDialog()
    }

}
