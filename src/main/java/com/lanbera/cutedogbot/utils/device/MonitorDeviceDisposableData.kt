/*
 * Routes each ReceiveDataBean from the socket layer by its integer command, reading Int values
 * from the body bytes and turning them into shared state and UI reactions. Results are written to
 * fields of SocketManager.getInstance(), posted as state codes to
 * MonitorDeviceUtils.osTextStateChange, or saved through MmkvManager. UI reactions go to whatever
 * ActivityUtils reports as the top activity. Several replies count only while a matching message
 * is still queued on MonitorDeviceUtils.handler. After the command switch, a separate block
 * handles command 1: it records jianquanState and, on success, sends three follow-up requests
 * through CommDataFactory.
 */
package com.lanbera.cutedogbot.utils.device

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.game.base.BaseCurrencyGameActivity
import com.lanbera.cutedogbot.game.control.activity.ControlRemoteNewActivity
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.base.BaseRecordActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.guide.GuideFirstActivity
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.fragment.InnerWordOsRecordFragment
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.setting.home.activity.AutoRechargeActivity
import com.lanbera.cutedogbot.setting.home.activity.InitiativeListenActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotIMUCalibrationActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.launch

/**
 * Singleton that implements the function type (ReceiveDataBean) -> Unit, so the object itself can
 * be passed wherever a receive callback of that type is taken. It has no fields of its own.
 * Everything it changes lives in SocketManager.getInstance(), MonitorDeviceUtils, MmkvManager,
 * AppDataManager.intance or the top activity.
 */
