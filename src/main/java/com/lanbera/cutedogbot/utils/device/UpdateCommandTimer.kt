/*
 * Acts as a timeout for an update command, counting down in one-second ticks. On expiry it logs,
 * calls MonitorDeviceUtils.stopUpdateCommandTimer with the stored activity, shows a TCP-timeout
 * failure toast, then rechecks the medal and web dialogs.
 */
package com.lanbera.cutedogbot.utils.device

import android.os.CountDownTimer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

class UpdateCommandTimer(
    millisInFuture: Long,
    private val topActivity: BaseActivity<*, *>?,
) :
    CountDownTimer(millisInFuture, 1000) {
    /**
     * Only expiry matters, so ticks are ignored.
     */
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        XLog.i( "startUpdateCommandTimer onFinish")
        MonitorDeviceUtils.stopUpdateCommandTimer(topActivity)
        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
        MonitorDeviceUtils.checkMedalDialogAndWebDialog()
    }
}
