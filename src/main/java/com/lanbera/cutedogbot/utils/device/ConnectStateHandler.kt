/*
 * Handles each device state value it is invoked with by updating UI and shared flags. A value of 1
 * clears a pending switch and starts authentication. A value of 2 clears a pending switch and may
 * call connectPoint(100) and toast a connect failure. Null or any other value dismisses the guide
 * dialog and picks a reaction from the type of the top activity: a dialog, a toast, exiting or
 * finishing screens. The flags (isSwitchLoonaConnect, findServiceLoading, ipConnect) live in
 * MonitorDeviceUtils and are read and reset here. A final block clears the loading flags when
 * isSwitchLoonaConnect is 0, but the early returns taken when dialogPriority() is 1 skip it.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.fishing.FishingActivity
import com.lanbera.cutedogbot.game.hamster.HamsterActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.game.playguess.PlayGuessActivity
import com.lanbera.cutedogbot.game.shell.ShellGameActivity
import com.lanbera.cutedogbot.game.tigermachine.TigerMachineActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.home.activity.AiTakeGuideActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.setting.home.activity.AutoRechargeActivity
import com.lanbera.cutedogbot.setting.home.activity.BehaviorSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.FaceHomeActivity
import com.lanbera.cutedogbot.setting.home.activity.InitiativeListenActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaProblemActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotIMUCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RunPathPlanningActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.OSTYPEZERO
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.connectPoint
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.dialogPriority
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.dismissConnectLoonaLoading
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.findServiceLoading
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.finishActivity
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.finishGuideActivity
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.finishInnerWorld
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.ipConnect
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.isAutoConnect
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.isCurrentActivity
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.isCurrentGameActivity
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.isGuideActivity
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.isSwitchLoonaConnect
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.jianquanState
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.osTextStateChange
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.showLoonaConnectBreak
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.startAuthentication
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

/** Reacts to device connection state changes: authenticates on connect, cleans up the current screen on disconnect. */
internal object ConnectStateHandler : (Int?) -> Unit {
    /**
     * The top activity is read once here, and every branch below tests this snapshot. The one
     * exception is the VideoWatch/PhotoRecord branch, which fetches a fresh top activity after
     * finishInnerWorld().
     */
    override fun invoke(deviceState: Int?) {
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        XLog.i("MonitorDeviceUtils disposableConnectState: ------>  " + "topActivity==" + topActivity+"   deviceState == %s", deviceState)
        // Null is handled like any value other than 1, so it takes the disconnect path.
        // osTextStateChange becomes OSTYPEZERO for every such value.
        if (deviceState == null || 1 != deviceState) {
            osTextStateChange.value = OSTYPEZERO
            if (deviceState != null && 2 == deviceState) {
                // Resetting a pending switch from 1 to 0 lets the final block run, which clears
                // findServiceLoading and ipConnect and dismisses the loading.
                if (isSwitchLoonaConnect == 1) {
                    isSwitchLoonaConnect = 0
                }
                // When BRAIN_MODEL is 14000, the state-2 path does nothing beyond the switch reset
                // above.
                if (SocketManager.getInstance().BRAIN_MODEL != 14000) {
                    connectPoint(100)
                    // The failure toast needs all three conditions: ipConnect false, isAutoConnect
                    // not 0, and socketConnectTimeOut other than 3. For example, ipConnect true
                    // suppresses it.
                    if (!ipConnect && isAutoConnect != 0 && SocketManager.getInstance().socketConnectTimeOut != 3) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.connect_failed))
                    }
                }
            }
            // State 2 never reaches the per-screen handling below; only null, or values other than
            // 1 and 2, do. A null or non-BaseActivity top activity skips straight to the final
            // block.
            if ((deviceState == null || 2 != deviceState) && topActivity != null && topActivity is BaseActivity) {
                val baseActivity = topActivity
                // The GUIDE_DIALOG_TAG dialog is dismissed before any screen-specific reaction,
                // whichever branch follows.
                topActivity.dismissDialog(null, "GUIDE_DIALOG_TAG")
                XLog.i("当前模式====${SocketManager.getInstance().BRAIN_MODEL}    topActivity==$topActivity")
                // When findServiceLoading is true, this test fails, and a MainActivity2 falls
                // through to the later checks, starting with isCurrentActivity.
                if (topActivity is MainActivity2 && !findServiceLoading) {
                    // The break dialog shows only on tab index 2, or on tab 4 while
                    // settingFragment's currentIndex is 1. A null settingFragment makes the first
                    // half false, and other tabs get nothing.
                    if ((topActivity.lastCurrentIndex == 4 && topActivity.settingFragment?.currentIndex == 1) || topActivity.lastCurrentIndex == 2) {
                        showLoonaConnectBreak(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect_tip), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_cancel), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cn_go_setup))
                    }
                } else if (isCurrentActivity(topActivity)) {
                    // Returning when dialogPriority() is 1 skips both the dialog and the final
                    // flag-clearing block, so findServiceLoading and ipConnect keep their values.
                    if (dialogPriority() == 1) {
                        return
                    }
                    showLoonaConnectBreak(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect_tip), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_cancel), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cn_go_setup))
                } else if (isCurrentGameActivity(topActivity)) {
                    if (topActivity is BaseCurrencyGameActivity) {
                        val baseCurrencyGameActivity = topActivity
                        // When HAND_CURRENT_MODE is -1, nothing is done for this screen; any other
                        // value leads to the dialog.
                        if (baseCurrencyGameActivity.HAND_CURRENT_MODE != -1) {
                            // The five listed game activities skip exitUi() but still get the
                            // disconnect dialog below.
                            if (topActivity !is TigerMachineActivity && topActivity !is PlayGuessActivity && topActivity !is ShellGameActivity && topActivity !is FishingActivity && topActivity !is HamsterActivity) {
                                baseCurrencyGameActivity.exitUi()
                            }
                            if (dialogPriority() == 1) {
                                return
                            }
                            showLoonaConnectBreak(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect_tip), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_cancel), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cn_go_setup))
                        }
                    } else if (topActivity is BaseMainGameActivity) {
                        val baseMainGameActivity = topActivity
                        // breakConnect() runs for any gameType other than -1, but only gameType 1
                        // also gets the disconnect dialog.
                        if (baseMainGameActivity.gameType != -1) {
                            baseMainGameActivity.breakConnect()
                            if (baseMainGameActivity.gameType == 1) {
                                if (dialogPriority() == 1) {
                                    return
                                }
                                showLoonaConnectBreak(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect_tip), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_cancel), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cn_go_setup))
                            }
                        }
                    } else if (topActivity is GraphicalProgramActivity) {
                        val programActivity = topActivity
                        XLog.e("编程断开连接" + programActivity.isExecuteProgram)
                        // A program with isExecuteProgram true is exited and gets the dialog;
                        // otherwise the screen only gets a failure toast.
                        if (programActivity.isExecuteProgram) {
                            programActivity.exitUi()
                            if (dialogPriority() == 1) {
                                return
                            }
                            showLoonaConnectBreak(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect_tip), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cr_cancel), LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.cn_go_setup))
                        } else {
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect))
                        }
                    } else if (topActivity is InnerWorldActivity) {
                        XLog.i("topActivity is InnerWorldActivity===")
                        // InnerWorldActivity gets no dialog; finishActivity is passed this screen
                        // and InnerWorldFinishAction.
                        finishActivity(baseActivity, InnerWorldFinishAction)
                    }
                } else if (topActivity is AiTakeGuideActivity) {
                    XLog.i("topActivity is AiTakeGuideActivity===")
                    finishActivity(baseActivity, AiTakeGuideFinishAction)
                } else if (topActivity is RobotCalibrationActivity || topActivity is RunPathPlanningActivity || topActivity is RobotIMUCalibrationActivity || topActivity is AutoRechargeActivity || topActivity is LoonaProblemActivity || topActivity is InitiativeListenActivity || topActivity is BehaviorSettingActivity || topActivity is FaceHomeActivity) {
                    topActivity.finish()
                    // Leaving RunPathPlanningActivity also finishes the first AutoRechargeActivity
                    // found in the activity list; the loop stops after one match.
                    if (topActivity is RunPathPlanningActivity) {
                        val activityList = ActivityUtils.getActivityList()
                        for (activity in activityList) {
                            if (activity is AutoRechargeActivity) {
                                ActivityUtils.finishActivity(activity)
                                break
                            }
                        }
                    }
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect))
                } else if (topActivity is VideoWatchActivity || topActivity is PhotoRecordActivity) {
                    // PhotoRecordActivity calls exitUi() before the priority check, so it exits
                    // even when the method then returns early. VideoWatchActivity has no such
                    // step.
                    if (topActivity is PhotoRecordActivity) {
                        topActivity.exitUi()
                    }
                    if (dialogPriority() == 1) {
                        return
                    }
                    // After finishInnerWorld(), the top activity is fetched again instead of
                    // reusing the earlier snapshot.
                    finishInnerWorld()
                    val topActivity2 = ActivityUtils.getTopActivity()
                    if (topActivity2 is BaseActivity) {
                        XLog.i("topActivity is VideoWatchActivity||topActivity is PhotoRecordActivity===$topActivity2")
                        // connectStateRoutine() waits until the new top activity is resumed and
                        // runs in that activity's lifecycleScope. If the new top is not a
                        // BaseActivity, nothing is launched.
                        topActivity2.lifecycleScope.launchWhenResumed {
                            connectStateRoutine()
                        }
                    }
                } else if (isGuideActivity(baseActivity)) {
                    // Guide screens are finished through finishGuideActivity, with true as its
                    // second argument.
                    finishGuideActivity(baseActivity, true)
                } else if (SocketManager.getInstance().BRAIN_MODEL != 14000 && isAutoConnect != 0 && jianquanState && isSwitchLoonaConnect != 1) {
                    // Fallback for any other screen: the toast appears only when BRAIN_MODEL is
                    // not 14000, isAutoConnect is not 0, jianquanState is true and
                    // isSwitchLoonaConnect is not 1.
                    ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.gd_disconnect))
                }
            }
        } else {
            // For state 1, a pending switch is cleared first so the final block below also runs.
            if (isSwitchLoonaConnect == 1) {
                isSwitchLoonaConnect = 0
            }
            // startAuthentication() is skipped when BRAIN_MODEL is 14000.
            if (SocketManager.getInstance().BRAIN_MODEL != 14000) {
                startAuthentication()
            }
        }
        // Every path that did not return early reaches this block, but it acts only when
        // isSwitchLoonaConnect is 0. For example, state 0 with a switch still pending at 1 leaves
        // findServiceLoading, ipConnect and the loading untouched.
        if (isSwitchLoonaConnect == 0) {
            findServiceLoading = false
            ipConnect = false
            // The connect loading is dismissed only when isAutoConnect is not 0.
            if (isAutoConnect != 0) {
                dismissConnectLoonaLoading()
            }
        }
    }
}
