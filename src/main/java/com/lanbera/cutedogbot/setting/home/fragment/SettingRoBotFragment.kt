/*
 * Drives the robot settings screen: it shows battery, brightness, volume and firmware version, and
 * turns taps into commands sent through SettingRbFgViewModel. Start-up reads cached values from
 * MmkvManager, starts the view model's connection and data subscriptions, and asks the robot for
 * its settings when the socket is connected. Replies come back as LiveData and are handled in
 * createObserver, which updates views, opens follow-up screens and cancels the timeouts that click
 * handlers armed on delayHandler. The calibrationStatus and imuStatus flags and the pending
 * handler messages tie each request to either its reply or its 5-second timeout. A dialog-click
 * event stream turns button presses in the tagged IMU dialogs into IMU commands or a closeAll.
 */
package com.lanbera.cutedogbot.setting.home.fragment

import com.lanbera.cutedogbot.home.fragment.SettingFragment
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentSettingRobotBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.setting.home.activity.AutoRechargeActivity
import com.lanbera.cutedogbot.setting.home.activity.BehaviorSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.FaceHomeActivity
import com.lanbera.cutedogbot.setting.home.activity.GptSettingActivity
import com.lanbera.cutedogbot.setting.home.activity.InitiativeListenActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaProblemActivity
import com.lanbera.cutedogbot.setting.home.activity.LoonaVisionActivity
import com.lanbera.cutedogbot.setting.home.activity.RestoreFactorySettingsActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.RobotIMUCalibrationActivity
import com.lanbera.cutedogbot.setting.home.activity.SettingActivity
import com.lanbera.cutedogbot.setting.home.bean.AskVersionBean
import com.lanbera.cutedogbot.setting.home.viewmodel.SettingRbFgViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shows either a setup prompt (gpTip) for an unbound or disconnected robot or the settings list
 * (robotGroup); isFragmentVisible picks which one.
 */
class SettingRoBotFragment : BaseFragment<FragmentSettingRobotBinding, SettingRbFgViewModel>() {

    /**
     * True from the moment calibration command 0x01 is sent until robotCalibrationResult arrives;
     * timeout message 1 only reports a failure while this is still set.
     */
    private var calibrationStatus = false

    /**
     * True from the IMU tap until imuResult arrives; timeout message 2 only reports a failure
     * while this is still set.
     */
    private var imuStatus = false

    /**
     * Set to false just before the language dialog opens; this class writes it but never reads it.
     */
    var isGoOnGuide = true

    var settingFragment: SettingFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_setting_robot
    /**
     * One timeout for all three kinds of pending request: a reply must arrive within 5000 ms or
     * the handler shows cr_tcp_timeout.
     */
    private val delayTime = 5000L //超时5秒
    /**
     * Runs on the main looper so timeouts can touch the loading UI. Message codes: 1 is
     * calibration, 2 is IMU, 3 is the settings request made before the timbre dialog.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // The flag check makes a late timeout harmless: if the result already came in, the
                // observer cleared calibrationStatus and nothing is shown.
                if (calibrationStatus) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 2) {
                if (imuStatus) {
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 3) {
                // Code 3 has no flag; the robotSystemInfo observer removes the message when the
                // reply arrives, so reaching here means no reply came within 5 s.
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }

    /**
     * The two subscriptions are started first so that a listener is in place for the reply to the
     * settings request sent at the end.
     */
    override fun initData() {
        //监听连接状态
        mViewModel.disposableConnectState()
        //监听收到的设置信息
        mViewModel.disposableData()
        //获取设备升级信息
       val robotVersionJson =  MmkvManager.getRobotVersionJson()
        XLog.e("当前loona版本信息==$robotVersionJson")
        // An empty cached version leaves the label as the layout set it; a cached "1.2.3" becomes
        // the cr_lovely text followed by "1.2.3".
        if (!TextUtils.isEmpty(robotVersionJson)){
            mDataBinding.tvUpdateRedPoint.text = "${LanguageUtils.getLanguageString(R.string.cr_lovely)} $robotVersionJson"
        }
        // Cached brightness and volume are shown until robotSystemInfo delivers live values, which
        // then overwrite them.
        val seekBarBrightness = MmkvManager.getRobotBrightness()
        val seekBarVolume = MmkvManager.getRobotVolume()
        mDataBinding.seekBarBrightness.progress = seekBarBrightness
        mDataBinding.tvBrightness.text = "$seekBarBrightness%"
        mDataBinding.seekBarVolume.progress = seekBarVolume
        mDataBinding.tvVolume.text = "$seekBarVolume%"

        // Draws the icon from the last level stored on SocketManager, which the robotSystemInfo
        // observer keeps updating.
        powerIcon(battery = SocketManager.getInstance().BRAIN_ELECTRICITY)
        if (SocketManager.getInstance().isConnect()) {
            // The timbre button sends this same request and waits for its answer in the
            // robotSystemInfo observer.
            mViewModel.sendSettingCommand(4, -1, 0)
        }

    }

