/*
 * Runs a 30-second timeout for the video link and sends a control command when the screen exits
 * control mode. startKvsDownTimer replaces any running timer, so each call restarts the full 30 s.
 * Only onFinish does anything: it posts true to kvsTimerFinish for the observing screen. Unless
 * stopKvsDownTimer is called after a successful load, the timeout still fires.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import android.os.CountDownTimer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel

class RunPathPlanningViewModel : BaseViewModel() {

    var kvsTimerFinish: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private var kvsDownTimer: CountDownTimer? = null

    /**
     * 视频连接超时计时，30秒内未加载成功则通知界面
     */
    fun startKvsDownTimer() {
        // Cancels first, so a second call does not leave the old timer running to fire on its own.
        stopKvsDownTimer()
        kvsDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                XLog.d("startKvsDownTimer onFinish")
                kvsTimerFinish.postValue(true)
            }
        }
        kvsDownTimer?.start()
    }

    fun stopKvsDownTimer() {
        kvsDownTimer?.cancel()
        kvsDownTimer = null
    }

    /**
     * 退出控制模式
     */
    fun quitControlMode() {
        CommDataFactory.sendControlCommand(2)
    }
}
