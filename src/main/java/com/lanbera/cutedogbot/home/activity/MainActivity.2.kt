package com.lanbera.cutedogbot.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MainActivityBinding
import com.lanbera.cutedogbot.game.dance.activity.DanceNewHomeActivity
import com.lanbera.cutedogbot.gamephoto.creative.ControlIntranetActivity
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.LinkedHashMap

class MainActivity : BaseBrainActivity<MainActivityBinding, MainViewModel>() {

    var loonaGrowth : LoonaGrowth ?= null
    private var isAllowControl = false // 跳舞游戏
    private val overtime: Long //超时时间
    private var delayTime: Job?= null
    private val delayHandler: Handler
    var screenHeight = 0
        private set
    //局域网拿起确认后弹窗
    private var isAllowRacingControl = false

    //点击一下继续游戏的弹框
    private var isContinueRacingGameControl = false

    //是否进入局域网游戏--（局域网游戏和（跳舞，体感在一个方法里面无法区分））
    private var startControlIntranetActivity = false

    private var currentPhotoCommand = 0 //轮询当前选择游戏的游戏模式


    /**
     * The subscription is handed to setDialogDisposable, so the returned Disposable is kept rather
     * than discarded.
     */
    @SuppressLint("CheckResult")
    override fun createObserver() {
        setDialogDisposable(
            AppDataManager.intance.getDialogClickChangeEvent().observeOn(AndroidSchedulers.mainThread()).subscribe({ baseDialogClickBean ->
                if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "stop_server"
                    )
                ) {
                    if (baseDialogClickBean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                    }
                } else if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "rest_data"
                    )
                ) {
                    if (baseDialogClickBean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                    } else if (baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                        //确认退出
                        dismissDialog(null, baseDialogClickBean.fragmentTag)
                        // Stored data is cleared before the process exits, so nothing remains on
                        // the next launch.
                        MmkvManager.clearAllData()
                        System.exit(0)
                    }
                } else if (TextUtils.equals(
                        baseDialogClickBean.fragmentTag,
                        "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
                    )
                ) {
                    // This acts only when the selected mode is one of the two games and this
                    // screen is on top. Otherwise the dialog click is left untouched.
                    if (baseDialogClickBean != null && (CommDataFactory.selectGameMode == 100900 || CommDataFactory.selectGameMode == 100000) && ActivityUtils.getTopActivity() is MainActivity) {
                        val topActivity: Activity = ActivityUtils.getTopActivity()
                        if (baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                            if (topActivity is MainActivity) {
                                if (CommDataFactory.selectGameMode == 100000) {
                                    if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
                                        if (CommDataFactory.selectGameMode != -1) {
                                            mViewModel.showLoading()
                                            // The timeout message is queued before the command is
                                            // sent, so the 100000 reply can use hasMessages to
                                            // tell whether it arrived in time.
                                            delayHandler.sendEmptyMessageDelayed(DANCE_GAME_WHAT, overtime)
                                            CommDataFactory.sendContinueCommand(CommDataFactory.selectGameMode,
                                                    CommDataFactory.assembleOneIntCommand(1))
                                        }
                                    }
                                } else if (CommDataFactory.selectGameMode == 100900) {
                                    if (CommDataFactory.gameModelList.contains(SocketManager.getInstance().BRAIN_MODEL)) {
                                        if (CommDataFactory.selectGameMode != -1) {
                                            mViewModel.showLoading()
                                            delayHandler.sendEmptyMessageDelayed(COTION_GAME_WHAT, overtime)
                                            CommDataFactory.sendContinueCommand(CommDataFactory.selectGameMode,
                                                    CommDataFactory.assembleOneIntCommand(1))
                                        }
                                    }
                                }
                            }
                        }
                        // The dialog is dismissed through whichever activity is on top, because
                        // that activity is the one holding it.
                        if (topActivity is BaseActivity<*, *>) {
                            topActivity.dismissDialog(null, baseDialogClickBean.fragmentTag)
                        }
                    }
                }
            }, { throwable: Throwable -> throwable.printStackTrace() })
        )
        mViewModel.userInfo.observe(this,{ info ->
            dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
            // The age dialog is dismissed before this check, so it closes even when no user info
            // came back.
            if (info == null || info.getUser_info() == null) {
                return@observe
            }
            MmkvManager.setUseAge(info.getUser_info().getUser_age())
            UserInfoUtils.saveUserInfo(info)
        })
        mViewModel.noviceTaskListEvent.observe(this,{ loonaChangeBeans ->
            if (loonaGrowth == null) {
                // The growth view is created on the first task list event. Completion events that
                // arrive earlier only skip the growth update.
                loonaGrowth = LoonaGrowth(this@MainActivity, mDatabinding.constraintLayout, screenHeight)
            }
            if (loonaGrowth != null) {
                loonaGrowth?.noviceTaskListEvent(loonaChangeBeans)
            }
        })
        mViewModel.cptNoviceTaskEvent.observe(this,{ loonaChangeBeans ->
            if (loonaGrowth != null) {
                loonaGrowth?.cptNoviceTaskEventChange()
            }
            if (loonaChangeBeans != null) {
                val medal = loonaChangeBeans["medal"]
                // Only a single medal object shows the dialog. A missing medal or a list of medals
                // is skipped.
                if (medal == null || medal is MutableList<*>) {
                    return@observe
                }
                // The map value is turned into MedalBean.ListDTO by serialising it to a JSON
                // string and parsing it back.
                val medalBean = JsonTricks.getSimpleObject(JsonTricks.getSimpleString(medal), MedalBean.ListDTO::class.java)
                if (medalBean != null) {
                    val list: MutableList<MedalBean.ListDTO> = ArrayList<MedalBean.ListDTO>()
                    list.add(medalBean)
                    DialogFactory.showMedalDialog(list)
                    // The counter is read back from the displayed text and increased by one, e.g.
                    // "3" becomes "4".
                    val count = mDatabinding.medalCount.text.toString().toInt() + 1
                    mDatabinding.medalCount.setText(count.toString() + "")
                }
            }
        })
        // observeForever is not bound to this activity's lifecycle, so the observer keeps
        // receiving data until it is removed.
        gameReceiveData.observeForever{ receiveDataBean: ReceiveDataBean? ->
            if (receiveDataBean != null) {
                when (receiveDataBean.command) {
                    4 -> {
                        if (receiveDataBean.body != null) {
                            // The mode is the int at offset 0 of the body. It is pushed to the
                            // channel, the game status and the mode icon.
                            val loonaMode: Int = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                            map["loonaMode"] = loonaMode
                            if (loonaGrowth != null && loonaGrowth?.channelManager != null) {
                                loonaGrowth?.channelManager?.sendMethodChannel(loonaGrowth?.channelManager?.loonaModeChange!!,
                                        map)
                            }
                            isGameStatus(loonaMode)
                            mViewModel.showCurrentModelIcon(loonaMode, mDatabinding.ivGroup)
                        }
                    }
                    100000 -> {
                        XLog.i("跳舞模式进入 --> " + ByteUtils.bytesToInt(receiveDataBean.body, 0))
                        val modelAll: IntArray? = ByteUtils.bytes2Ints(receiveDataBean.body)
                        XLog.i("DanceHomeViewModel dispatchHomeData  modelAll[0] --> " + modelAll!![0] + "  modelAll[1] --> " + modelAll[1])
                        if (modelAll[0] == 1) {
                            // A reply that arrives after the DANCE_GAME_WHAT timeout has already
                            // fired is ignored. isAllowControl and the loading state change only
                            // for a reply that arrives in time.
                            if (delayHandler.hasMessages(DANCE_GAME_WHAT)) {
                                if (modelAll[1] == 0) {
                                    if (ActivityUtils.getTopActivity() !is DanceNewHomeActivity) {
                                        //跳舞模式可进入
                                        startActivity(Intent(this, DanceNewHomeActivity::class.java))
                                    }
                                } else {
                                    //判断是否拿起
                                    MonitorDeviceUtils
                                            .showPickUpDialog(LanguageUtils.getLanguageString(R.string.game_can_not_game,
                                                    LanguageUtils.getLanguageString(R.string.hm_dance)))
                                }
                                isAllowControl = true
                                delayHandler.removeMessages(DANCE_GAME_WHAT)
                                mViewModel.dismissLoading()
                            }
                        }
                    }
                    3 -> {
                        // The level is read as a short at offset 0 and stored on the socket
                        // manager before the display is refreshed.
                        val power: Short = ByteUtils.bytesToShort(receiveDataBean.body, 0)
                        XLog.i("当前电量==$power")
                        SocketManager.getInstance().BRAIN_ELECTRICITY = power
                        showPower()
                    }
                    100900 -> {
                        if (startControlIntranetActivity) {
                            val phoneData: IntArray? = ByteUtils.bytes2Ints(receiveDataBean.body)
                            // A body that decodes to fewer than two ints is dropped, because both
                            // values are read below.
                            if (phoneData == null || phoneData.size < 2) return@observeForever
                            XLog.d("局域网操作: " + phoneData[0] + " 数据2 == " + phoneData[1])
                            if (phoneData[0] == 1) {
                                XLog.i("局域网值$receiveDataBean")
                                // Cancelling the pending delay job stops its timeout from running
                                // after the reply has arrived.
                                if (delayTime != null) {
                                    delayTime?.cancel()
                                }
                                isAllowRacingControl = true
                                if (phoneData[1] == 0) {
                                    //可进入游戏
                                    dismissDialog(null, "TAG_CONTROL_INNERCONTROL")
                                    if (ActivityUtils.getTopActivity() !is ControlIntranetActivity) {
                                        startActivity(Intent(this, ControlIntranetActivity::class.java))
                                    }
                                }
                                mViewModel.dismissLoading()
                                isContinueRacingGameControl = true
                                // Clearing the flag makes later 100900 replies ignored until a new
                                // intranet request sets it again.
                                startControlIntranetActivity = false
                            }
                        }
                    }
                    404 -> {
                        //当前设备拿起到底弹框
                        val isCanPlay: Int = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                        val topActivity: Activity = ActivityUtils.getTopActivity()
                        // The first branch handles 60000 with this screen on top, whether or not
                        // an intranet request is pending. It only clears loading and the dance
                        // timeout.
                        if (isCanPlay == 60000 && topActivity is MainActivity) {
                            mViewModel.dismissLoading()
                            delayHandler.removeMessages(DANCE_GAME_WHAT)
                        } else if (startControlIntranetActivity && topActivity is MainActivity && isCanPlay == 20000) {
                            if (delayTime != null) {
                                delayTime?.cancel()
                            }
                            isAllowRacingControl = true
                            mViewModel.dismissLoading()
                            XLog.i("当前拿起到底弹框22222")
                            MonitorDeviceUtils
                                    .showPickUpDialog(LanguageUtils.getLanguageString(R.string.function_can_not_game,
                                            LanguageUtils.getLanguageString(R.string.hm_driving)))
                        } else if (startControlIntranetActivity && topActivity is MainActivity && isCanPlay == 60000) {
                            //返回当前游戏可用或者不可用
                            if (delayTime != null) {
                                delayTime?.cancel()
                            }
                            isAllowRacingControl = true
                            mViewModel.dismissLoading()
                        }
                    }
                    // This branch matches the runtime value of currentPhotoCommand, and only if no
                    // earlier branch matched. So a mode equal to 4, 3, 100000, 100900, 404 or 12
                    // never gets here. While the value is still 0, a command 0 lands here.
                    currentPhotoCommand -> {
                        mViewModel.dismissLoading()
                        // Loading is dismissed before this check, so a negative mode still clears
                        // the spinner but does nothing else.
                        if (currentPhotoCommand < 0) {
                            return@observeForever
                        }
                        val isStart = ByteUtils.bytesToInt(receiveDataBean.body, 0)
                        XLog.i("当前游戏模式==$currentPhotoCommand  是否开始游戏==$isStart")
                        // A reply counts only while the FLUTTER_GAME_WHAT timeout is still queued.
                        // Removing it here stops the timeout from firing after the reply has been
                        // handled.
                        if (delayHandler.hasMessages(FLUTTER_GAME_WHAT)) {
                            delayHandler.removeMessages(FLUTTER_GAME_WHAT)
                            if (isStart == 1) {
                                //进入游戏
                                switchActivity(currentPhotoCommand)
                            } else if (currentPhotoCommand > 0) {
                                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                            }
                        }
                    }
                    12 -> {
                        //养成模式状态变化
                        if (loonaGrowth != null) {
                            loonaGrowth?.loonaDataChange(receiveDataBean)
                        }
                    }
                }
            }
        }
        observeMonitorDeviceUtils()
    }
}