object MonitorDeviceDisposableData : (ReceiveDataBean) -> Unit {
    /**
     * Picks a branch by command and reads Int values from body at byte offsets 0 and 4 through
     * ByteUtils. A return inside any branch ends the whole call. That never skips the trailing
     * command 1 block, because command 1 matches no branch here and falls into the empty else.
     */
    override fun invoke(disposableData: ReceiveDataBean) {
        XLog.i("MonitorDeviceUtils disposableData: ------> command == %s",disposableData.command)
        when (disposableData.command) {
            404 -> { // 处理错误码弹窗
                // The code at offset 0 is handed as is to MonitorDeviceUtils.errorHandle, which
                // decides what to show. Nothing else happens in this branch.
                val code: Int = ByteUtils.bytesToInt(disposableData.body, 0)
                MonitorDeviceUtils.errorHandle(code)
            }
            407 -> {
                val code: Int = ByteUtils.bytesToInt(disposableData.body, 0)
                // The second value is optional. A 4-byte body gives code2 = -1, and an 8-byte body
                // reads it from offset 4. Both values are only logged.
                val code2 = if (disposableData.body.size > 4) ByteUtils.bytesToInt(disposableData.body, 4) else -1
                XLog.i("MonitorDeviceUtils  command==" + disposableData.command + "   code==" + code + "    code2==" + code2)
            }
            100400 -> {
                val mode = ByteUtils.bytesToInt(disposableData.body, 0)
                // Only mode 1 is handled; any other first value ends the call.
                if (mode != 1) {
                    return
                }
                // The reply counts only while message 2 is still queued on
                // MonitorDeviceUtils.handler, so a reply arriving after that message was delivered
                // or removed is ignored. Removing it here keeps it from firing after the reply has
                // been handled.
                if (!MonitorDeviceUtils.handler.hasMessages(2)) {
                    return
                }
                MonitorDeviceUtils.handler.removeMessages(2)
                // The loading indicator can only be dismissed when the top is a BaseActivity; a
                // null or other top skips that step.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    topActivity.dismissLoading()
                }
                // With a body of exactly 4 bytes, the loading is dismissed but neither the guide
                // screen nor the failure toast appears. State 0 starts GuideFirstActivity from the
                // top activity, and any other state shows the retry toast.
                if (disposableData.body.size>4){
                    val state = ByteUtils.bytesToInt(disposableData.body, 4)
                    if (state == 0){ //设置成功
                        topActivity?.startActivity(Intent(topActivity, GuideFirstActivity::class.java))
                    }else{//设置失败
                        ToastUtils.showFailed(R.string.set_try_again)
                    }

                }
            }
            // Commands 15 and 5 share parsing and differ only in the code posted. With state 0,
            // command 5 posts OSTYPETHREE and 15 posts OSTYPETEN. With state 1, command 5 posts
            // OSTYPEFOUR and 15 posts OSTYPEELEVEN.
            15, 5 -> {
                disposableData.body?.let {
                    // A body shorter than 4 bytes gives -1, which lands in the empty else branch.
                    // Nothing is stored or posted, but the line below still logs.
                    val ossStateChange = if (it.size >= 4) ByteUtils.bytesToInt(it, 0) else -1
                    var osId = ""
                    when(ossStateChange){
                        0 -> {
                            // The id is read only when the body has at least 8 bytes. A body of 4
                            // to 7 bytes with state 0 still posts the state code, but it leaves
                            // BRAIN_OS_ID unchanged and logs an empty osId.
                            if (it.size >= 8) {
                                osId = OsUtils.getOsId(it)
                                SocketManager.getInstance().BRAIN_OS_ID = osId
                            }
                            MonitorDeviceUtils.osTextStateChange.value = if (disposableData.command ==5) MonitorDeviceUtils.OSTYPETHREE else MonitorDeviceUtils.OSTYPETEN
                        }
                        1 -> {
                            // State 1 resets the stored id to an empty string, not null.
                            SocketManager.getInstance().BRAIN_OS_ID = ""
                            MonitorDeviceUtils.osTextStateChange.value = if (disposableData.command ==5) MonitorDeviceUtils.OSTYPEFOUR else MonitorDeviceUtils.OSTYPEELEVEN
                        }
                        else -> {}
                    }
                    XLog.i("Os处理==  MonitorDeviceUtils  command==%d   showOs==%d   osId==%s",disposableData.command,ossStateChange, osId)
                }
            }

            11 -> { // gpt返回给UI内容
                disposableData.body?.let {
                    // As with the OS branch, a body under 4 bytes gives index -1, so only the log
                    // line runs.
                    val index = if (it.size >= 4) ByteUtils.bytesToInt(it, 0) else -1
                    when(index){
                        0 ->{
                            if (it.size >= 8) {
                                // The whole body array, including the leading index value, goes
                                // into GPT_MESSAGE. Index 0 with fewer than 8 bytes changes
                                // nothing.
                                SocketManager.getInstance().GPT_MESSAGE = it
                                MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPEFIVE
                            }
                        }
                        1 ->{
                            // The stored message is cleared before OSTYPESIX is posted, so code
                            // reading GPT_MESSAGE after that post finds null.
                            SocketManager.getInstance().GPT_MESSAGE = null
                            MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPESIX
                        }
                        2 ->{
                            // Index 2 posts OSTYPEEIGHT and leaves GPT_MESSAGE as it is.
                            MonitorDeviceUtils.osTextStateChange.value = MonitorDeviceUtils.OSTYPEEIGHT
                        }
                        else -> {}
                    }
                    XLog.i("MonitorDeviceUtils  command==%s   showMessage==%s",disposableData.command,index)
                }
            }
            3 ->{
                // The level is read as a short from offset 0.
                val byte = ByteUtils.bytesToShort(disposableData.body, 0)
                XLog.i("当前电量==${byte.toInt()}")
                // The short is widened to Int before it is stored, so a negative short stays
                // negative.
                SocketManager.getInstance().BRAIN_ELECTRICITY = byte.toInt()
            }
            4 -> { // 小脑返回模式解析
                val model: Int = ByteUtils.bytesToInt(disposableData.body, 0)
                val topActivity = ActivityUtils.getTopActivity()
                // BRAIN_MODEL is written before any early return below. The stored mode is current
                // even when the top activity is null or not a BaseActivity.
                SocketManager.getInstance().BRAIN_MODEL = model
                // Every mode other than 8000 discards the stored GPT message. For example, mode
                // 18000 clears it and then takes the charge branch.
                if (model != 8000) {
                    SocketManager.getInstance().GPT_MESSAGE = null
                }
                XLog.i("当前模式model==" + model + "   topActivity==" + topActivity?.javaClass?.name + "}")
                when (model) {
                    18000 -> { //机器人充电状态
                        // A null or non-BaseActivity top ends the call here, after the mode has
                        // been stored.
                        if (topActivity == null || topActivity !is BaseActivity<*, *>) return
                        // The tests run in order and the first match wins: isCurrentActivity, then
                        // isCurrentGameActivity, then the two calibration screens, then the video
                        // and record screens, and last the guide screens. Most charge dialogs
                        // appear only when dialogPriority() is not 1.
                        if (MonitorDeviceUtils.isCurrentActivity(topActivity)) {
                            if (MonitorDeviceUtils.dialogPriority() != 1) {
                                MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)), LanguageUtils.getLanguageString(R.string.cr_end_playing))
                            }
                        } else if (MonitorDeviceUtils.isCurrentGameActivity(topActivity)) {
                            // Inside the game group, the concrete type decides. A
                            // BaseCurrencyGameActivity always leaves its UI through exitUi, but
                            // gets the dialog only when HAND_CURRENT_MODE is not -1.
                            if (topActivity is BaseCurrencyGameActivity<*, *>) {
                                val baseGameActivity = topActivity
                                baseGameActivity.exitUi()
                                if (baseGameActivity.HAND_CURRENT_MODE != -1) {
                                    if (MonitorDeviceUtils.dialogPriority() != 1) {
                                        MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)), LanguageUtils.getLanguageString(R.string.cr_end_playing))
                                    }
                                }
                            } else if (topActivity is GraphicalProgramActivity) {
                                // The graphical program screen reacts only while a program is
                                // executing. exitUi runs only together with the dialog, when
                                // dialogPriority() is not 1.
                                if (topActivity.isExecuteProgram) {
                                    if (MonitorDeviceUtils.dialogPriority() != 1) {
                                        topActivity.exitUi()
                                        MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_code)), LanguageUtils.getLanguageString(R.string.cr_end_playing))
                                    }
                                }
                            } else if (topActivity is InnerWorldActivity) {
                                // Here the dialog is passed as a block to
                                // MonitorDeviceUtils.finishActivity instead of being shown
                                // directly, with no dialogPriority() check in this method. When
                                // the block runs is up to finishActivity.
                                MonitorDeviceUtils.finishActivity(topActivity) {
                                    MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)), LanguageUtils.getLanguageString(R.string.cr_end_playing))
                                }
                            } else if (topActivity is BaseMainGameActivity<*, *>) {
                                // Only gameType 1 gets the dialog; other game types are left
                                // running.
                                if (topActivity.gameType == 1) {
                                    if (MonitorDeviceUtils.dialogPriority() != 1) {
                                        MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)), LanguageUtils.getLanguageString(R.string.cr_end_playing))
                                    }
                                }
                            }
                        } else if (topActivity is RobotCalibrationActivity) {
                            val robotCalibrationActivity: RobotCalibrationActivity = topActivity
                            // jumpMode -1 leaves the calibration screen alone, and any other value
                            // calls jumpCharge. The IMU calibration branch below follows the same
                            // rule.
                            if (robotCalibrationActivity.jumpMode != -1) {
                                robotCalibrationActivity.jumpCharge()
                            }
                        }else if (topActivity is RobotIMUCalibrationActivity) {
                             val robotCalibrationActivity: RobotIMUCalibrationActivity = topActivity
                            if (robotCalibrationActivity.jumpMode != -1) {
                                robotCalibrationActivity.jumpCharge()
                            }
                        }else if (topActivity is VideoWatchActivity || topActivity is BaseRecordActivity<*, *> || topActivity is PhotoRecordActivity) {
                            // VideoWatchActivity gets no exitUi call, while the two record screen
                            // types do. finishInnerWorld then runs for all three types.
                            if (topActivity is BaseRecordActivity<*, *>) {
                                topActivity.exitUi()
                            } else if (topActivity is PhotoRecordActivity) {
                                topActivity.exitUi()
                            }
                            MonitorDeviceUtils.finishInnerWorld()
                            if (MonitorDeviceUtils.dialogPriority() != 1) {
                                // The top activity is read again because the calls above may have
                                // changed it. launchWhenResumed holds the dialog until that
                                // activity is resumed, and drops it if the activity is destroyed
                                // first. A non-BaseActivity top gets no dialog.
                                val activity = ActivityUtils.getTopActivity()
                                if (activity is BaseActivity<*, *>) {
                                    activity.lifecycleScope.launchWhenResumed {
                                        MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.home)), LanguageUtils.getLanguageString(R.string.nr_end_creating))
                                    }
                                }
                            }
                        } else if (MonitorDeviceUtils.isGuideActivity(topActivity)) {
                            // Guide screens are closed with false as the second argument and get
                            // no charge dialog here.
                            MonitorDeviceUtils.finishGuideActivity(topActivity, false)
                        }
                    }
                    // Modes 700 and 300 share this branch, but only 700 enters the inner if. Mode
                    // 300 goes through the else-if chain after it, where a null top is possible
                    // because the BaseActivity check applies only to 700.
                    700, 300 -> {
                        if (model == 700) {
                            if (topActivity == null || topActivity !is BaseActivity<*, *>) return
                            // Mode 700 repeats the charge dispatch order, but shows
                            // showLoonaEarErrDialog in place of the charge dialog.
                            if (MonitorDeviceUtils.isCurrentActivity(topActivity)) {
                                if (MonitorDeviceUtils.dialogPriority() != 1) {
                                    MonitorDeviceUtils.showLoonaEarErrDialog()
                                }
                            } else if (MonitorDeviceUtils.isCurrentGameActivity(topActivity)) {
                                if (topActivity is BaseCurrencyGameActivity<*, *>) {
                                    val baseGameActivity = topActivity
                                    baseGameActivity.exitUi()
                                    if (baseGameActivity.HAND_CURRENT_MODE != -1) {
                                        if (MonitorDeviceUtils.dialogPriority() != 1) {
                                            MonitorDeviceUtils.showLoonaEarErrDialog()
                                        }
                                    }
                                } else if (topActivity is GraphicalProgramActivity) {
                                    if (topActivity.isExecuteProgram) {
                                        if (MonitorDeviceUtils.dialogPriority() != 1) {
                                            topActivity.exitUi()
                                            MonitorDeviceUtils.showLoonaEarErrDialog()
                                        }
                                    }
                                } else if (topActivity is InnerWorldActivity) {
                                    // As in the charge branch, InnerWorldActivity hands the dialog
                                    // step to finishActivity, here as EarErrDialogAction.
                                    MonitorDeviceUtils.finishActivity(topActivity, EarErrDialogAction)
                                } else if (topActivity is BaseMainGameActivity<*, *>) {
                                    if (topActivity.gameType == 1) {
                                        if (MonitorDeviceUtils.dialogPriority() != 1) {
                                            MonitorDeviceUtils.showLoonaEarErrDialog()
                                        }
                                    }
                                }
                            } else if (topActivity is VideoWatchActivity || topActivity is BaseRecordActivity<*, *> || topActivity is PhotoRecordActivity) {
                                if (topActivity is BaseRecordActivity<*, *>) {
                                    topActivity.exitUi()
                                } else if (topActivity is PhotoRecordActivity) {
                                    topActivity.exitUi()
                                }
                                MonitorDeviceUtils.finishInnerWorld()
                                if (MonitorDeviceUtils.dialogPriority() != 1) {
                                    MonitorDeviceUtils.showLoonaEarErrDialog()
                                }
                            } else if (MonitorDeviceUtils.isGuideActivity(topActivity)) {
                                // Guide screens also go through finishActivity with
                                // EarErrDialogAction, while the charge branch calls
                                // finishGuideActivity instead.
                                MonitorDeviceUtils.finishActivity(topActivity, EarErrDialogAction)
                            } else if (topActivity is MainActivity2) {
                                // On MainActivity2 the dialog appears only when lastCurrentIndex
                                // is 3, and no dialogPriority() check is made.
                                val currentIndex: Int = topActivity.lastCurrentIndex
                                if (currentIndex == 3) {
                                    MonitorDeviceUtils.showLoonaEarErrDialog()
                                }
                            }
                        } else if (topActivity is ControlIntranetActivity || topActivity is BaseCurrencyGameActivity<*, *>) {
                            // Because && binds tighter than ||, this test means a
                            // ControlIntranetActivity, or a BaseCurrencyGameActivity whose
                            // gameState is true. The intranet screen is finished before its
                            // dialog; the game screen leaves through exitUi.
                            if (topActivity is ControlIntranetActivity || topActivity is BaseCurrencyGameActivity<*, *> && topActivity.gameState) {
                                if (topActivity is ControlIntranetActivity) {
                                    topActivity.finish()
                                    MonitorDeviceUtils.showLoonaHotDialog(LanguageUtils.getLanguageString(R.string.cr_highTemp_game, LanguageUtils.getLanguageString(R.string.hm_driving)))
                                } else {
                                    (topActivity as BaseCurrencyGameActivity<*, *>).exitUi()
                                    MonitorDeviceUtils.showLoonaHotDialog(LanguageUtils.getLanguageString(R.string.cr_highTemp_os))
                                }
                            } else if (topActivity is BaseMainGameActivity<*, *>) {
                                topActivity.gameType = 0
                                MonitorDeviceUtils.showLoonaHotDialog(LanguageUtils.getLanguageString(R.string.cr_highTemp_os))
                            }
                        } else if (topActivity !is PhotoRecordActivity && topActivity !is VideoWatchActivity) {
                            if (topActivity is ControlRemoteNewActivity) {
                                topActivity.mViewModel.errorCode.value = 7
                            }
                        } else {
                            // Reached only when the top is a PhotoRecordActivity or
                            // VideoWatchActivity. The loop walks the whole activity list and
                            // finishes each VideoWatchActivity it meets. The first
                            // PhotoRecordActivity not showing InnerWordOsRecordFragment gets
                            // backClick, after which the call returns and later entries are
                            // skipped.
                            val activities = ActivityUtils.getActivityList()
                            for (activity in activities) {
                                if (activity is PhotoRecordActivity) {
                                    val recordActivity = activity
                                    if (recordActivity.currentFragment !is InnerWordOsRecordFragment) {
                                        recordActivity.backClick()
                                        return
                                    }
                                }
                                if (activity is VideoWatchActivity) {
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            100600 -> {
                // The first value selects the settings reply. Sub-results 8, 15 and 19 read a
                // state value at offset 4, where 0 takes the success path.
                val language = ByteUtils.bytesToInt(disposableData.body, 0)
                XLog.i("SYSTEM_SETTING  parameter==$language")
                when (language) {
                    8 -> {
                        // Message 1 is removed whether or not it is still queued. Unlike
                        // sub-result 19, this reply is handled even after that message has fired.
                        MonitorDeviceUtils.handler?.removeMessages(1)
                        val state = ByteUtils.bytesToInt(disposableData.body, 4)
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null && topActivity is BaseActivity<*, *>) {
                            topActivity.dismissLoading()
                            if (state == 0) {
                                // The choice held in AppDataManager is saved to MMKV and then set
                                // to null below. A second success reply therefore finds null and
                                // skips the MMKV write.
                                if (AppDataManager.intance.lastLoonaLanguage != null) {
                                    MmkvManager.setLoonaSettingLanguage(StringUtils.isEmpty(AppDataManager.intance.lastLoonaLanguage!!.language))
                                    MmkvManager.setLoonaSettingLanguageName(StringUtils.isEmpty(AppDataManager.intance.lastLoonaLanguage!!.mark))
                                }
                                DialogFactory.saveLanguageFirst(2)
                                topActivity.dismissDialog(null, "SETTING_LOONA_LANGUAGE")
                                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                                AppDataManager.intance.lastLoonaLanguage = null
                                // Only the top screen's type is updated: success passes 1 or true,
                                // and failure passes 0 or false. GuideFirstActivity is updated
                                // only on success.
                                if (topActivity is SkillHomeActivity) {
                                    topActivity.setLoonaLanguageHit(1)
                                } else if (topActivity is MainActivity2) {
                                    topActivity.questFragment?.setLoonaLanguage(true)
                                } else if (topActivity is VoiceCommandActivity) {
                                    topActivity.setLoonaLanguage(true)
                                } else if (topActivity is GuideFirstActivity) {
                                    topActivity.setLoonaLanguageHit(1)
                                }
                            } else {
                                if (topActivity is SkillHomeActivity) {
                                    topActivity.setLoonaLanguageHit(0)
                                } else if (topActivity is MainActivity2) {
                                    topActivity.questFragment?.setLoonaLanguage(false)
                                } else if (topActivity is VoiceCommandActivity) {
                                    topActivity.setLoonaLanguage(false)
                                }
                                ToastUtils.showDownFailed(R.string.loona_setting_lg_failed)
                            }
                        }
                    }
                    15 -> {
                        // Sub-result 15 follows the same steps as 8, but with message 10 and a
                        // different dialog tag. It updates no screen and stores nothing.
                        MonitorDeviceUtils.handler?.removeMessages(10)
                        val state = ByteUtils.bytesToInt(disposableData.body, 4)
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null && topActivity is BaseActivity<*, *>) {
                            topActivity.dismissLoading()
                            if (state == 0) {
                                topActivity.dismissDialog(null, "SETTING_LOONA_TNBRE_LANGUAGE")
                                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                            } else {
                                ToastUtils.showDownFailed(R.string.loona_setting_lg_failed)
                            }
                        }
                    }
                    19 -> {
                        // Sub-result 19 is ignored unless message 3 is still queued, so a late
                        // reply shows no toast.
                        if (!MonitorDeviceUtils.handler.hasMessages(3)) {
                            return
                        }
                        MonitorDeviceUtils.handler.removeMessages(3)
                        val state = ByteUtils.bytesToInt(disposableData.body, 4)
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null && topActivity is BaseActivity<*, *>) {
                            topActivity.dismissLoading()
                            if (state == 0) {
                                topActivity.dismissDialog(null, "GPT_LISTEN_OPEN_DIALOG")
                                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                            } else {
                                ToastUtils.showDownFailed(R.string.loona_setting_lg_failed)
                            }
                        }
                    }
                    4 -> {
                        // Both pending flags are read before either message is removed. When both
                        // are queued the auto-recharge path wins, but both messages are cleared. A
                        // null handler yields null, which counts as not pending.
                        val autoRecharge = MonitorDeviceUtils.handler?.hasMessages(5)
                        val listen = MonitorDeviceUtils.handler?.hasMessages(6)
                        val topActivity = ActivityUtils.getTopActivity()
                        if ((autoRecharge == true || listen == true) && topActivity is BaseActivity<*, *>) {
                            topActivity.dismissLoading()
                            MonitorDeviceUtils.handler?.removeMessages(5)
                            MonitorDeviceUtils.handler?.removeMessages(6)
                            if (autoRecharge == true) {
                                topActivity.dismissDialog(null, "AUTO_RECHARGE_GUIHUA_DIALOG")
                                topActivity.dismissDialog(null, "SETTING_LOONA_AUTO_RECHAGE")
                                // AutoRechargeActivity is started only when it is not already the
                                // top activity, so no second copy is pushed over it.
                                if (topActivity !is AutoRechargeActivity) {
                                    topActivity.startActivity(Intent(topActivity, AutoRechargeActivity::class.java))
                                }
                            } else {
                                topActivity.dismissDialog(null, "SETTING_LOONA_LISTEN")
                                if (topActivity !is InitiativeListenActivity) {
                                    topActivity.startActivity(Intent(topActivity, InitiativeListenActivity::class.java))
                                }
                            }
                        }
                        // The system JSON is handled whether or not a request was pending. The
                        // bytes after the 4-byte sub-result are copied out: a 20-byte body gives
                        // last = 16 and copies bytes 4 to 19. A body of exactly 4 bytes gives an
                        // empty array.
                        if (disposableData.body != null && disposableData.body.size >= 4) {
                            val last = disposableData.body.size - 4
                            val resultByte = ByteArray(last)
                            System.arraycopy(disposableData.body, 4, resultByte, 0, last)
                            // Decoded with the platform default charset, which is UTF-8 on
                            // Android.
                            val json = String(resultByte)
                            if (topActivity is BaseActivity<*, *>) {
                                // If parsing yields null, voice stays null and the view model is
                                // not touched.
                                val iLoonaSystemInfoBean = JsonTricks.getSimpleObject(json, RobotSystemInfoBean::class.java)
                                val voice = iLoonaSystemInfoBean?.voice
                                // The dialog flag and the voice language update are applied only
                                // when the JSON carries a voice value.
                                if (voice != null) {
                                    topActivity.mViewModel.apply {
                                        isShowDialog(false)
                                        // setVoiceLanguage runs in a coroutine on the view model's
                                        // scope. It can finish after this call returns and is
                                        // cancelled if that view model is cleared.
                                        viewModelScope.launch {
                                            setVoiceLanguage(false, voice)
                                        }
                                    }

                                }
                            }
                            XLog.i("SYSTEM_SETTING_GET_INFO     json==$json")
                            // The raw JSON is saved even when parsing failed or the top was not a
                            // BaseActivity.
                            MmkvManager.setLoonaSystemData(json)
                        }
                    }
                    11 -> {
                        // Only logged: a value of 0 at offset 4 logs success, and anything else
                        // logs failure.
                        XLog.i("发送时区数据" + if (ByteUtils.bytesToInt(disposableData.body, 4) == 0) "成功" else "失败")
                    }
                    else -> {}
                }
            }

            9 -> { //ota升级
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    XLog.i("stopUpdateCommandTimer COMM_UPDATE_VERSION")
                    // The update command timer is stopped only when the top is a BaseActivity,
                    // since that activity is what stopUpdateCommandTimer receives. The result
                    // below is handled either way.
                    MonitorDeviceUtils.stopUpdateCommandTimer(topActivity)
                }
                val updateResult = ByteUtils.bytesToInt(disposableData.body, 0)
                if (updateResult == 0) {
                    // Result 0 shows the update tip. Any other value shows a toast and then checks
                    // for medal and web dialogs.
                    MonitorDeviceUtils.showLonaUpdateTipDialog()
                } else {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                }
            }
            8 -> {
                // The raw body, not a parsed value, goes to backLoonaVersionData.
                MonitorDeviceUtils.backLoonaVersionData(disposableData.body)
            }
            else -> {}
        }

        //鉴权命令返回
        if (disposableData.command == 1) {
            // Every auth reply first posts OSTYPEZERO, before its result is known.
            MonitorDeviceUtils.osTextStateChange.value =  MonitorDeviceUtils.OSTYPEZERO
            val topActivity = ActivityUtils.getTopActivity()
            // A null bean counts as failure just like res false. jianquanState becomes false and
            // the failure path runs.
            val certificationBean = DeviceUtils.formatCertificationBean(disposableData.body)
            MonitorDeviceUtils.jianquanState = certificationBean?.res == true
            XLog.i("MonitorDeviceUtils certificationBean?.res: ------> " + certificationBean?.res)
            if (certificationBean?.res == true) {
                // The toast is skipped when isAutoConnect is 0. The failure path uses the same
                // test.
                if (MonitorDeviceUtils.isAutoConnect != 0) {
                    ToastUtils.showConnectSuccess(LanguageUtils.getLanguageString(R.string.connect_success))
                }
                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    // Only a BaseActivity top can have its connection-break dialog dismissed;
                    // other tops keep whatever they show.
                    topActivity.dismissDialog(null, "LOONA_CONNECT_BREAK_DIALOG")
                }
                // These requests are sent only after a successful result, in this order: time
                // zone, system info, then version.
                CommDataFactory.sendLoonaTimeZoneCommand()
                CommDataFactory.sendLoonaSystemCommand()
                CommDataFactory.sendAskVersionCommand()
                // Success passes 102 and failure passes 101 to controlToOpenRemote, which decides
                // what each value does.
                MonitorDeviceUtils.controlToOpenRemote(102)
            } else {
                // The failure is reported through CustomCrashUtil whether or not the toast below
                // is shown.
                CustomCrashUtil.upLoadCrash("鉴权失败2200")
                if (MonitorDeviceUtils.isAutoConnect != 0) {
                    ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.connect_failed) + "2200")
                }
                MonitorDeviceUtils.controlToOpenRemote(101)
            }
        }
    }
}