    /**
     * The view is refreshed both here and on un-hiding, because a fragment shown again through
     * hide/show gets onHiddenChanged but not onResume.
     */
    override fun onResume() {
        super.onResume()
        isFragmentVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isFragmentVisible()
        }
    }

    /**
     * Does nothing while logged out. With photo debug on, the robot group is always shown;
     * otherwise an empty AP serial or a dropped socket shows the tip group.
     */
    private fun isFragmentVisible() {
        XLog.i("isFragmentVisible UserInfoUtils.isLogin()=${UserInfoUtils.isLogin()} MmkvManager.getApSN()=${MmkvManager.getApSN()}  SocketManager.getInstance().isConnect=${SocketManager.getInstance().isConnect()}")
        if (UserInfoUtils.isLogin()) {
            if (!MmkvManager.getPhotoDebug() && (MmkvManager.getApSN()
                    .isNullOrEmpty() || !SocketManager.getInstance().isConnect())
            ) {
                // When both apply, the empty serial wins, so the prompt leads to binding before
                // connecting.
                if (MmkvManager.getApSN().isNullOrEmpty()) {
                    mDataBinding.nullListTv.text =
                        LanguageUtils.getLanguageString(R.string.set_rb_unbind)
                    mDataBinding.tvConfigConnect.text =
                        LanguageUtils.getLanguageString(R.string.set_rb_wificonnect)
                } else if (!SocketManager.getInstance().isConnect()) {
                    mDataBinding.nullListTv.text =
                        LanguageUtils.getLanguageString(R.string.set_rb_unconnect)
                    mDataBinding.tvConfigConnect.text =
                        LanguageUtils.getLanguageString(R.string.connect_link)
                }
                mDataBinding.robotGroup.visibility = View.GONE
                mDataBinding.gpTip.visibility = View.VISIBLE
            } else {
                // A fresh battery reading is requested only when the settings list is actually
                // shown.
                mViewModel.sendBatteryCommand()
                mDataBinding.robotGroup.visibility = View.VISIBLE
                mDataBinding.gpTip.visibility = View.GONE
            }
            (activity as? SettingActivity)?.showIndex2BgChange()
        }
    }

    /**
     * Ends the two subscriptions started in initData and clears their references before the base
     * class tears down.
     */
    override fun onDestroy() {
        mViewModel.disposableData?.dispose()
        mViewModel.disposableData = null
        mViewModel.disposableConnectState?.dispose()
        mViewModel.disposableConnectState = null
        super.onDestroy()
    }

    override fun initView() {

    }

    override fun initClick() {
        // Matches the two tip states of isFragmentVisible: no serial opens the robot status check,
        // a serial with no socket retries the connection.
        mDataBinding.tvConfigConnect.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (MmkvManager.getApSN().isNullOrEmpty()) {
                    ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
                } else if (!SocketManager.getInstance().isConnect()) {
                    MonitorDeviceUtils.titleConnectBrainClick()
                }
            }
        })
        mDataBinding.seekBarBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // The value is clamped and sent only when the drag ends, so one command goes out per
            // drag. Releasing at 4 moves the bar back to 10, shows "10%" and sends
            // sendSettingCommand(2, 10, 2); values from 11 to 99 pass unchanged.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    var progress = it.progress
                    if (progress <= 10) {
                        mDataBinding.seekBarBrightness.progress = 10
                        progress = 10
                    } else if (progress >= 100) {
                        mDataBinding.seekBarBrightness.progress = 100
                        progress = 100
                    }
                    mDataBinding.tvBrightness.text = "$progress%"
                    mViewModel.sendSettingCommand(2, progress, 2)
                }
            }
        })

        mDataBinding.seekBarVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Same clamping as brightness, but sent as setting 3; releasing at 100 or more sends
            // 100.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    var progress = it.progress
                    if (progress <= 10) {
                        mDataBinding.seekBarVolume.progress = 10
                        progress = 10
                    } else if (progress >= 100) {
                        mDataBinding.seekBarVolume.progress = 100
                        progress = 100
                    }
                    mDataBinding.tvVolume.text = "$progress%"
                    mViewModel.sendSettingCommand(3, progress, 2)
                }
            }
        })
        mDataBinding.tvSystemUpdate.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                    // Marks the version request as coming from this tap; askVersionBack clears the
                    // flag once the reply is handled.
                    mViewModel.isClickUpdateLona = true
                    mViewModel.sendAskVersionCommand()
            }
        })
        mDataBinding.tvRestoreFactory.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                    startActivity(
                        Intent(
                            fragmentContext,
                            RestoreFactorySettingsActivity::class.java
                        )
                    )
            }

        })
        // Photo debug opens the IMU screen directly. Otherwise the checks run in order: no socket,
        // BRAIN_MODEL equal to 18000 (imu_into_charge text), battery under 30. A connected robot
        // at 29% gets the cn_need_power toast with "30".
        mDataBinding.tvImuCalibration.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (MmkvManager.getPhotoDebug()) {
                    startActivity(
                        Intent(fragmentContext, RobotIMUCalibrationActivity::class.java)
                    )
                } else {
                    if (!SocketManager.getInstance().isConnect()) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))
                        // Re-evaluates the screen so the lost connection also swaps in the setup
                        // prompt.
                        isFragmentVisible()
                    } else if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.imu_into_charge))
                    } else if (SocketManager.getInstance().BRAIN_ELECTRICITY < 30) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "30"))
                    } else {
                        mViewModel.showLoading()
                        // The flag and timeout are armed before the command goes out, so the reply
                        // always finds them set and can clear them.
                        imuStatus = true
                        delayHandler.sendEmptyMessageDelayed(2, delayTime)
                        mViewModel.sendIMUCommand(1)
                    }
                }
            }
        })
        mDataBinding.tvFaceManagement.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if(MmkvManager.getPhotoDebug()){
                    startActivity(Intent(baseActivity, FaceHomeActivity::class.java))
                }else{
                    if (SocketManager.getInstance().isConnect()) {
                        // While MonitorDeviceUtils reports a guide, the tap does nothing.
                        // Otherwise the face timer starts and the result arrives through the
                        // faceInfo observer.
                        if (!MonitorDeviceUtils.isHasGuide()) {
                            mViewModel.startFaceTimer()
                            mViewModel.sendSettingCommand(4, -1, 0)
                        }
                    } else {
                        ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.set_rb_unconnect))
                    }
                }

            }
        }
        )
        mDataBinding.tvLoonaLog.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                    startActivity(Intent(fragmentContext, LoonaProblemActivity::class.java))
            }
        })
        mDataBinding.tvSettingLoonaLg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The language dialog needs a BaseActivity on top; if the top activity is anything
                // else, the tap is ignored.
                ActivityUtils.getTopActivity()?.let { context ->
                    if (context is BaseActivity<*, *>) {
                        isGoOnGuide = false
                        MonitorDeviceUtils.showLoonaLanguageDialog(context)
                    }
                }
            }
        })


        mDataBinding.tvTimbre.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //show 音色弹框
                if (MmkvManager.getPhotoDebug()){
                    showLoonaTimbreDialog()
                }else{
                    // The dialog opens only after the robot answers. Pending message 3 marks the
                    // wait, and the robotSystemInfo observer uses hasMessages(3) to tell this
                    // reply apart from other setting replies.
                    showLoading("")
                    delayHandler.sendEmptyMessageDelayed(3, delayTime)
                    mViewModel.sendSettingCommand(4, -1, 0)
                }
            }
        }
        )

        mDataBinding.tvVision.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(fragmentContext, LoonaVisionActivity::class.java))
            }
        }
        )


        mDataBinding.tvLoonaCalibration.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Same gate as the IMU button in the same order, but the BRAIN_MODEL 18000 case
                // shows the cn_set_toward_charge_tips text.
                if (MmkvManager.getPhotoDebug()) {
                    startActivity(
                        Intent(fragmentContext, RobotCalibrationActivity::class.java)
                    )
                } else {
                    if (!SocketManager.getInstance().isConnect()) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))
                    } else if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_charge_tips))
                    } else if (SocketManager.getInstance().BRAIN_ELECTRICITY < 30) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "30"))
                    } else {
                        mViewModel.showLoading()
                        mViewModel.sendCalibrationCommand(0x01)
                        calibrationStatus = true
                        delayHandler.sendEmptyMessageDelayed(1, delayTime)
                    }
                }
            }
        }
        )
        mDataBinding.tvRecharge.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(fragmentContext, AutoRechargeActivity::class.java))
            }
        })

        mDataBinding.tvListen.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(fragmentContext, InitiativeListenActivity::class.java))
            }
        })

        mDataBinding.tvGptSetting.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(fragmentContext, GptSettingActivity::class.java))
            }
        })
        mDataBinding.tvBehaviorSetting.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                startActivity(Intent(fragmentContext,BehaviorSettingActivity::class.java))
            }
        })
    }

    /**
     * Shows the timbre dialog only when the top activity is a BaseActivity; otherwise nothing
     * happens.
     */
    private fun showLoonaTimbreDialog() {
        ActivityUtils.getTopActivity()?.let { context ->
            if (context is BaseActivity<*, *>) {
                DialogFactory.showLoonaTimbreDialog(context)
            }
        }
    }

    /**
     * Resets every static label through LanguageUtils. Tip texts, percentages and the version
     * label are not set here; their own code paths refresh them.
     */
    override fun switchLanguage() {
        mDataBinding.robotPowerTitleTv.text =
            LanguageUtils.getLanguageString(R.string.cn_set_robot_power)
        mDataBinding.robotScreenBrightnessTv.text = LanguageUtils.getLanguageString(R.string.cn_set_sb)
        mDataBinding.robotVolumeTv.text = LanguageUtils.getLanguageString(R.string.cn_set_volume)
        mDataBinding.tvImuCalibration.text = LanguageUtils.getLanguageString(R.string.cn_set_imu)
        mDataBinding.tvFaceManagement.text =
            LanguageUtils.getLanguageString(R.string.cn_fr_manager)
        mDataBinding.tvSystemUpdate.text =
            LanguageUtils.getLanguageString(R.string.cn_set_system_update)
        mDataBinding.tvRestoreFactory.text = LanguageUtils.getLanguageString(R.string.cn_restore_title)
        mDataBinding.tvLoonaLog.text = LanguageUtils.getLanguageString(R.string.cn_set_log_title)
        mDataBinding.tvSettingLoonaLg.text =
            LanguageUtils.getLanguageString(R.string.loona_setting_lg_title)
        mDataBinding.tvLoonaCalibration.text =
            LanguageUtils.getLanguageString(R.string.cn_set_toward)
        mDataBinding.tvRecharge.text=LanguageUtils.getLanguageString(R.string.set_auto_recharge)
        mDataBinding.tvListen.text= LanguageUtils.getLanguageString(R.string.set_active_listening)
        mDataBinding.tvGptSetting.text= LanguageUtils.getLanguageString(R.string.cn_loona_setting_gpt)
        mDataBinding.tvBehaviorSetting.text = LanguageUtils.getLanguageString(R.string.set_behavior_setting)
        mDataBinding.tvTimbre.text= LanguageUtils.getLanguageString(R.string.set_lex_voice_title)
        mDataBinding.tvVision.text= LanguageUtils.getLanguageString(R.string.set_vision_title)
    }

    override fun createObserver() {
        // A value of 2 closes the three IMU dialogs and a value of 1 asks for the settings again.
        // Every non-null value, these included, then re-runs isFragmentVisible to switch between
        // prompt and settings list.
        mViewModel.disconnectState.observe(this) {
            it?.let {
                if (2 == it) {
                    closeAll()
                }
                if (1 == it) {
                    mViewModel.sendSettingCommand(4, -1, 0)
                }

                isFragmentVisible()
            }

        }
        // Each field is optional, and a missing one leaves its view unchanged. The battery is also
        // written back to SocketManager, so later 30% checks on the IMU and calibration buttons
        // use the fresh value.
        mViewModel.robotSystemInfo.observe(this) {
            val battery = it.battery
            val brightness = it.brightness?.toInt()
            val volume = it.volume?.toInt()
            battery?.let {
                SocketManager.getInstance().BRAIN_ELECTRICITY = battery.toInt()
                powerIcon(battery = it.toInt())
            }
            brightness?.let {
                mDataBinding.seekBarBrightness.progress = it
                mDataBinding.tvBrightness.text = "$it%"
            }
            volume?.let {
                mDataBinding.seekBarVolume.progress = it
                mDataBinding.tvVolume.text = "$it%"
            }
            // Only a reply that arrives while the timbre wait is pending opens the dialog; other
            // setting replies just update the views.
            if (delayHandler.hasMessages(3)) {
                delayHandler.removeMessages(3)
                dismissLoading()
                showLoonaTimbreDialog()
            }
        }

        // Loading, timeout and flag are cleared first, whatever the result. 0 opens the IMU
        // screen, 1 and 2 show toasts, and any other value only ends the loading.
        mViewModel.imuResult.observe(this) {
            XLog.i("imuInto == $it")
            mViewModel.dismissLoading()
            delayHandler.removeMessages(2)
            imuStatus = false
            when (it) {
                0 -> {
                    XLog.e("进入imu模式" + SocketManager.getInstance().BRAIN_MODEL)
                    startActivity(
                        Intent(
                            fragmentContext,
                            RobotIMUCalibrationActivity::class.java
                        )
                    )
                }
                1 -> {
                    //进入imu模式失败 设备处于充电模式
                    ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.imu_into_charge))
                }
                2 -> {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_need_power,"30"))
                }
            }

        }

        // A non-null face result opens the face screen; null shows a retry toast.
        mViewModel.faceInfo.observe(this) {
            if (null != it) {
                startActivity(Intent(baseActivity, FaceHomeActivity::class.java))
            } else {
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.set_try_again))
            }
        }

        // Events are observed on the main thread because the handlers show toasts and touch views.
        // For imuReadyTipDialog, only the right button acts: it repeats the IMU button's checks
        // and then sends command 1, without the loading and timeout that the button arms.
        setDialogDisposable(
            AppDataManager.intance.dialogClickChangeEvent.observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe({

                    when (it.fragmentTag) {
                        "imuReadyTipDialog" -> {
                            XLog.i("it.fragmentTag==" + it.fragmentTag + "   it.clickType=" + it.clickType)
                            when (it.clickType) {
                                AppDataManager.intance.RIGHT_BUTTON_CLICK -> {
                                    if (!SocketManager.getInstance()
                                            .isConnect()
                                    ) {
                                        ToastUtils.showConnectFailed(
                                            LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips)
                                        )
                                        isFragmentVisible()
                                    } else if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
                                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.imu_into_charge))
                                    }else if(SocketManager.getInstance().BRAIN_ELECTRICITY<30)  {
                                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power,"30"))
                                    } else {
                                        mViewModel.sendIMUCommand(1)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        "imuGoingDialog" -> {
                            // Any click in this dialog, whatever its clickType, sends IMU command
                            // 2.
                            mViewModel.sendIMUCommand(2)
                        }
                        "imuChargeBackDialog" -> {
                            when (it.clickType) {
                                // Right or center button closes all three IMU dialogs; other click
                                // types are ignored.
                                AppDataManager.intance.RIGHT_BUTTON_CLICK, AppDataManager.intance.CENTER_BUTTON_CLICK ->{
                                    closeAll()
                                }
                            }
                        }
                    }
                }) {
                    // In RxJava an error ends the subscription, so after this log the dialog
                    // events no longer reach this fragment.
                    XLog.e("SettingRoBotFragment getDialogClickChangeEvent error cause:${it.cause}      message:${it.message}")
                }
        )
        // Clears loading, flag and timeout first. Result 0 opens the calibration screen only if
        // BRAIN_MODEL is 5000 at that moment, and otherwise only logs.
        mViewModel.robotCalibrationResult.observe(this) {
            mViewModel.dismissLoading()
            calibrationStatus = false
            delayHandler.removeMessages(1)
            when (it) {
                0 -> {
                    XLog.e("进入朝向角模式" + SocketManager.getInstance().BRAIN_MODEL)

                    if (5000 == SocketManager.getInstance().BRAIN_MODEL) {
                        startActivity(
                            Intent(
                                fragmentContext,
                                RobotCalibrationActivity::class.java
                            )
                        )
                    }
                }
                //进入校准失败 设备处于充电模式
                1 -> {
                    ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_charge_tips))
                }
                2 -> {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_need_power,"30"))
                }
            }

        }
    }
    /**
     * A blank local_version leaves the label as it was; otherwise it is shown after the cr_lovely
     * text, as in initData.
     */
    fun lonaVersionShow(bean: AskVersionBean) {
        XLog.e("当前loona版本信息==${bean.local_version}")
        if (!bean.local_version.isBlank()){
            mDataBinding.tvUpdateRedPoint.text = "${LanguageUtils.getLanguageString(R.string.cr_lovely)} ${bean.local_version}"
        }
    }
    /**
     * isUpdate true closes the IMU dialogs; false shows the latest-version toast. Both paths then
     * clear isClickUpdateLona and the loading.
     */
    fun askVersionBack(bean: AskVersionBean, isUpdate: Boolean) {
        lonaVersionShow(bean)
        if (isUpdate) {
            closeAll()
        } else {
            ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cn_latestversion))
        }
        mViewModel.isClickUpdateLona = false
        dismissLoading()
    }

    /**
     * Maps the level to eleven icons in buckets of ten, offset by five. 29 falls in 25..34 and
     * gets icon_battary_35, 3 gets icon_battary_5, and 120 gets icon_battary_100.
     */
    private fun powerIcon(battery: Int) {
        when (battery) {
            in 0..4 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_5)
            in 5..14 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_15)
            in 15..24 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_25)
            in 25..34 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_35)
            in 35..44 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_45)
            in 45..54 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_55)
            in 55..64 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_65)
            in 65..74 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_75)
            in 75..84 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_85)
            in 85..94 -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_95)
            in 95..Int.MAX_VALUE -> mDataBinding.robotPowerTv.setBackgroundResource(R.drawable.icon_battary_100)
            else -> {
            }
        }
        // A negative level matches no range and keeps the old icon, but the text still shows it,
        // for example "-1%".
        mDataBinding.tvRobotPower.text = "$battery%"
    }

    /**
     * Dismisses the three IMU dialogs by the same tags the dialog-click stream handles; the cast
     * expects the fragment's context to be a BaseActivity.
     */
    private fun  closeAll(){
        (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"imuReadyTipDialog")
        (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"imuGoingDialog")
        (fragmentContext as BaseActivity<*,*>).dismissDialog(null,"imuChargeBackDialog")
    }
}
