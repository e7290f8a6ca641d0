/*
 * Routes each dialog button click to an action, chosen first by the dialog's fragment tag and then
 * by the click type carried in the bean. All work goes through whichever activity ActivityUtils
 * reports on top, and nothing happens unless that activity is a BaseActivity. Most branches close
 * the dialog by tag through that activity, then finish it, reset its game mode, start another
 * screen or hand off to MonitorDeviceUtils. A tag that no branch matches, or a click type that a
 * branch doesn't test, falls through with no effect.
 */
package com.lanbera.cutedogbot.utils.device

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptCreateGameActivity
import com.lanbera.cutedogbot.game.chatgpt.activity.ChatGptDetailActivity
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.control.activity.ControlToOpenActivity
import com.lanbera.cutedogbot.game.dance.activity.DanceNewHomeActivity
import com.lanbera.cutedogbot.gamephoto.base.BaseRecordActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.help.activity.AllProblemActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.setting.home.activity.NetworkEnvironmentDiagnosisActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.AppUpdateUtils
import com.lanbera.cutedogbot.utils.GpsUtil
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.widget.dialog.TopDrawableNoTitleDialog
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.newdialog.DialogConnect
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

/**
 * Implementing the function type lets the object be passed directly wherever a
 * (BaseDialogClickBean) -> Unit callback is expected.
 */
