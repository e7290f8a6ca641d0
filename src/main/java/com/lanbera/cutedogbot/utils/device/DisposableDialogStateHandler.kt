/*
 * Handles button clicks from the app's dialogs. It routes on the dialog's fragment tag first and
 * then on the click type constants from AppDataManager. Each click acts on the current top
 * activity from ActivityUtils, and only when that activity is a BaseActivity. Most branches
 * dismiss the dialog by tag through the activity's dismissDialog. Depending on the activity's
 * concrete class, a branch may then finish the activity, reset its game-mode fields, end the inner
 * world, reconnect, or open a settings or help screen. State shared with other code includes
 * MonitorDeviceUtils.appUpdateUtils, SocketManager's battery reading and MmkvManager's guide
 * progress.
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
import com.lanbera.cutedogbot.gamephoto.base.BaseRecordActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.help.activity.AllProblemActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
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

internal object DisposableDialogStateHandler : (BaseDialogClickBean) -> Unit {

    override fun invoke(bean: BaseDialogClickBean) {
        // The activity is read at click time, not taken from the dialog. If it is null or not a
        // BaseActivity, the click is ignored and the dialog stays shown.
        var finishActivity = ActivityUtils.getTopActivity()
        if (finishActivity != null && finishActivity is BaseActivity<*, *>) {

            /**
             * 判断直接关闭的是否是断连的dialog
             */
            XLog.i("当前Tag==" + bean.fragmentTag + "     activity==" + finishActivity);
            // The tag checks form one exclusive chain, so the first matching tag wins. A tag not
            // listed here does nothing.
            if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_CONNECT_BREAK_DIALOG") && bean != null) {
                // On the disconnect dialog, a left click dismisses it and then acts by activity
                // type. ControlIntranetActivity is finished, currency game activities get
                // HAND_CURRENT_MODE reset to -1, and video or record screens end the inner world.
                // Any other activity only loses the dialog.
                if (bean.clickType == AppDataManager.getIntance().getLEFT_BUTTON_CLICK()) {
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "LOONA_CONNECT_BREAK_DIALOG")
                    if (finishActivity is ControlIntranetActivity) {
                        finishActivity.finish()
                    } else if (finishActivity is BaseCurrencyGameActivity) {
                        finishActivity.HAND_CURRENT_MODE = -1
                    } else if (finishActivity is VideoWatchActivity || finishActivity is BaseRecordActivity || finishActivity is PhotoRecordActivity) {
                        MonitorDeviceUtils.finishInnerWorld()
                    }
                } else if (bean.clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK()) {
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "LOONA_CONNECT_BREAK_DIALOG")

                    // A right click reconnects in most cases. ControlIntranetActivity finishes
                    // before reconnecting. PhotoRecordActivity ends the inner world without
                    // reconnecting. Every other activity reconnects, so VideoWatchActivity
                    // reconnects here although a left click would end its inner world.
                    if (finishActivity is ControlIntranetActivity) {
                        finishActivity.finish()
                        MonitorDeviceUtils.titleConnectBrainClick()
                    } else if(finishActivity is PhotoRecordActivity){
                        MonitorDeviceUtils.finishInnerWorld()
                    } else {
                        MonitorDeviceUtils.titleConnectBrainClick()
                        if (finishActivity is BaseCurrencyGameActivity) {
                            finishActivity.HAND_CURRENT_MODE = -1
                        }
                    }
                } else if (bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                } else if (bean.clickType == AppDataManager.getIntance().getCLOSE_BUTTON_CLICK()) {
                }
            } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "GUIDE_DIALOG_TAG") && bean != null) {
                // A left click on the guide dialog only dismisses it.
                if (bean.clickType == AppDataManager.getIntance().getLEFT_BUTTON_CLICK()) {
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "GUIDE_DIALOG_TAG")
                } else if (bean.clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK()) {
                    // A right click starts the guide from the progress stored in MmkvManager, and
                    // dismisses the dialog only after that call.
                    MonitorDeviceUtils.startGuide(MmkvManager.getFinishGuide(), finishActivity as BaseActivity<*, *>)
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "GUIDE_DIALOG_TAG")
                }
            } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_PICK_DIALOG") && bean != null) {
                if (bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                    // Unlike the other branches, this dialog is found in the fragment manager and
                    // dismissed directly rather than through dismissDialog.
                    val fragment = (finishActivity as BaseActivity<*, *>).getSupportFragmentManager().findFragmentByTag("LOONA_PICK_DIALOG")
                    (fragment as TopDrawableNoTitleDialog).dismiss()
                }
            } else if (MonitorDeviceUtils.textEquals(bean.fragmentTag, "LOONA_CHARGE_DIALOG") && bean != null) {
                // Reassigning the cast value lets the compiler smart-cast the var to BaseActivity
                // for the rest of this branch.
                finishActivity = finishActivity as BaseActivity<*, *>
                val dialog: TopDrawableNoTitleDialog? = finishActivity.supportFragmentManager.findFragmentByTag("LOONA_CHARGE_DIALOG") as TopDrawableNoTitleDialog?
                var isGuide = false
                // isGuide is read before the dialog is dismissed and stays false when the dialog
                // or its params are missing. When true, it keeps the activity open in the fallback
                // below.
                if (dialog?.topDrawableNoTitleParams != null) {
                    isGuide = dialog.topDrawableNoTitleParams!!.isGuide
                }
                if (bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                    finishActivity.dismissDialog(null, "LOONA_CHARGE_DIALOG")

                    XLog.e("跳舞是否可以退出activity$finishActivity")
                    // The order of checks decides the outcome. Any activity accepted by
                    // isDismissDialog is finished first. Game activities are kept open with their
                    // mode reset. ChatGpt screens are kept as they are, and video or record
                    // screens end the inner world. Guide dialogs and MainActivity2 keep the
                    // activity, and any other activity is finished.
                    if (MonitorDeviceUtils.isDismissDialog(finishActivity)) {
                        finishActivity.finish()
                    } else if (MonitorDeviceUtils.isCurrentGameActivity(finishActivity)) {
                        // BaseCurrencyGameActivity is tested before BaseMainGameActivity. A
                        // currency game therefore resets HAND_CURRENT_MODE to -1, while a main
                        // game resets gameType to 0.
                        if (finishActivity is BaseCurrencyGameActivity) {
                            finishActivity.HAND_CURRENT_MODE = -1
                        } else if (finishActivity is BaseMainGameActivity) {
                            finishActivity.gameType = 0
                        }
                    } else if (finishActivity is ChatGptCreateGameActivity || finishActivity is ChatGptDetailActivity) {
                    } else if (finishActivity is VideoWatchActivity || finishActivity is BaseRecordActivity || finishActivity is PhotoRecordActivity) {
                        MonitorDeviceUtils.finishInnerWorld()
                    } else if (isGuide || finishActivity is MainActivity2) {
                    } else {
                        finishActivity.finish()
                    }
                }
            } else if (TextUtils.equals(bean.fragmentTag, "LOONA_HEIGHT_HUMID_DIALOG") && bean != null) {
                // For the height/humidity dialog, only a center click dismisses it.
                if (bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "LOONA_HEIGHT_HUMID_DIALOG")
                }
            } else if (TextUtils.equals(bean.fragmentTag, "LOONAEARERRDIALOG") && bean != null) {
                // For this ear error dialog, only a center click dismisses it.
                if (bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "LOONAEARERRDIALOG")
                }
            } else if (TextUtils.equals(bean.fragmentTag, "DialogConnect") && bean != null) {
                finishActivity = finishActivity as BaseActivity<*, *>
                // The DialogConnect fragment supplies the dialogType that every click type below
                // routes on.
                val dialogParams: DialogConnect? = finishActivity.supportFragmentManager.findFragmentByTag("DialogConnect") as DialogConnect?
                XLog.i("dialogParams==" + dialogParams + "     activity==" + finishActivity)
                // Right and center clicks behave the same, and this branch does not dismiss the
                // dialog. Type 1 or 2 opens Wi-Fi settings, type 4 reconnects with the
                // auto-connect flag, type 5 opens GPS settings and type 11 opens the permission
                // screen. A null or other type does nothing.
                if (bean.clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK() || bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                    // dialogType is null when the fragment is not found or has no params. That
                    // null blocks every numbered case below.
                    val dialogType = if (dialogParams != null && dialogParams.params != null) dialogParams.params!!.dialogType else null
                    if (dialogType != null && (dialogType == 1 || dialogType == 2)) {
                        NetworkUtils.startWifiActivity(finishActivity)
                    } else if (dialogType != null && dialogType == 4) {
                        MonitorDeviceUtils.titleConnectBrainClick(MonitorDeviceUtils.isAutoConnect())
                    } else if (dialogType != null && dialogType == 5) {
                        GpsUtil.openGpsSettings(finishActivity, 887)
                    } else if (dialogType != null && dialogType == 11) {
                        GpsUtil.startPermissionActivity(finishActivity)
                    }
                } else if (bean.clickType == AppDataManager.getIntance().getHELP_BUTTON_CLICK()) {
                    // A help click dismisses the dialog before routing, so the dialog is gone
                    // whichever screen opens.
                    finishActivity.dismissDialog(null, "DialogConnect")
                    val dialogType = if (dialogParams != null && dialogParams.params != null) dialogParams.params!!.dialogType else null
                    // The && operators bind tighter than ||, so this is true for type 2 or type 3,
                    // which open CheckRobotStatusActivity.
                    val isNeedOpenActivity = dialogType != null && dialogType == 2 || dialogType != null && dialogType == 3
                    if (isNeedOpenActivity) {
                        finishActivity.startActivity(Intent(finishActivity, CheckRobotStatusActivity::class.java))
                    } else {
                        if (dialogType != null && dialogType == 4) {
                            finishActivity.startActivity(Intent(finishActivity, NetworkEnvironmentDiagnosisActivity::class.java))
                            // The return skips the generic help page below, so type 4 opens only
                            // the network diagnosis screen.
                            return
                        }
                        // A null type or any type other than 2, 3 or 4 lands here and opens
                        // AllProblemActivity with extra "type" set to 16.
                        val intent = Intent()
                        intent.setClass(finishActivity, AllProblemActivity::class.java)
                        intent.putExtra("type", 16)
                        finishActivity.startActivity(intent)
                    }
                } else if (bean.clickType == AppDataManager.getIntance().getBOTTOM_TEXT_CLICK()) {
                    // The bottom text acts only for dialogType 2. Any other type, or a missing
                    // dialog, leaves the click without effect.
                    val isStartCtrlActivity = dialogParams != null && dialogParams.params != null && dialogParams.params!!.dialogType == 2
                    if (isStartCtrlActivity) {
                        // Guide progress below 100 shows a toast and returns with the dialog still
                        // open. For example, progress 60 is refused, while 100 dismisses the
                        // dialog and opens ControlToOpenActivity.
                        if (MmkvManager.getFinishGuide() < 100) {
                            ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.ctrl_need_guide))
                            return
                        }
                        finishActivity.dismissDialog(null, "DialogConnect")
                        finishActivity.startActivity(Intent(finishActivity, ControlToOpenActivity::class.java))
                    }
                }
            } else if (TextUtils.equals(bean.fragmentTag, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG") && bean != null) {
                //升级弹框
                //直接取消弹框，点击右按钮关闭弹框
                if (finishActivity is ControlRemoteNewActivity) {
                    //控制弹框
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                } else {
                    // This path runs outside ControlRemoteNewActivity. There, any click only calls
                    // checkMedalDialogAndWebDialog and this handler does not dismiss the dialog.
                    // Here, right or center asks for a robot update, and every click type
                    // dismisses the dialog afterwards.
                    if (bean.clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK() || bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK()) {
                        // The update needs BRAIN_ELECTRICITY of at least 50. A reading of 49 is
                        // refused with a toast naming "50", while a reading of 50 proceeds.
                        if (SocketManager.getInstance().BRAIN_ELECTRICITY < 50) {
                            MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "50"))
                        } else {
                            // The update command timer is started before the update command is
                            // sent.
                            MonitorDeviceUtils.startUpdateCommandTimer(finishActivity as BaseActivity<*, *>)
                            CommDataFactory.sendUpdateCommand()
                        }
                    } else {
                        // Left, close or any other click type runs the same follow-up check as a
                        // refused update.
                        MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                    }
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, "LOONA_UPADTE_CONTRAST_DIALOG_CLOSE_TAG")
                }
            } else if (TextUtils.equals(bean.fragmentTag, "APP_UPADTE_DIALOG_CLOSE_TAG")) {
                // For the app update dialog, close or left dismisses it by the bean's own tag and
                // runs the follow-up check. Center or right starts the download and leaves the
                // dialog shown.
                if (bean.clickType == AppDataManager.getIntance().getCLOSE_BUTTON_CLICK() || bean.clickType == AppDataManager.getIntance().getLEFT_BUTTON_CLICK()) {
                    //app更新
                    (finishActivity as BaseActivity<*, *>).dismissDialog(null, bean.fragmentTag)
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                } else if ((bean.clickType == AppDataManager.getIntance().getCENTER_BUTTON_CLICK() || bean.clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK())) {
                    XLog.i("app更新url地址==" + MonitorDeviceUtils.getAppUrl())
                    // The AppUpdateUtils instance is created on the first download click and kept
                    // in MonitorDeviceUtils, so later clicks reuse it.
                    if (MonitorDeviceUtils.appUpdateUtils == null) {
                        MonitorDeviceUtils.appUpdateUtils = AppUpdateUtils()
                    }
                    if (MonitorDeviceUtils.appUpdateUtils != null) {
                        // The download is given the same URL that was logged above.
                        MonitorDeviceUtils.appUpdateUtils!!.downloadNewApk(finishActivity, MonitorDeviceUtils.getAppUrl())
                    }
                }
            }
        }
    }
}
