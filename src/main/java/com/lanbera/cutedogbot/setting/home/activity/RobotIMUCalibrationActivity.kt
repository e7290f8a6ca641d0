/*
 * Runs a calibration screen that talks to the robot through the view model: the confirm button
 * sends start command 7 once the connection, charging-mode and battery checks pass, and sends stop
 * command 8 on a second tap, while the back button sends exit command 2. Replies come back through
 * the imuInto and imuResult LiveData. Each command arms a delayed message on delayHandler, paired
 * with a boolean flag. A reply clears the flag and removes the message; otherwise the handler
 * shows a timeout and returns the UI to idle. jumpMode records whether a start was sent (1) or the
 * screen is idle (-1), and showCalibration switches the views between those two states.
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
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityRobotImuBinding
import com.lanbera.cutedogbot.help.activity.VideoPlayDetailsActivity
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.setting.home.viewmodel.RobotIMUCalibrationViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 设置 陀螺校准界面
 *
 */
class RobotIMUCalibrationActivity : BaseCommonTitleActivity<ActivityRobotImuBinding, RobotIMUCalibrationViewModel>() {

    /**
     * Cached result of getVideoTeachList; once it is set, tapping help opens the first course
     * video directly without another request.
     */
    private var videoTeachBean: VideoTeachBean? = null
    /**
     * -1 means idle and 1 means a start was sent; the confirm button sends 7 when it is -1 and 8
     * otherwise. It is reset to -1 by closeUI, setHandlerUI, a disconnect and a dialog click.
     */
    var jumpMode = -1
    /**
     * A battery value below this blocks the start, and the same number is inserted into the
     * warning text.
     */
    private val powerLimit = 30
    /**
     * Each flag below is true while its matching delayed message is pending; delayHandler acts on
     * a message only if its flag is still true when it fires.
     */
    private var calibrationExitStatus = false //退出点击
    private var calibrationExitStart = false //开始校准点击
    private var calibrationExitStop = false //停止校准点击
    private var calibrationStatus = false //去充电点击
    private var calibrationWaitStatus = false //校准等待状态点击
    /**
     * Five seconds, used for the exit reply timeout (message 3) and the stop reply timeout
     * (message 5).
     */
    private val delayTime = 5000L
    /**
     * Two minutes, used both for the start reply timeout (message 4) and for the calibration
     * result wait (message 2).
     */
    private val delayWaitTime = 120000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation jumpMode and the flags start again from their defaults, so a dialog left
        // over under this tag is dismissed.
        if (savedInstanceState != null) {
            dismissDialog(null, "ROBOTCALIBARATION_DIALOG")
        }
    }

    override fun initView() {
        super.initView()

        ViewLayoutUtils.setCommRightMargen(mDatabinding.tvFastHelp, this)
        //背景左右margin适配
        ViewLayoutUtils.setCommLeftMargen(mDatabinding.vvBg, this)
        ViewLayoutUtils.setRightMargen(mDatabinding.vvBg, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setMovementMethod(mDatabinding.tvCalibrationContent)
        // Despite its name, this value is a width minus margins, and every size below scales from
        // it. For example, 1000 gives the background 303 and 1000, and the step image 203 and 290
        // (1000 × 0.29069766 = 290.7, then × 0.7 = 203.5, truncated by toInt).
        val height = ViewLayoutUtils.getSubtractMarginWidth(this)
        val step1Height: Float = height * 0.29069766f
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding.vvBg,
            (height * 0.30377907f).toInt(),
            height
        )
        ViewLayoutUtils.setLayoutWidhtAndHeight(
            mDatabinding.ivCalibrationStep1,
            (step1Height * 0.7f).toInt(),
            step1Height.toInt()
        )
    }

    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.cn_set_imu)
        mDatabinding.calibrationTips.text = LanguageUtils.getLanguageString(R.string.set_imu_tips)
        mDatabinding.tvCalibrationContent.text =
            LanguageUtils.getLanguageString(R.string.cn_imu_alert_tips)
        mDatabinding.confirm.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_sure)
        mDatabinding.tvFastHelp.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_help)
    }

    override fun initData() {
        // Starts the view model's connection-state and data subscriptions; the observers
        // registered in createObserver react to what those subscriptions post.
        mViewModel.disposableConnectState()
        mViewModel.disposableData()
    }

    override fun initClick() {
        titleBack.setOnClickListener(object : MyOnClickListener() {
            // Back is hidden while calibration is shown as running, so this exit command 2 is
            // normally sent from the idle state. Message 3 reports a timeout if no reply arrives
            // within 5 s.
            override fun onNoDoubleClick(v: View) {
                mViewModel.showLoading()
                mViewModel.sendIMUCommand(2)
                calibrationExitStatus = true
                delayHandler.sendEmptyMessageDelayed(3, delayTime)
            }
        })
        mDatabinding.llConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The idle state takes the start path; any other jumpMode takes the stop path in
                // the else branch.
                if (jumpMode == -1) {
                    // Without a connection the screen closes after the toast, because no command
                    // could be delivered.
                    if (!SocketManager.getInstance().isConnect) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cn_empty_connect_tips))
                        finish()
                        return
                    }
                    //充电模式不让操作
                    if (SocketManager.getInstance().BRAIN_MODEL == 18000) {
                        ToastUtils.showConnectFailed(LanguageUtils.getLanguageString(R.string.cr_charge))
                        return
                    }
                    //电量少于30%不让操作
                    if (SocketManager.getInstance().BRAIN_ELECTRICITY < powerLimit) {
                        ToastUtils.showConnectFailed(
                            LanguageUtils.getLanguageString(
                                R.string.cn_need_power,
                                powerLimit.toString()
                            )
                        )
                        return
                    }
                    // The running UI is shown right away, before the reply. Message 4 resets it if
                    // the robot does not answer command 7 within 120 s.
                    mViewModel.showLoading()
                    mViewModel.sendIMUCommand(7)
                    //开始校准
                    showCalibration(1)
                    jumpMode = 1
                    calibrationExitStart = true
                    delayHandler.sendEmptyMessageDelayed(4, delayWaitTime)
                } else {
                    // Stop path: sends command 8 and gives the reply 5 s before message 5 resets
                    // the UI.
                    mViewModel.showLoading()
                    mViewModel.sendIMUCommand(8)
                    calibrationExitStop = true
                    delayHandler.sendEmptyMessageDelayed(5, delayTime)
                }
            }
        })
        mDatabinding.tvFastHelp.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Help opens the cached video when there is one; otherwise it fetches the list,
                // and the videoDetails observer caches the result and opens it.
                if (!startVideoDetails()) {
                    mViewModel.showLoading()
                    mViewModel.getVideoTeachList()
                }
            }
        })
    }

    /**
     * Flag 1 shows the running state (progress bar, stop text, back and help hidden); any other
     * value restores the idle state.
     */
    private fun showCalibration(whatFlag: Int) {
        val layoutParams = mDatabinding.llConfirm.layoutParams
        val lp: ConstraintLayout.LayoutParams =
            layoutParams as ConstraintLayout.LayoutParams

        if (whatFlag == 1) {
            // 显示校准中
            mDatabinding.confirmProgressBar.visibility = View.VISIBLE
            mDatabinding.confirm.text = LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_stop)
            titleBack.visibility = View.GONE
            mDatabinding.calibrationTipsIv.visibility = View.VISIBLE
            mDatabinding.tvFastHelp.visibility = View.GONE
            mDatabinding.calibrationTips.text =
                LanguageUtils.getLanguageString(R.string.cn_imu_doing)
            mDatabinding.llConfirm.setBackgroundResource(R.drawable.currency_btn2)
        } else {
            // 隐藏校准中
            mDatabinding.confirmProgressBar.visibility = View.GONE
            mDatabinding.confirm.text =
                LanguageUtils.getLanguageString(R.string.cn_set_toward_btn_sure)
            titleBack.visibility = View.VISIBLE
            mDatabinding.calibrationTipsIv.visibility = View.GONE
            mDatabinding.tvFastHelp.visibility = View.VISIBLE
            mDatabinding.calibrationTips.text =
                LanguageUtils.getLanguageString(R.string.set_imu_tips)
            mDatabinding.llConfirm.setBackgroundResource(R.drawable.currency_btn1)
        }
        // The same params object is assigned back, which makes the button request a new layout.
        mDatabinding.llConfirm.layoutParams = lp
    }

    override fun createObserver() {
        // On disconnect, the UI and dialog are reset and every pending timeout is removed, so none
        // fires after the link is gone.
        mViewModel.disconnectState.observe(this, Observer {
            if (it != null) {
                //断开连接
                closeAll()
                jumpMode = -1
                delayHandler.removeCallbacksAndMessages(null)
                mViewModel.dismissLoading()
            }
        })
        mViewModel.imuInto.observe(this, Observer {
            if (it != null) {
                val me = this
                // The command type is read as an int and the result as a short, each from offset 0
                // of its byte array; a result of 0 means success.
                val command = ByteUtils.bytesToInt(it.commandTypeByte, 0)
                val res = ByteUtils.bytesToShort(it.commandContentByte, 0)
                XLog.d("imu校准类型: ------> command == %s", command)
                when (command) {
                    // A stop reply clears the start timer and flag as well, since a stop can be
                    // sent while the start reply is still pending. closeUI also cancels the result
                    // wait (message 2).
                    8 -> {//停止校准
                        //陀螺仪校准相关
                        XLog.d("imu停止校准: ------> command == %s", res);
                        me.mViewModel.dismissLoading()
                        me.closeUI()
                        me.delayHandler.removeMessages(5)
                        me.calibrationExitStop = false
                        me.delayHandler.removeMessages(4)
                        me.calibrationExitStart = false
                        if (res != 0.toShort()) {
                            //停止失败
                            ToastUtils.showDownFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.imu_cal_failed_alert_text
                                )
                            )
                        }
                    }
                    // The analytics event is posted for every start reply, whether it succeeded or
                    // failed.
                    7 -> {//开始校准
                        //埋点
                        var map = LinkedHashMap<String, Any>()
                        map["event_id"] = "setting.pose.start"
                        AppDataManager.getIntance().getAppViewModel().postDataPointApp(
                            map
                        )
                        me.delayHandler.removeMessages(4)
                        // The flag is read before it is cleared. If a stop or exit reply has
                        // already cleared it, a late start success does not arm the result wait.
                        val startPending = me.calibrationExitStart
                        me.calibrationExitStart = false
                        me.mViewModel.dismissLoading()
                        XLog.d("imu开始校准: ------> command == %s", res);
                        if (res == 0.toShort()) {
                            //开始校准成功
                            // Start was accepted; the result must now arrive within delayWaitTime
                            // (120 s), otherwise message 2 sends a stop command.
                            if (startPending) {
                                me.calibrationWaitStatus = true
                                me.delayHandler.sendEmptyMessageDelayed(2, me.delayWaitTime)
                            }
                        } else {
                            // A failed start returns to idle, and closeUI also cancels any result
                            // wait.
                            me.closeUI()
                            ToastUtils.showDownFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.imu_cal_failed_alert_text
                                )
                            )
                        }
                    }
                    2 -> {//退出IMU
                        // An exit reply resets every flag and removes every pending message. The
                        // screen closes only when the result is 0; otherwise it shows a timeout
                        // text and stays open.
                        me.closeUI()
                        me.calibrationExitStatus = false
                        me.calibrationExitStart = false
                        me.calibrationExitStop = false
                        me.calibrationWaitStatus = false
                        me.delayHandler.removeCallbacksAndMessages(null)
                        me.mViewModel.dismissLoading()
                        //退出IMU设置
                        if (res == 0.toShort()) {
                            me.finish()
                        } else {
                            ToastUtils.showDownFailed(
                                LanguageUtils.getLanguageString(
                                    R.string.cr_tcp_timeout
                                )
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        })
        // Any posted value first resets the UI through closeUI, which also cancels the 120 s
        // result wait. A value of 0 closes the screen with success, 1 and 2 record an error, and
        // any other value only resets.
        mViewModel.imuResult.observe(this, Observer {
            XLog.d("朝向角校准结果回调: ------> command == %s", it);
            closeUI()
            if (it != null && it == 0) {
                //校准成功
                ToastUtils.showDownSuccess(
                    LanguageUtils.getLanguageString(R.string.imu_cal_success)
                )
                finish()
            } else if (it != null && it == 1) {
                //校准结果为失败
                imuErr()
                ToastUtils.showDownFailed(
                    LanguageUtils.getLanguageString(
                        R.string.imu_cal_failed_alert_text
                    )
                )
            } else if (it != null && it == 2) {
                imuErr()
                //超时
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.imu_cal_timeout))
            }
        })
        // Dialog clicks come from an app-wide stream, so events are filtered by this screen's tag.
        // Results are observed on the main thread because the handler touches views and finishes
        // the activity.
        dialogDisposable = AppDataManager.getIntance().getDialogClickChangeEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (TextUtils.equals(it.fragmentTag, "ROBOTCALIBARATION_DIALOG")) {
                    if (it != null) {
                        // A right, center or close click resets the state and closes the screen;
                        // left clicks are ignored.
                        if (it.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK || it.clickType == AppDataManager.getIntance().CENTER_BUTTON_CLICK || it.clickType == AppDataManager.getIntance().CLOSE_BUTTON_CLICK) {
                            closeAll()
                            jumpMode = -1
                            finish()
                        }
                    }
                }
            }, {
                XLog.e("SettingRoBotFragment getDialogClickChangeEvent error cause:" + it.cause + "      message:" + it.message);
            })
        mViewModel.videoDetails.observe(this, Observer {
            // Loading is dismissed even when no data arrived, so the spinner never stays up;
            // nothing opens in that case.
            mViewModel.dismissLoading()
            if (null != it) {
                videoTeachBean = it
                startVideoDetails()
            }
        })
    }

    /**
     * Posts an error analytics event. It runs for a failed or timed-out result (1 or 2) and for
     * the 120 s wait timeout.
     */
    private fun imuErr() {
        //埋点
        var map = LinkedHashMap<String, Any>()
        map["event_id"] = "setting/pose.error"
        AppDataManager.getIntance().getAppViewModel().postDataPointApp(
            map
        )
    }

    /**
     * Returns true only when a video screen was launched. It returns false with no cached bean or
     * an empty course list, which makes the help click fetch the list.
     */
    private fun startVideoDetails(): Boolean {
        videoTeachBean?.let {
            if (null == it || null == it.course_list || it.course_list!!.size <= 0) {
                return false
            }
            val detailsBean = it.course_list!![0]
            val intent = Intent(this, VideoPlayDetailsActivity::class.java)
            intent.putExtra("videoUrl", detailsBean.video_path)
            intent.putExtra("videoThum", detailsBean.pic_path)
            intent.putExtra("title", detailsBean.title)
            startActivity(intent)
            return true
        }
        return false
    }

    private fun showImuChargeResultDialog(
        topIconDrawable: Int = 0,
        titleCloseIconRedId: Int = 0,
        titleText: String = "",
        subText: String = "",
        centerBtnText: String = "",
        leftBtnText: String = "",
        rightBtnText: String = ""
    ) {
        // The dialog is shown under the tag that the dialog-click subscription filters on, so its
        // button clicks close this screen.
        val stardarCustomDialog = DialogFactory.createTopIconDialog(
            null, 0,
            titleCloseIconRedId,
            topIconDrawable,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_240),
            2, 0, null,
            titleText,
            subText,
            leftBtnText,
            rightBtnText,
            centerBtnText, false, 0
        )
        showDialog(stardarCustomDialog, "ROBOTCALIBARATION_DIALOG")
    }

    /**
     * Resets the views to idle and removes the tagged dialog; it does not touch timers or flags.
     */
    private fun closeAll() {
        showCalibration(2)
        dismissDialog(null, "ROBOTCALIBARATION_DIALOG")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_robot_imu
    }

    /**
     * 各指令的超时处理
     */
    private val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (calibrationStatus) {
                    mViewModel.dismissLoading()
                    showCalibration(2)
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 2) {
                // After 120 s with no result, this records an error, shows idle, and sends stop
                // command 8 on the normal stop path with its 5 s timeout. jumpMode stays 1 until
                // the stop reply or message 5 resets it.
                if (calibrationWaitStatus) {
                    imuErr()
                    showCalibration(2)
                    //显示超时提示
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.imu_cal_timeout))
                    mViewModel.showLoading()
                    //发送停止校准命令
                    mViewModel.sendIMUCommand(8)
                    calibrationExitStop = true
                    sendEmptyMessageDelayed(5, delayTime)
                }
            } else if (msg.what == 3) {
                //退出设置超时
                if (calibrationExitStatus) {
                    // A timeout returns the UI to idle so the user can try again; the flag itself
                    // is left as it is.
                    setHandlerUI()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 4) {
                //开始校准超时
                if (calibrationExitStart) {
                    setHandlerUI()
                    //显示超时提示
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            } else if (msg.what == 5) {
                //停止校准超时
                if (calibrationExitStop) {
                    setHandlerUI()
                    //显示超时提示
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending timeouts so none runs against views of a destroyed activity.
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 清除handler
     */
    private fun removeHandler(what: Int) {
        // What 1 clears calibrationStatus, and any other value clears calibrationWaitStatus; in
        // both cases the messages with that what are removed.
        if (what == 1) {
            calibrationStatus = false
            delayHandler.removeMessages(what)
        } else {
            calibrationWaitStatus = false
            delayHandler.removeMessages(what)
        }
    }

    private fun closeUI() {
        // Full reset to idle, which also cancels the 120 s result wait through removeHandler(2).
        jumpMode = -1
        //状态复位
        mViewModel.dismissLoading()
        showCalibration(2)
        removeHandler(2)
    }

    private fun setHandlerUI() {
        // Like closeUI but leaves message 2 and its wait flag alone; used by the 3, 4 and 5
        // timeouts.
        jumpMode = -1
        mViewModel.dismissLoading()
        showCalibration(2)
    }

    fun jumpCharge() {
        // Cancels message 1 and the result wait, returns to idle, and then shows the tagged
        // dialog. Only the center button text is set, and a center click closes the screen through
        // the dialog-click subscription.
        removeHandler(1)
        closeUI()
        val subText =
            LanguageUtils.getLanguageString(R.string.imu_into_charge)
        val centerBtnText =
            LanguageUtils.getLanguageString(R.string.imu_game_stop)
        showImuChargeResultDialog(
            R.drawable.top_icon,
            R.drawable.record_icon_close,
            subText = subText,
            centerBtnText = centerBtnText
        )
    }
}
