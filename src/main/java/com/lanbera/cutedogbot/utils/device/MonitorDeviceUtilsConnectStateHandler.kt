/*
 * Reacts to each reported device connection state by deciding what the foreground screen must do.
 * State 1 begins authentication unless BRAIN_MODEL is 14000. Every other state, null included,
 * resets osTextStateChange. For any state except 2, it then runs type checks on the top activity
 * to dismiss the guide dialog, exit or close game and setting screens, and show the disconnect
 * dialog. That dialog is skipped, and the handler returns at once, whenever
 * MonitorDeviceUtils.dialogPriority() returns 1. If no early return happens, the service-search
 * and IP-connect flags are cleared at the end, and the connect loading is dismissed when auto
 * connect is on.
 */
package com.lanbera.cutedogbot.utils.device

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.fishing.FishingActivity
import com.lanbera.cutedogbot.game.hamster.HamsterActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.game.playguess.PlayGuessActivity
import com.lanbera.cutedogbot.game.shell.ShellGameActivity
import com.lanbera.cutedogbot.game.tigermachine.TigerMachineActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.setting.home.activity.AutoRechargeActivity
import com.lanbera.cutedogbot.setting.home.activity.BehaviorSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.FaceHomeActivity
import com.lanbera.cutedogbot.setting.home.activity.InitiativeListenActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaProblemActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotIMUCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

/**
 * Implements Function1 so it can be passed directly as a state callback; the nullable Int lets a
 * missing state fall into the same branch as any value other than 1.
 */
internal object MonitorDeviceUtilsConnectStateHandler : Function1<Int?, Unit> {