internal object DisposableDialogClickHandler : (BaseDialogClickBean) -> Unit {
    override fun invoke(bean: BaseDialogClickBean) {
        val activity = ActivityUtils.getTopActivity()
        // Later steps need dismissDialog and supportFragmentManager from this activity, so a
        // missing top activity or one that is not a BaseActivity ends the handling here.
        if (activity == null || activity !is BaseActivity<*, *>) {
            return
        }
        XLog.i("当前Tag==" + bean.fragmentTag + "     activity==" + activity)
        if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_CONNECT_BREAK_DIALOG")) {
            if (bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                activity.dismissDialog(null, "LOONA_CONNECT_BREAK_DIALOG")
                // The left button closes dance and intranet screens, resets HAND_CURRENT_MODE to
                // -1 on currency game screens, and leaves video and record screens through
                // finishInnerWorld; any other activity gets only the dismissal.
                if (activity is DanceNewHomeActivity || activity is ControlIntranetActivity) {
                    activity.finish()
                } else if (activity is BaseCurrencyGameActivity<*, *>) {
                    activity.HAND_CURRENT_MODE = -1
                } else if (activity is VideoWatchActivity || activity is BaseRecordActivity<*, *> || activity is PhotoRecordActivity) {
                    MonitorDeviceUtils.finishInnerWorld()
                }
            } else if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                activity.dismissDialog(null, "LOONA_CONNECT_BREAK_DIALOG")
                // The right button reconnects through titleConnectBrainClick on every screen
                // except PhotoRecordActivity, which leaves through finishInnerWorld instead; dance
                // and intranet screens are finished before the reconnect call.
                if (activity is DanceNewHomeActivity || activity is ControlIntranetActivity) {
                    activity.finish()
                    MonitorDeviceUtils.titleConnectBrainClick()
                } else if (activity is PhotoRecordActivity) {
                    MonitorDeviceUtils.finishInnerWorld()
                } else {
                    MonitorDeviceUtils.titleConnectBrainClick()
                    if (activity is BaseCurrencyGameActivity<*, *>) {
                        activity.HAND_CURRENT_MODE = -1
                    }
                }
            } else if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {

            } else if (bean.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK) {

            }
        } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "GUIDE_DIALOG_TAG")) {
            if (bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                activity.dismissDialog(null, "GUIDE_DIALOG_TAG")
            } else if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                // The stored MmkvManager.finishGuide value is passed as is, and the guide starts
                // before the dialog is dismissed.
                MonitorDeviceUtils.startGuide(MmkvManager.finishGuide, activity)
                activity.dismissDialog(null, "GUIDE_DIALOG_TAG")
            }
        } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_PICK_DIALOG")) {
            if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                // This dialog is closed through its own fragment. If no fragment has the tag, the
                // nullable cast yields null and the safe call skips dismiss.
                val dialog =
                    activity.supportFragmentManager.findFragmentByTag("LOONA_PICK_DIALOG") as TopDrawableNoTitleDialog?
                dialog?.dismiss()
            }
        } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "lonaUpdateTipDialog")) {
            if (bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                activity.dismissDialog(null, "lonaUpdateTipDialog")
                // The left button opens the robot status check. Center and right instead tell
                // MainActivity to guide the connection.
                ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            } else if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK || bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                activity.dismissDialog(null, "lonaUpdateTipDialog")
                MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                // Only the first MainActivity in the activity list gets guideConnectLoona. If none
                // is open, nothing further happens.
                for (item in ActivityUtils.getActivityList()) {
                    if (item is MainActivity) {
                        item.guideConnectLoona()
                        break
                    }
                }
            }
        } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_CHARGE_DIALOG")) {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("LOONA_CHARGE_DIALOG") as TopDrawableNoTitleDialog?
            var needBack = false
            // needBack copies isGuide from the dialog's params. A missing dialog or null params
            // leave it false, which lets the final else branch finish the activity.
            if (dialog?.topDrawableNoTitleParams != null) {
                needBack = dialog.topDrawableNoTitleParams!!.isGuide
            }
            if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                activity.dismissDialog(null, "LOONA_CHARGE_DIALOG")
                XLog.e("跳舞是否可以退出activity$activity")
                // The checks run in this order and the first match wins. Current game screens keep
                // running with their mode cleared: HAND_CURRENT_MODE becomes -1 or gameType
                // becomes 0. ChatGPT screens are left alone.
                if (MonitorDeviceUtils.isDismissDialog(activity)) {
                    activity.finish()
                } else if (MonitorDeviceUtils.isCurrentGameActivity(activity)) {
                    if (activity is BaseCurrencyGameActivity<*, *>) {
                        activity.HAND_CURRENT_MODE = -1
                    } else if (activity is BaseMainGameActivity<*, *>) {
                        activity.gameType = 0
                    }
                } else if (activity is ChatGptCreateGameActivity || activity is ChatGptDetailActivity) {
                } else if (activity is VideoWatchActivity || activity is BaseRecordActivity<*, *> || activity is PhotoRecordActivity) {
                    MonitorDeviceUtils.finishInnerWorld()
                } else {
                    // Example: on a non-main screen with needBack false the activity is finished;
                    // with needBack true, or on MainActivity, it stays open.
                    if (!needBack && activity !is MainActivity) {
                        activity.finish()
                    }
                }
            }
        } else if (TextUtils.equals(bean.fragmentTag, "LOONA_HEIGHT_HUMID_DIALOG")) {
            if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                activity.dismissDialog(null, "LOONA_HEIGHT_HUMID_DIALOG")
            }
        } else if (TextUtils.equals(bean.fragmentTag, "LOONAEARERRDIALOG")) {
            if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                activity.dismissDialog(null, "LOONAEARERRDIALOG")
            }
        } else if (TextUtils.equals(bean.fragmentTag, "DialogConnect")) {
            val dialog =
                activity.supportFragmentManager.findFragmentByTag("DialogConnect") as DialogConnect?
            XLog.i("dialogParams==" + dialog + "     activity==" + activity)
            // On this path the dialog is not dismissed here. Types 1 and 2 open Wi-Fi settings,
            // types 3 and 4 reconnect with the current isAutoConnect value, type 5 opens GPS
            // settings and type 11 opens the permission screen. A null or other type does nothing.
            if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK || bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                var type = dialog?.params?.dialogType
                if (type == 1 || type == 2) {
                    NetworkUtils.startWifiActivity(activity)
                } else if (type == 3) {
                    MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect)
                } else if (type == 4) {
                    MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect)
                } else if (type == 5) {
                    GpsUtil.openGpsSettings(activity, 887)
                } else if (type == 11) {
                    GpsUtil.startPermissionActivity(activity)
                }
            } else if (bean.clickType == AppDataManager.getIntance().HELP_BUTTON_CLICK) {
                activity.dismissDialog(null, "DialogConnect")
                var needSet = false
                // A missing dialog gives a null type, which falls to the final else and opens the
                // problem list with extra type 16.
                var type = dialog?.params?.dialogType
                // Types 2 and 3 lead to the robot status check and type 4 leads to network
                // diagnosis.
                if (type == 2 || type == 3) {
                    needSet = true
                }
                if (needSet) {
                    ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
                } else if (type == 4) {
                    ActivityUtils.startActivity(NetworkEnvironmentDiagnosisActivity::class.java)
                } else {
                    val activityIntent = Intent()
                    activityIntent.setClass(activity, AllProblemActivity::class.java)
                    activityIntent.putExtra("type", 16)
                    activity.startActivity(activityIntent)
                }
            } else if (bean.clickType == AppDataManager.getIntance().BOTTOM_TEXT_CLICK) {
                var needCheckGuide = false
                if (dialog != null) {
                    if (dialog.params != null) {
                        // Only dialogType 2 reacts to the bottom text. Any other type, null params
                        // or a missing dialog leave the click with no effect.
                        needCheckGuide =
                            (dialog.params!!.dialogType == 2)
                    }
                }
                if (needCheckGuide) {
                    // A finishGuide value below 100 shows a toast and returns with the dialog
                    // still open. For example, 40 is blocked, while 100 dismisses the dialog and
                    // opens ControlToOpenActivity.
                    if (MmkvManager.finishGuide < 100) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
                        return
                    }
                    activity.dismissDialog(null, "DialogConnect")
                    activity.startActivity(Intent(activity, ControlToOpenActivity::class.java))
                }
            }
        } else if (TextUtils.equals(
                bean.fragmentTag,
                "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG"
            )
        ) {
            // On ControlRemoteNewActivity only the medal and web dialog check runs, and this
            // dialog is not dismissed here.
            if (activity !is ControlRemoteNewActivity) {
                if (bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK || bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK) {
                    // Below 50 the update command is not sent and only a toast naming 50 appears.
                    // For example, 49 is blocked and 50 proceeds.
                    if (SocketManager.getInstance().BRAIN_ELECTRICITY < 50) {
                        MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                        //电量低
                        ToastUtils.showFailed(
                            LanguageUtils.getLanguageString(
                                R.string.cn_need_power,
                                "50"
                            )
                        )
                    } else {
                        // The update command timer is started before sendUpdateCommand is called.
                        MonitorDeviceUtils.startUpdateCommandTimer(activity)
                        CommDataFactory.sendUpdateCommand()
                    }
                } else {
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                }
                // Reached after each click type outside ControlRemoteNewActivity, so the dialog
                // closes whether or not the update was sent.
                activity.dismissDialog(null, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG")
            } else {
                MonitorDeviceUtils.checkMedalDialogAndWebDialog()
            }
        } else if (TextUtils.equals(bean.fragmentTag, "APP_UPADTE_DIALOG_CLOSE_TAG")) {
            // Close and left dismiss the dialog. Center and right start the download and leave the
            // dialog open.
            if (bean.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK || bean.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                activity.dismissDialog(null, bean.fragmentTag)
                MonitorDeviceUtils.checkMedalDialogAndWebDialog()
            } else if (bean.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK || bean.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                XLog.i("app更新url地址==" + MonitorDeviceUtils.appUrl)
                // The AppUpdateUtils instance is created on first use and stored on
                // MonitorDeviceUtils, so later clicks reuse the same instance.
                if (MonitorDeviceUtils.appUpdateUtils == null) {
                    MonitorDeviceUtils.appUpdateUtils = AppUpdateUtils()
                }
                if (MonitorDeviceUtils.appUpdateUtils != null) {
                    MonitorDeviceUtils.appUpdateUtils!!.downloadNewApk(activity, MonitorDeviceUtils.appUrl)
                }
            }
        }
    }
}
