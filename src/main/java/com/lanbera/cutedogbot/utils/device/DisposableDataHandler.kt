/*
 * Routes each decoded device message by its numeric command, updating shared fields on the
 * SocketManager singleton and MonitorDeviceUtils and acting on whatever activity is on top of the
 * stack when the message arrives. The object is itself a (ReceiveDataBean) -> Unit function, so it
 * can be handed over directly as a message callback, and invoke is its only entry point. Most
 * branches read a 4-byte int from the start of the body as a status, mode or sub-type, and some
 * read a second int at offset 4 as a result code. Several replies only act while a matching
 * pending message is still queued on MonitorDeviceUtils.handler, and they remove those messages
 * once the reply is handled.
 */
package com.lanbera.cutedogbot.utils.device

import android.content.Intent
import androidx.lifecycle.lifecycleScope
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
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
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
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils

/**
 * 处理设备返回的数据,按命令分发
 */
internal object DisposableDataHandler: (ReceiveDataBean) -> Unit {
    /**
     * Called once per received message. The command picks one branch, and any command not listed
     * falls to the empty else and is ignored. UI work is done on the activity that is on top at
     * the moment of the call.
     */
    override fun invoke(bean: ReceiveDataBean) {
        val command: Int = bean.command;
        XLog.i(
            "MonitorDeviceUtils disposableData: ------> command == %s",
            bean.command
        )
        when (command) {
            // Authentication reply. The OS text state is reset first, then the body is parsed. A
            // null parse result counts as failure, so jianquanState is true only when parsing
            // succeeded and res is true.
            1 -> {
                //认证结果
                MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPEZERO);
                // Captured before parsing, so that on success the dialog tagged for a broken
                // connection is dismissed on the activity that was on top when the reply arrived.
                val topActivity = ActivityUtils.getTopActivity()
                val certificationBean: CertificationBean? =
                    DeviceUtils.formatCertificationBean(bean.body)
                MonitorDeviceUtils.jianquanState = certificationBean?.res == true
                XLog.i(
                    "MonitorDeviceUtils certificationBean?.res: ------> " + certificationBean?.res
                )
                if (certificationBean?.res ?: false) {
                    // Toasts are shown only when isAutoConnect is nonzero. With 0 the outcome is
                    // silent and only the state fields change.
                    if (MonitorDeviceUtils.isAutoConnect != 0) {
                        ToastUtils.showConnectSuccess(
                            LanguageUtils.getLanguageString(
                                R.string.connect_success
                            )
                        )
                    }

                    if (topActivity != null && topActivity is BaseActivity<*, *>) {
                        topActivity.dismissDialog(
                            null,
                            "LOONA_CONNECT_BREAK_DIALOG"
                        )
                    }
                    //发送同步时间指令
                    CommDataFactory.sendLoonaTimeZoneCommand()
                    // The version request follows the time-zone command. Their replies are handled
                    // below, under command 8 and under command 100600 sub-type 11.
                    CommDataFactory.sendAskVersionCommand()
                    // The only values passed to controlToOpenRemote here are 102 on success and
                    // 101 on failure, one per outcome.
                    MonitorDeviceUtils.controlToOpenRemote(102)
                } else {
                    // The failure is always uploaded as a crash record. When auto-connect is
                    // nonzero it is also shown as a toast whose text ends in the same 2200 code.
                    CustomCrashUtil.upLoadCrash("鉴权失败2200")
                    if (MonitorDeviceUtils.isAutoConnect != 0) {
                        ToastUtils.showConnectFailed(
                            LanguageUtils.getLanguageString(
                                R.string.connect_failed
                            ) + "2200"
                        )
                    }
                    MonitorDeviceUtils.controlToOpenRemote(101)
                }
            }

            // The first 4 bytes form an int code that is handed to errorHandle. The rest of the
            // body is not read here.
            404 -> {
                //控制中心的数据处理
                val controData = ByteUtils.bytesToInt(bean.body, 0)
                MonitorDeviceUtils.errorHandle(controData)
            }

            11 -> {
                //loona显示的消息结果
                var showOs:Int = -1
                val headBytes = bean.body
                if (headBytes!= null)
                {
                    // showOs stays -1 when the body is shorter than 4 bytes. Since -1 matches no
                    // branch below, only the log line runs.
                    if (headBytes.size >= 4) {
                        showOs = ByteUtils.bytesToInt(headBytes, 0);
                    }
                    when (showOs) {
                        0 -> {
                            // State 0 needs at least 8 bytes: the status int plus a payload. The
                            // whole body, status included, is stored as GPT_MESSAGE. A 4-to-7-byte
                            // body with state 0 changes nothing.
                            if (headBytes.size >= 8) {
                                SocketManager.getInstance().GPT_MESSAGE = headBytes
                                MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPEFIVE)
                            }
                        }
                        // State 1 drops any stored message before switching the text state to
                        // OSTYPESIX.
                        1 -> {
                            SocketManager.getInstance().GPT_MESSAGE = null
                            MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPESIX);
                        }
                        2 -> {
                            MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPEEIGHT);
                        }
                    }
                    XLog.i("MonitorDeviceUtils  command==%s   showMessage==%s", bean.command, showOs);
                }
            }
            5 ->
            {
                //OS ID 结果
                var osState: Int = -1
                val headBytes = bean.body
                if (headBytes != null) {
                    // osState stays -1 for a body under 4 bytes, so neither branch runs and only
                    // the log line is written.
                    if (headBytes.size >= 4) {
                        osState = ByteUtils.bytesToInt(headBytes, 0)
                    }
                    var osId: String = ""
                    when (osState) {
                        0 -> {
                            // With state 0 but fewer than 8 bytes, BRAIN_OS_ID keeps its previous
                            // value and osId stays empty for the log. OSTYPETHREE is still posted.
                            if (headBytes.size >= 8) {
                                osId = OsUtils.getOsId(headBytes)
                                SocketManager.getInstance().BRAIN_OS_ID = osId
                            }
                            MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPETHREE)
                        }
                        1 -> {
                            // State 1 clears the id to an empty string rather than null.
                            SocketManager.getInstance().BRAIN_OS_ID = ""
                            MonitorDeviceUtils.osTextStateChange.setValue(MonitorDeviceUtils.OSTYPEFOUR)
                        }
                    }
                    XLog.i(
                        "Os处理==  MonitorDeviceUtils  command==%d   showOs==%d   osId==%s",
                        bean.command, osState, osId
                    )
                }
            }
            4 -> {
          //切换和设置模式
              val mode: Int = ByteUtils.bytesToInt(bean.body, 0)
              val topAc = ActivityUtils.getTopActivity()
              // The mode is stored before any UI check, so it is updated even when no activity
              // matches below.
              SocketManager.getInstance().BRAIN_MODEL = mode
               // Any mode other than 8000 discards the message stored by command 11. Mode 8000
               // keeps it.
               if (mode != 8000) {
                   SocketManager.getInstance().GPT_MESSAGE = null
               }
              XLog.i("当前模式model==" + mode + "   topActivity==" + topAc?.javaClass?.getName() + "}")
                when (mode) {
                    // Recharge mode. Every case requires the top activity to be a BaseActivity,
                    // and a null or other top activity is left alone. The tests run in order:
                    // isCurrentActivity, then isCurrentGameActivity, then the calibration and
                    // record screens by type, and finally the guide check. An activity matching an
                    // earlier test never reaches a later one.
                    18000 -> {
                        //回充
                        if (topAc != null && topAc is BaseActivity<*, *>) {
                        if (MonitorDeviceUtils.isCurrentActivity(topAc)) {
                            val dialogPriority: Int = MonitorDeviceUtils.dialogPriority()
                            // A charge dialog is shown only when dialogPriority is not 1. The same
                            // gate recurs in every dialog branch below.
                            if (dialogPriority != 1) {
                                    MonitorDeviceUtils.showChargeDialog(LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)),
                                        LanguageUtils.getLanguageString(R.string.cr_end_playing))
                            }
                        } else  if (MonitorDeviceUtils.isCurrentGameActivity(topAc)) {
                                // Currency games always leave their UI at once. They ask about
                                // charging only while HAND_CURRENT_MODE is not -1.
                                if (topAc is BaseCurrencyGameActivity<*, *>) {
                                val baseCurrencyGameActivity= topAc
                                baseCurrencyGameActivity.exitUi()
                                if (baseCurrencyGameActivity.HAND_CURRENT_MODE != -1) {
                                val dialogPriority: Int = MonitorDeviceUtils.dialogPriority()
                                if (dialogPriority != 1) {
                                        MonitorDeviceUtils.showChargeDialog(
                                            LanguageUtils.getLanguageString(R.string.game_into_charge,
                                                LanguageUtils.getLanguageString(R.string.hm_home)),
                                            LanguageUtils.getLanguageString(R.string.cr_end_playing)
                                        )
                                    }
                                }
                            } else if (topAc is GraphicalProgramActivity) {
                                val baseProgramActivity= topAc
                                    // Program screens are handled only while a program is
                                    // executing. Here exitUi runs only if the dialog will also be
                                    // shown, unlike the currency-game case, where it runs first
                                    // regardless.
                                    if (baseProgramActivity.getIsExecuteProgram()) {
                                        val dialogPriority: Int = MonitorDeviceUtils.dialogPriority()
                                        if (dialogPriority != 1) {
                                            baseProgramActivity.exitUi()
                                            MonitorDeviceUtils.showChargeDialog(
                                                LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_code)),
                                                LanguageUtils.getLanguageString(R.string.cr_end_playing)
                                            )
                                        }
                                    }
                                } else if (topAc is InnerWorldActivity) {
                                // InnerWorldActivity gets no dialog. It is finished with the
                                // charge action object instead.
                                MonitorDeviceUtils.finishActivity(topAc, MonitorDeviceUtilsDataChargeAction)
                            } else if (topAc is BaseMainGameActivity<*, *>) {
                                // Main games ask only when gameType is 1. Other types are left as
                                // they are.
                                if (topAc.gameType == 1) {
                                    val dialogPriority: Int = MonitorDeviceUtils.dialogPriority()
                                    if (dialogPriority != 1) {
                                        MonitorDeviceUtils.showChargeDialog(
                                            LanguageUtils.getLanguageString(R.string.game_into_charge, LanguageUtils.getLanguageString(R.string.hm_home)),
                                            LanguageUtils.getLanguageString(R.string.cr_end_playing)
                                        )
                                    }
                                }
                            }
                        } else if (topAc is RobotCalibrationActivity) {
                            val activity: RobotCalibrationActivity = topAc
                            // Both calibration classes are handled identically: they jump to
                            // charging only when jumpMode is not -1.
                            if (activity.jumpMode != -1) {
                                activity.jumpCharge()
                            }
                        } else if (topAc is RobotIMUCalibrationActivity) {
                            val activity: RobotIMUCalibrationActivity = topAc
                            if (activity.jumpMode != -1) {
                                activity.jumpCharge()
                            }
                        } else if (topAc is VideoWatchActivity ||
                                topAc is BaseRecordActivity<*, *> ||
                                topAc is PhotoRecordActivity) {
                                // VideoWatchActivity gets no exitUi call. Only the two record
                                // screens are exited before the inner world is closed.
                                if (topAc is BaseRecordActivity<*, *>) {
                                    topAc.exitUi()
                                } else if (topAc is PhotoRecordActivity) {
                                    topAc.exitUi()
                                }
                                MonitorDeviceUtils.finishInnerWorld()
                                if (MonitorDeviceUtils.dialogPriority() != 1) {
                                    // The top activity is read again after finishInnerWorld rather
                                    // than reusing topAc, so the block is attached to whichever
                                    // BaseActivity is on top now. launchWhenResumed runs it once
                                    // that lifecycle is at least resumed.
                                    val activity = ActivityUtils.getTopActivity()
                                    if (activity is BaseActivity<*, *>) {
                                        activity.lifecycleScope.launchWhenResumed(MonitorDeviceUtilsDataResume())
                                    }
                                }
                            }else {
                            // Any other BaseActivity is checked for being a guide screen. A guide
                            // screen is finished with false as the second argument.
                            if (MonitorDeviceUtils.isGuideActivity(topAc)) {
                                //教学界面
                                MonitorDeviceUtils.finishGuideActivity(topAc, false)
                            }
                        }
                    }
                }
                    // High-temperature mode. A driving screen is finished, a running currency game
                    // exits, and photo and video screens are closed. The remote control screen
                    // instead gets error code 7 through its view model. A currency game that is
                    // not running and is not a main game gets nothing.
                    300 -> {
               //处理高温部分
                if (topAc is ControlIntranetActivity || topAc is BaseCurrencyGameActivity<*, *>) {
                    if (topAc is ControlIntranetActivity) {
                            topAc.finish()
                        MonitorDeviceUtils.showLoonaHotDialog(LanguageUtils.getLanguageString(R.string.cr_highTemp_game, LanguageUtils.getLanguageString(R.string.hm_driving)))
                    } else {
                        if (topAc is BaseCurrencyGameActivity<*, *>) {
                            val recordActivity =topAc
                            // Only a currency game whose gameState is true exits and shows the
                            // dialog. The return then leaves invoke entirely, so the main-game
                            // check below cannot show a second dialog for the same activity.
                            if (recordActivity.gameState) {
                                recordActivity.exitUi()
                                MonitorDeviceUtils.showLoonaHotDialog(
                                    LanguageUtils.getLanguageString(R.string.cr_highTemp_os)
                                )
                                return
                            }
                        }
                        // Reached only for an idle currency game. If it is also a
                        // BaseMainGameActivity, gameType is reset to 0 before the dialog is shown.
                        if (topAc is BaseMainGameActivity<*, *>) {
                            val baseMainGameActivity=topAc
                            baseMainGameActivity.gameType = 0
                            MonitorDeviceUtils.showLoonaHotDialog(
                                LanguageUtils.getLanguageString(R.string.cr_highTemp_os)
                            )
                        }
                    }
                } else if (topAc is PhotoRecordActivity || topAc is VideoWatchActivity) {
                    //关闭拍照、视频界面
                    val activityList = ActivityUtils.getActivityList()
                    // Every open activity is visited, not just the top one. The first
                    // PhotoRecordActivity not showing InnerWordOsRecordFragment is backed out, and
                    // that ends the loop, so VideoWatchActivity instances later in the list stay
                    // open. A PhotoRecordActivity showing that fragment is skipped and the loop
                    // goes on.
                    for (act in activityList) {
                        if (act is PhotoRecordActivity) {
                            if (act.currentFragment !is InnerWordOsRecordFragment) {
                                act.backClick()
                                break
                            }
                        }
                        if (act is VideoWatchActivity) {
                            act.finish()
                        }
                    }
                } else if (topAc is ControlRemoteNewActivity) {
                        val tempViewModel=topAc.getMViewModel()
                        tempViewModel.errorCode.setValue(7)
                    }
                    }
                }
            }
            // The raw body is passed on unparsed, with no length or null check here.
            8 -> {
                //版本数据
                MonitorDeviceUtils.backLoonaVersionData(bean.body)
            }
            // Battery level is read as a 16-bit short from the first two bytes and widened to Int
            // when stored. For example, 85 is kept as 85, and the sign is kept on widening.
            3 ->{
                //目前电量
                val electricity:Short = ByteUtils.bytesToShort(bean.body, 0)
                XLog.i("当前电量==$electricity")
                SocketManager.getInstance().BRAIN_ELECTRICITY = electricity.toInt()
            }
            // System-setting replies. The first int is a sub-type. For sub-types 15, 8 and 11, a
            // second int at offset 4 is a result where 0 means success. Other sub-types fall
            // through silently.
            100600 ->{
                //系统交互返回
                val type: Int = ByteUtils.bytesToInt(bean.body, 0)
                XLog.i("SYSTEM_SETTING  parameter==$type")
                when (type) {
                    // Pending handler message 10 is removed first, whether or not the top activity
                    // can show the outcome.
                    15 -> {
                        MonitorDeviceUtils.handler?.removeMessages(10)
                        //设置语言结果
                        val result: Int = ByteUtils.bytesToInt(bean.body, 4)
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null && topActivity is BaseActivity<*, *>) {
                            // Loading is dismissed for either result, but the dialog is closed
                            // only on success, so on failure it stays open.
                            topActivity.dismissLoading()
                            if (result == 0) {
                                //设置语言成功   显示Toast提示   关闭等待动画
                                topActivity.dismissDialog(
                                    null,
                                    "SETTING_LOONA_TNBRE_LANGUAGE"
                                )

                                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
                            } else {
                                ToastUtils.showDownFailed(R.string.loona_setting_lg_failed)
                            }
                        }
                    }
                    // This sub-type removes pending message 1. On success it persists the language
                    // recorded earlier in lastLoonaLanguage and then clears it. On failure
                    // lastLoonaLanguage is kept.
                    8 -> {
                        MonitorDeviceUtils.handler?.removeMessages(1)
                        //设置语言结果
                        val result: Int = ByteUtils.bytesToInt(bean.body, 4)
                        val topActivity = ActivityUtils.getTopActivity()
                        if (topActivity != null && topActivity is BaseActivity<*, *>) {
                            topActivity.dismissLoading()
                            if (result == 0) {
                                //设置语言成功   显示Toast提示   关闭等待动画
                                if (AppDataManager.getIntance().lastLoonaLanguage != null) {
                                    MmkvManager.setLoonaSettingLanguage(
                                        StringUtils.isEmpty(
                                            AppDataManager.getIntance().lastLoonaLanguage!!.language
                                        )
                                    )
                                    MmkvManager.setLoonaSettingLanguageName(
                                        StringUtils.isEmpty(
                                            AppDataManager.getIntance().lastLoonaLanguage!!.mark
                                        )
                                    )
                                }
                                topActivity.dismissDialog(
                                    null,
                                    "SETTING_LOONA_LANGUAGE"
                                )

                                ToastUtils.showDownSuccess(
                                    LanguageUtils.getLanguageString(
                                        R.string.loona_setting_lg_success
                                    )
                                )
                                // Cleared only after a success. SkillHomeActivity and
                                // GuideFirstActivity then get hint 1, while a failure sets hint 0
                                // on SkillHomeActivity only.
                                AppDataManager.getIntance().lastLoonaLanguage = null
                                if (topActivity is SkillHomeActivity) {
                                    topActivity.setLoonaLanguageHit(1)
                                } else if (topActivity is GuideFirstActivity) {
                                    topActivity.setLoonaLanguageHit(1)
                                }
                            } else {
                                if (topActivity is SkillHomeActivity) {
                                    topActivity.setLoonaLanguageHit(0)
                                }
                                ToastUtils.showDownFailed(R.string.loona_setting_lg_failed)
                            }
                        }
                    }
                    // Time-zone reply. The result is only logged and changes no state.
                    11 -> {
                        //发送时间数据后返回
                        val result: Int = ByteUtils.bytesToInt(bean.body, 4)
                        XLog.i(
                            "发送时区数据" + (if (result == 0) "成功" else "失败")
                        )
                    }
                    4 -> {
                        // Whether message 5 or 6 is still pending decides which screen this reply
                        // belongs to. With neither pending the reply is dropped, and if both are
                        // pending the auto-recharge path wins.
                        val autoRecharge = MonitorDeviceUtils.handler?.hasMessages(5)
                        val listen = MonitorDeviceUtils.handler?.hasMessages(6)
                        if (autoRecharge == true || listen == true) {

                            val topActivity = ActivityUtils.getTopActivity()
                            // If the top activity is not a BaseActivity, nothing is removed and
                            // both pending messages stay queued.
                            if (topActivity is BaseActivity<*, *>) {
                                topActivity.dismissLoading()
                                MonitorDeviceUtils.handler?.removeMessages(5)
                                MonitorDeviceUtils.handler?.removeMessages(6)
                                // The payload after the 4-byte sub-type is decoded as UTF-8 and
                                // saved before navigation. For example, a 14-byte body yields a
                                // string from its last 10 bytes.
                                val system = String(
                                    bean.body.copyOfRange(
                                        4,
                                        bean.body.size
                                    ),
                                    Charsets.UTF_8
                                )
                                MmkvManager.setLoonaSystemData(system)
                                if (autoRecharge == true) {
                                    topActivity.dismissDialog(
                                        null,
                                        "SETTING_LOONA_AUTO_RECHAGE"
                                    )
                                    // A new AutoRechargeActivity is started only when one is not
                                    // already on top, so repeated replies do not stack duplicates.
                                    // The listen branch below follows the same rule.
                                    if (topActivity !is AutoRechargeActivity) {

                                        val auRecharge = Intent(
                                            topActivity,
                                            AutoRechargeActivity::class.java
                                        )
                                        topActivity.startActivity(auRecharge)
                                    }
                                } else if (listen == true) {
                                    topActivity.dismissDialog(
                                        null,
                                        "SETTING_LOONA_LISTEN"
                                    )
                                    if (topActivity !is InitiativeListenActivity) {
                                        val intent = Intent(
                                            topActivity,
                                            InitiativeListenActivity::class.java
                                        )
                                        topActivity.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // OTA upgrade reply. The command timer is stopped first, but only when a BaseActivity
            // is on top. The status is read regardless.
            9 -> {
                //版本升级接口返回数据
                val topActivity = ActivityUtils.getTopActivity()

                if (topActivity != null && topActivity is BaseActivity<*, *>) {
                    XLog.i("stopUpdateCommandTimer COMM_UPDATE_VERSION")
                    MonitorDeviceUtils.stopUpdateCommandTimer(topActivity)
                }

                //OTA升级返回值
                val status: Int = ByteUtils.bytesToInt(bean.body, 0)
                // Status 0 shows the upgrade prompt. Any other value shows a retry toast and then
                // checks the medal and web dialogs.
                if (status == 0) {
                    //显示升级提示
                    MonitorDeviceUtils.showLonaUpdateTipDialog()
                } else {
                    ToastUtils.showFailed(
                        LanguageUtils.getLanguageString(
                            R.string.set_try_again
                        )
                    )
                    MonitorDeviceUtils.checkMedalDialogAndWebDialog()
                }
            }

            else -> {}
        }
    }
}