    // State 1 starts authentication; any other state resets the UI for a lost connection.
    override fun invoke(deviceState: Int?) {
        // Read once up front and tested by every branch below, except the video and photo branch,
        // which fetches the top activity again.
        val topActivity = ActivityUtils.getTopActivity()
        XLog.i("MonitorDeviceUtils disposableConnectState: ------>  topActivity==${topActivity}   deviceState == %s", deviceState)
        if (null != deviceState && 1 == deviceState) {
            // Model 14000 never starts authentication; the same model check also gates both
            // failure toasts further down.
            if (SocketManager.getInstance().BRAIN_MODEL != 14000) {
                MonitorDeviceUtils.startAuthentication()
            }
        } else {
            // Reset for every state other than 1, before any branch below can return early.
            MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPEZERO

            if (null != deviceState && 2 == deviceState) {
                // The connect-failed toast needs all of these: model not 14000, no IP connect in
                // progress and auto connect non-zero. ipConnect is read here before it is cleared
                // at the end.
                if (SocketManager.getInstance().BRAIN_MODEL != 14000 && !MonitorDeviceUtils.ipConnect && MonitorDeviceUtils.isAutoConnect != 0) {
                    // A socketConnectTimeOut of 3 suppresses the toast even when every other
                    // condition holds.
                    if (SocketManager.getInstance().socketConnectTimeOut != 3) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.connect_failed))
                    }

                }
            }

            // State 2 stops after the toast check. Null and every other state continue only when
            // some activity is on top.
            if ((null == deviceState || 2 != deviceState) && topActivity != null) {

                // Screens that are not a BaseActivity get no handling here; only the flag reset at
                // the end runs for them.
                if (topActivity is BaseActivity<*, *>) {
                    topActivity.dismissDialog(null, "GUIDE_DIALOG_TAG")
                    XLog.i("当前模式111${SocketManager.getInstance().BRAIN_MODEL}")
                    // selectGameMode is set to -1 for every BaseActivity, before any branch can
                    // return early.
                    CommDataFactory.selectGameMode = -1


                    // The settings screen at index 2 shows the disconnect dialog unconditionally,
                    // without the dialogPriority check used elsewhere.
                    if (topActivity is SettingActivity && topActivity.currentIndex == 2) {
                        MonitorDeviceUtils.showLoonaConnectBreak(
                            LanguageUtils.getLanguageString(R.string.gd_disconnect),
                            LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                            LanguageUtils.getLanguageString(R.string.cr_cancel),
                            LanguageUtils.getLanguageString(R.string.cn_go_setup)
                        )
                    } else {

                        // Branch order matters: isCurrentActivity is tested before
                        // isCurrentGameActivity, so an activity matching both takes this path.
                        if (MonitorDeviceUtils.isCurrentActivity(topActivity)) {
                            if (MonitorDeviceUtils.dialogPriority() == 1) {
                                // Returning here also skips the flag reset and loading dismissal
                                // at the end, so findServiceLoading and ipConnect keep their
                                // values.
                                return
                            }
                            MonitorDeviceUtils.showLoonaConnectBreak(
                                LanguageUtils.getLanguageString(R.string.gd_disconnect),
                                LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                                LanguageUtils.getLanguageString(R.string.cr_cancel),
                                LanguageUtils.getLanguageString(R.string.cn_go_setup)
                            )
                        } else if (MonitorDeviceUtils.isCurrentGameActivity(topActivity)) {
                            if (topActivity is BaseCurrencyGameActivity<*, *>) {
                                val currencyGameActivity = topActivity
                                // A HAND_CURRENT_MODE of -1 skips both the UI exit and the dialog
                                // for this screen.
                                if (currencyGameActivity.HAND_CURRENT_MODE != -1) {


                                    // These five game screens keep their UI; every other currency
                                    // game calls exitUi before the dialog.
                                    if (topActivity !is TigerMachineActivity && topActivity !is PlayGuessActivity && topActivity !is ShellGameActivity && topActivity !is FishingActivity && topActivity !is HamsterActivity) {
                                        currencyGameActivity.exitUi()

                                    }
                                    if (MonitorDeviceUtils.dialogPriority() == 1) {
                                        return
                                    }
                                    MonitorDeviceUtils.showLoonaConnectBreak(
                                        LanguageUtils.getLanguageString(R.string.gd_disconnect),
                                        LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                                        LanguageUtils.getLanguageString(R.string.cr_cancel),
                                        LanguageUtils.getLanguageString(R.string.cn_go_setup)
                                    )
                                }
                            } else if (topActivity is BaseMainGameActivity<*, *>) {
                                val mainGameActivity = topActivity
                                // gameType -1 skips everything. Any other value calls
                                // breakConnect, but only gameType 1 also gets the dialog.
                                if (mainGameActivity.gameType != -1) {
                                    mainGameActivity.breakConnect()
                                        if (mainGameActivity.gameType == 1) {
                                            if (MonitorDeviceUtils.dialogPriority() == 1) {
                                                return
                                            }
                                            MonitorDeviceUtils.showLoonaConnectBreak(
                                                LanguageUtils.getLanguageString(R.string.gd_disconnect),
                                                LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                                                LanguageUtils.getLanguageString(R.string.cr_cancel),
                                                LanguageUtils.getLanguageString(R.string.cn_go_setup)
                                            )

                                        }

                                }
                            } else if (topActivity is GraphicalProgramActivity) {
                                val graphicalProgramActivity = topActivity
                                XLog.e("编程断开连接" + graphicalProgramActivity.getIsExecuteProgram())
                                // A running program exits its UI and gets the dialog, while an
                                // idle editor only gets a failure toast.
                                if (graphicalProgramActivity.getIsExecuteProgram()) {
                                    graphicalProgramActivity.exitUi()
                                    if (MonitorDeviceUtils.dialogPriority() == 1) {
                                        return
                                    }
                                    MonitorDeviceUtils.showLoonaConnectBreak(
                                        LanguageUtils.getLanguageString(R.string.gd_disconnect),
                                        LanguageUtils.getLanguageString(R.string.gd_disconnect_tip),
                                        LanguageUtils.getLanguageString(R.string.cr_cancel),
                                        LanguageUtils.getLanguageString(R.string.cn_go_setup)
                                    )
                                } else {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.gd_disconnect))
                                }
                            } else if (topActivity is InnerWorldActivity) {
                                XLog.i("topActivity is InnerWorldActivity===")
                                // Finished with an empty completion callback, so nothing else runs
                                // after it closes.
                                MonitorDeviceUtils.finishActivity(topActivity, {
                                })
                            }
                        } else if (topActivity is RobotCalibrationActivity || topActivity is RobotIMUCalibrationActivity || topActivity is AutoRechargeActivity || topActivity is LoonaProblemActivity || topActivity is InitiativeListenActivity || topActivity is BehaviorSettingActivity || topActivity is FaceHomeActivity) {
                            // These setting screens are closed directly, with no dialog or toast.
                            topActivity.finish()
                        } else if (topActivity is VideoWatchActivity || topActivity is PhotoRecordActivity) {
                            if (topActivity is PhotoRecordActivity) {

                                // Only PhotoRecordActivity needs exitUi; VideoWatchActivity goes
                                // straight to the priority check.
                                topActivity.exitUi()

                            }

                            if (MonitorDeviceUtils.dialogPriority() == 1) {
                                return
                            }
                            MonitorDeviceUtils.finishInnerWorld()


                            // Looked up again after finishInnerWorld rather than reusing the
                            // earlier topActivity snapshot.
                            var activity = ActivityUtils.getTopActivity()
                            if (activity is BaseActivity<*, *>) {
                                XLog.i("topActivity is VideoWatchActivity||topActivity is PhotoRecordActivity===$activity")
                                // launchWhenResumed holds disposableConnectStateCoroutine until
                                // this activity is resumed and ties it to the activity's lifecycle
                                // scope.
                                activity.lifecycleScope.launchWhenResumed { disposableConnectStateCoroutine() }
                            }


                        } else if (MonitorDeviceUtils.isGuideActivity(topActivity)) {
                            // Guide screens are finished with the flag set to true instead of
                            // showing the disconnect dialog.
                            MonitorDeviceUtils.finishGuideActivity(topActivity, true)
                        } else {
                            // Fallback for any other BaseActivity: a disconnect toast appears only
                            // when the model is not 14000, auto connect is non-zero and
                            // jianquanState is true.
                            if (SocketManager.getInstance().BRAIN_MODEL != 14000 && MonitorDeviceUtils.isAutoConnect != 0 && MonitorDeviceUtils.jianquanState) {
                                ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.gd_disconnect))
                            }
                        }

                    }
                }
            }
        }
        // Reached by every path that did not return early, including state 1, so both flags are
        // cleared whatever the state.
        MonitorDeviceUtils.findServiceLoading = false
        MonitorDeviceUtils.ipConnect = false
        // The connect loading is dismissed only when isAutoConnect is non-zero; with it at 0 the
        // loading is left as it is.
        if (MonitorDeviceUtils.isAutoConnect != 0) {
        MonitorDeviceUtils.dismissConnectLoonaLoading()
        }
    }
}
