/*
 * Times out a pending update command. Ticks are ignored, and when the time runs out it stops the
 * timer for the given activity, shows a TCP-timeout failure toast, then checks the medal and web
 * dialogs.
 */
package com.lanbera.cutedogbot.utils.device

import android.os.CountDownTimer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

internal class UpdateCommandCountDownTimer(millisInFuture: Long, private val topActivity: BaseActivity<*, *>) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        XLog.i("startUpdateCommandTimer onFinish")
        MonitorDeviceUtils.stopUpdateCommandTimer(topActivity)
        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
        MonitorDeviceUtils.checkMedalDialogAndWebDialog()
    }
}
