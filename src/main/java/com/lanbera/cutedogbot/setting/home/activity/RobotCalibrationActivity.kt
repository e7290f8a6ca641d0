/*
 * Runs the robot's heading calibration screen. The confirm button sends IMU command 3 to start or
 * command 4 to stop, and the back button sends command 2 to leave. Each send sets a flag and
 * queues a delayed message on delayHandler, which shows a timeout unless the matching imuInto
 * reply clears the flag and removes the message first. The final outcome arrives separately
 * through imuResult. The flags and jumpMode are shared state: jumpMode picks whether confirm
 * starts or stops, and closeUI or setHandlerUI return the screen to idle.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityRobotCalibrationBinding
import com.lanbera.cutedogbot.help.activity.VideoPlayDetailsActivity
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.setting.home.viewmodel.RobotCalibrationViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class RobotCalibrationActivity : BaseCommonTitleActivity<ActivityRobotCalibrationBinding, RobotCalibrationViewModel>() {
    /**
     * Five-second timeout used for the exit reply (message 3) and the stop reply (message 5), in
     * milliseconds.
     */
    private val delayTime = 5000L
    /**
     * 120-second window used for the start reply (message 4) and for the wait on the final result
     * (message 2).
     */
    private val delayWaitTime = 120000L
    /**
     * Checked when message 1 fires; removeHandler(1) clears it together with that message.
     */
    private var calibrationStatus: Boolean = false
    /**
     * Set only after a pending start is acknowledged with 0; while true, message 2 treats 120 s
     * without an imuResult as a failure.
     */
    private var calibrationWaitStatus: Boolean = false
    /**
     * Pending flag for command 2, read by message 3.
     */
    private var calibrationExitStatus: Boolean = false
    /**
     * Pending flag for command 3, read by message 4; the type 3 reply also uses it to tell a real
     * start from an unsolicited one.
     */
    private var calibrationExitStart: Boolean = false
    /**
     * Pending flag for command 4, read by message 5.
     */
    private var calibrationExitStop: Boolean = false
    private var videoTeachBean: VideoTeachBean? = null
    /**
     * -1 means idle, so confirm starts calibration; 1 means a start was sent, so confirm sends
     * stop. closeUI, setHandlerUI, a disconnect and the dialog buttons reset it to -1.
     */
    var jumpMode= -1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, a restored dialog with this tag is dismissed; the new instance starts
        // with every flag false and jumpMode -1.
        if (savedInstanceState != null) {
            dismissDialog(null, "ROBOTCALIBARATION_DIALOG")
        }
    }

    // Timeout handling for the pending IMU commands, keyed by message what
    private val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each what value pairs with one flag, and the message acts only if that flag is still
            // true, so a reply that already cleared the flag turns a late message into a no-op.
            if (msg.what == 1) {
                if (calibrationStatus) {
                    mViewModel.dismissLoading()
                    showCalibration(2)
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 2) {
                // Calibration did not finish within 120 s: log the error event, show idle, then
                // send stop (command 4) with its own 5 s timeout, just as the stop button does.
                if (calibrationWaitStatus) {
                    choxiangjiaoErr()
                    showCalibration(2)
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_timeout))
                    mViewModel.showLoading()
                    mViewModel.sendIMUCommand(4)
                    calibrationExitStop = true
                    delayHandler.sendEmptyMessageDelayed(5, delayTime)
                }
            } else if (msg.what == 3) {
                if (calibrationExitStatus) {
                    setHandlerUI()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 4) {
                if (calibrationExitStart) {
                    setHandlerUI()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 5) {
                if (calibrationExitStop) {
                    setHandlerUI()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        ViewLayoutUtils.setCommLeftMargen(mDatabinding.vvBg, this)
        ViewLayoutUtils.setCommRightMargen(mDatabinding.tvFastHelp, this)

        ViewLayoutUtils.setRightMargen(mDatabinding.vvBg, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setMovementMethod(mDatabinding.tvCalibrationContent)
        ViewLayoutUtils.setMovementMethod(mDatabinding.tvCalibrationContent2)
        ViewLayoutUtils.setMovementMethod(mDatabinding.tvCalibrationContent3)

        // All step views share one size derived from the usable width; for example, 1000 px gives
        // height 290 and width 203 (1000 · 0.29069766 · 0.7 ≈ 203.5).
        val subtractMarginWidth = ViewLayoutUtils.getSubtractMarginWidth(this)
        val stepWidth = subtractMarginWidth * 0.29069766f * 0.7f
        val stepHeight = subtractMarginWidth * 0.29069766f
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vwStep1, stepWidth.toInt(), stepHeight.toInt())
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vwStep2, stepWidth.toInt(), stepHeight.toInt())
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vwStep3, stepWidth.toInt(), stepHeight.toInt())

        // The background is about 30% of the usable width wide and as tall as the full usable
        // width; for 1000 px that is 303 × 1000.
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.vvBg, (subtractMarginWidth * 0.30377907f).toInt(), subtractMarginWidth)

        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.ivCalibrationStep1, stepWidth.toInt(), stepHeight.toInt())
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.ivCalibrationStep2, stepWidth.toInt(), stepHeight.toInt())
        ViewLayoutUtils.setLayoutWidhtAndHeight(mDatabinding.ivCalibrationStep3, stepWidth.toInt(), stepHeight.toInt())


    }

    /**
     * Re-applies every localized text; the confirm and tips labels set here are the same idle
     * texts that showCalibration(2) restores.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_set_toward)
        mDatabinding.tvCalibrationStep1.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step1)
        mDatabinding.tvCalibrationStep2.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step2)
        mDatabinding.tvCalibrationStep3.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step3)
        mDatabinding.tvCalibrationContent.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step1_content)
        mDatabinding.tvCalibrationContent2.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step2_content)
        mDatabinding.tvCalibrationContent3.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_step3_content)
        mDatabinding.confirm.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_sure)
        mDatabinding.tvFastHelp.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_help)
        mDatabinding.calibrationTips.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_tips)

    }

    override fun initData() {
        mViewModel.disposableConnectState()
        mViewModel.disposableData()
    }

    override fun initClick() {
        // Back does not close the screen directly: it sends command 2 and waits up to 5 s. Only a
        // type 2 reply with result 0 finishes, and message 3 restores idle on timeout.
        titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                mViewModel.showLoading()
                mViewModel.sendIMUCommand(2)
                calibrationExitStatus = true
                delayHandler.sendEmptyMessageDelayed(3, delayTime)
            }
        })
        mDatabinding.llConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // With jumpMode -1 no start has been sent, so the button tries to start after
                // three checks: connection, brain model, and battery of at least 30.
                if(jumpMode == -1) {
                    if (!SocketManager.getInstance().isConnect) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))
                        finish()
                    } else if (SocketManager.getInstance().BRAIN_MODEL == 0x4650) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_charge_tips))
                    } else if (SocketManager.getInstance().BRAIN_ELECTRICITY < 30) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_need_power, "30"))
                    } else {
                        // The running UI is shown before any reply arrives; a rejected start or
                        // message 4 switches it back through closeUI or setHandlerUI.
                        mViewModel.showLoading()
                        mViewModel.sendIMUCommand(3)
                        showCalibration(1)
                        jumpMode = 1
                        calibrationExitStart = true
                        delayHandler.sendEmptyMessageDelayed(4, delayWaitTime)
                    }
                }else{
                    // A start was sent (jumpMode 1), so the button sends stop with a 5 s timeout.
                    mViewModel.showLoading()
                    mViewModel.sendIMUCommand(4)
                    calibrationExitStop = true
                    delayHandler.sendEmptyMessageDelayed(5, delayTime)
                }
            }
        })
        mDatabinding.tvFastHelp.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Opens the cached video if one is known; otherwise it fetches the list, and the
                // videoDetails observer calls startVideoDetails again when the list arrives.
                if (!startVideoDetails()) {
                    mViewModel.showLoading()
                    mViewModel.getVideoTeachList()
                }
            }
        })
    }

    /**
     * Value 1 shows the running state (spinner, stop label, back and help hidden); any other value
     * restores idle. Hiding back keeps command 2 from being sent during a run.
     */
    private fun showCalibration(value: Int) {
        val layoutParams = mDatabinding.llConfirm.layoutParams as ConstraintLayout.LayoutParams
        val tipParams = mDatabinding.llTips.layoutParams as ConstraintLayout.LayoutParams
        if (value == 1) {
            mDatabinding.confirmProgressBar.visibility = View.VISIBLE
            mDatabinding.confirm.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_stop)
            titleBack.visibility = View.GONE
            mDatabinding.tvFastHelp.visibility = View.GONE
            mDatabinding.calibrationTipsIv.visibility = View.VISIBLE
            mDatabinding.calibrationTips.text = LanguageUtils.getLanguageString(R.string.cn_set_towarding)
            mDatabinding.llConfirm.setBackgroundResource(R.drawable.currency_btn2)
        } else {
            mDatabinding.confirmProgressBar.visibility = View.GONE
            mDatabinding.confirm.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_sure)
            titleBack.visibility = View.VISIBLE
            mDatabinding.tvFastHelp.visibility = View.VISIBLE
            mDatabinding.calibrationTipsIv.visibility = View.GONE
            mDatabinding.calibrationTips.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_tips)
            mDatabinding.llConfirm.setBackgroundResource(R.drawable.currency_btn1)
        }
        // Setting layoutParams again makes the view request a new layout pass.
        mDatabinding.llConfirm.layoutParams = layoutParams
    }

    override fun createObserver() {
        // A non-null disconnect value drops everything: the dialog is closed, the UI goes idle,
        // jumpMode becomes -1 and every pending timeout is removed, so no stale timeout toast
        // shows later.
        mViewModel.disconnectState.observe(this) { disconnectState ->
            if (disconnectState != null) {
                closeAll()
                jumpMode = -1
                delayHandler.removeCallbacksAndMessages(null)
                mViewModel.dismissLoading()
            }
        }

        mViewModel.imuInto.observe(this) { command ->
            XLog.d("朝向角校准模式: ------> command == %s", command)
            command?.let {
                // Both values are read from offset 0 of their byte arrays. type names the command
                // being answered and cmd is its result, with 0 meaning success in each branch
                // below.
                val type = ByteUtils.bytesToInt(it.commandTypeByte,0)
                val cmd = ByteUtils.bytesToShort(it.commandContentByte,0)
                when(type){
                    // Reply to start: it cancels message 4 and records whether a start was really
                    // pending before clearing the flag, so an unsolicited reply with 0 does not
                    // arm the 120 s wait.
                    3 ->{
                        val map = mutableMapOf<String, Any>()
                        map["event_id"] = "setting.towards.start"
                        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                        delayHandler.removeMessages(4)
                        val startPending = calibrationExitStart
                        calibrationExitStart = false
                        mViewModel.dismissLoading()
                        XLog.d("朝向角校准模式开始校准: ------> command == %s",cmd.toInt())
                        // Result 0 only arms the 120 s wait (message 2); the calibration outcome
                        // itself comes through imuResult.
                        if (cmd.toInt() == 0) {
                            if (startPending) {
                                calibrationWaitStatus = true
                                delayHandler.sendEmptyMessageDelayed(2,delayWaitTime)
                            }
                        }else{
                            closeUI()
                            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_failed_alert_text))
                        }
                    }
                    // Reply to stop: it also cancels a pending start timeout, because stop can be
                    // sent while message 4 is still queued. closeUI clears the wait flag and
                    // message 2.
                    4 ->{
                        mViewModel.dismissLoading()
                        closeUI()
                        delayHandler.removeMessages(5)
                        calibrationExitStop = false
                        delayHandler.removeMessages(4)
                        calibrationExitStart = false
                        if (cmd.toInt() != 0) {
                            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_failed_alert_text))
                        }
                    }
                    // Reply to exit: every flag and queued message is cleared first. Result 0
                    // closes the screen, and any other result keeps it open with a timeout toast.
                    2 ->{
                        closeUI()
                        calibrationExitStatus = false
                        calibrationExitStart = false
                        calibrationExitStop = false
                        calibrationWaitStatus = false
                        delayHandler.removeCallbacksAndMessages(null)
                        mViewModel.dismissLoading()
                        if (cmd.toInt() == 0) {
                            finish()
                        }else{
                            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_timeout))
                        }
                    }
                }
            }
        }

        // Final result: any value resets to idle, and closeUI also cancels message 2. A value of 0
        // reports success and closes, 1 logs the error event and stays, and other values only
        // reset.
        mViewModel.imuResult.observe(this) { command ->
            XLog.d("朝向角校准结果回调: ------> command == %s", command)
            closeUI()
            if (command == 0) {
                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cn_set_toward_success))
                finish()
            } else if (command == 1) {
                choxiangjiaoErr()
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cn_set_toward_failed_alert_text))
            }
        }
        // Right, center or close clicks on this screen's tagged dialog end the screen; events with
        // other tags are ignored.
        setDialogDisposable(AppDataManager.getIntance().dialogClickChangeEvent.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer{ bean ->
            if(TextUtils.equals(bean.fragmentTag, "ROBOTCALIBARATION_DIALOG")){
                if(bean!=null){
                    if (bean.clickType==AppDataManager.getIntance().RIGHT_BUTTON_CLICK || bean.clickType==AppDataManager.getIntance().CENTER_BUTTON_CLICK||bean.clickType==AppDataManager.getIntance().CLOSE_BUTTON_CLICK){
                        closeAll()
                        jumpMode = -1
                        finish()
                    }
                }
            }
        },
            Consumer{e ->
                XLog.e("SettingRoBotFragment getDialogClickChangeEvent error cause:"+e.cause+"      message:"+e.message)
            }))

        // Caches the fetched list so later help taps open the video without another request.
        mViewModel.videoDetails.observe(this, { bean ->
            mViewModel.dismissLoading()
            if (bean != null) {
                videoTeachBean = bean
                startVideoDetails()
            }
        })
    }

    /**
     * Posts the error data point; it is called when the 120 s wait expires and when imuResult
     * reports 1.
     */
    private fun choxiangjiaoErr(){
        val map = mutableMapOf<String, Any>()
        map["event_id"] = "setting.towards.error"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
    }

    /**
     * Returns true only when a cached list has at least one course, and launches the first entry's
     * video, thumbnail and title. false tells the caller to fetch the list.
     */
    private fun startVideoDetails(): Boolean {
        if (videoTeachBean != null && videoTeachBean!!.course_list != null && videoTeachBean!!.course_list!!.size > 0) {
            val courseListBean = videoTeachBean!!.course_list!![0]
            val intent = Intent(this@RobotCalibrationActivity, VideoPlayDetailsActivity::class.java)
            intent.putExtra("videoUrl", courseListBean.video_path)
            intent.putExtra("videoThum", courseListBean.pic_path)
            intent.putExtra("title", courseListBean.title)
            startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Shows a top-icon dialog under the shared tag, so both the click handler in createObserver
     * and close() act on it.
     */
    private fun showImuChargeResultDialog(
        topBtnIcon: Int = 0,
        closeBtnIcon: Int = 0, titleHint: String = "",
        contentHint: String = "",
        textBtnLeft: String = "",
        textBtnRight: String = "",
        centerButton: String = "") {
        showDialog(
            DialogFactory.createTopIconDialog(null, 0,
                closeBtnIcon, topBtnIcon, ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
                2, 0, null, titleHint, contentHint, textBtnLeft, textBtnRight, centerButton, false, 0, ), "ROBOTCALIBARATION_DIALOG")
    }

    /**
     * Clears message 1 and its flag and resets to idle. It then shows the charge prompt, whose
     * center or close button ends the activity through the dialog event handler.
     */
    fun jumpCharge() {
        removeHandler(1)
        closeUI()
        showImuChargeResultDialog(topBtnIcon = R.drawable.top_icon,
            closeBtnIcon = R.drawable.record_icon_close,
            contentHint = LanguageUtils.getLanguageString(R.string.cn_set_toward_charge),
            centerButton = LanguageUtils.getLanguageString(R.string.cn_set_toward_stop)
        )
    }

    /**
     * Resets to idle and dismisses the tagged dialog; flags and queued messages are left for the
     * caller to clear.
     */
    private fun closeAll(){
        showCalibration(2)
        close()
    }

    private fun close(){
        dismissDialog(null, "ROBOTCALIBARATION_DIALOG")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every queued timeout so none runs against a destroyed activity.
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Value 1 clears calibrationStatus; any other value clears calibrationWaitStatus. Either way,
     * the message with that number is removed.
     */
    private fun removeHandler(value: Int) {
        if (value == 1) {
            calibrationStatus = false
            delayHandler.removeMessages(value)
        } else {
            calibrationWaitStatus = false
            delayHandler.removeMessages(value)
        }
    }

    /**
     * Idle reset used after replies; unlike setHandlerUI, it also cancels the completion wait (its
     * flag and message 2).
     */
    private fun closeUI() {
        jumpMode = -1
        mViewModel.dismissLoading()
        showCalibration(2)
        removeHandler(2)
    }

    /**
     * Idle reset used by timeouts 3, 4 and 5; it leaves calibrationWaitStatus and message 2
     * untouched.
     */
    private fun setHandlerUI() {
        jumpMode = -1
        mViewModel.dismissLoading()
        showCalibration(2)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_robot_calibration
    }
}
