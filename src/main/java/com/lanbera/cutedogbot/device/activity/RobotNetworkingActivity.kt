/*
 * Runs the robot pairing screen in three steps, each with its own row of icon, spinner and text:
 * open a TCP link to the robot, send it the Wi-Fi details over the socket, then poll until the
 * robot reports its network. The view model drives the flow through five observed values
 * (connectState, connectIsFail, configureFail, sendConfigureWifiInfoState, netInfoValue), and each
 * observer moves one row to done or error and starts the next step. A positive countNet, saved
 * across recreation, skips straight to the polling step. Dialog buttons come back through an
 * app-wide Rx stream and are routed by fragment tag, and onDestroy removes observers, timers,
 * animators and, unless the details were confirmed, the socket.
 */
package com.lanbera.cutedogbot.device.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.base.activity.BaseDeviceTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityRobotNetworkingBinding
import com.lanbera.cutedogbot.device.viewmodel.RobotNetworkingViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.NetworkUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.TopDrawableTopTitleDialog
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.tencent.bugly.crashreport.BuglyLog
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *描述：连接配网界面
 *1 手机与loona建立TCP连接，连接成功进入第二步；失败弹出寻求帮助提示
 *2 向loona发送配网信息，是否收到回执，超时或失败弹出寻求帮助提示
 *3 轮询接口是否检测到loona的WiFi，失败弹出提示
*/
class RobotNetworkingActivity : BaseDeviceTitleActivity<ActivityRobotNetworkingBinding, RobotNetworkingViewModel>() {

    /**
     * Spinner on the step-two icon, kept so it can be stopped when that step succeeds or fails, or
     * when the screen is destroyed.
     */
    private var animatorTwo: ObjectAnimator? = null
    private var animatorThree: ObjectAnimator? = null
    /**
     * Spinner on the step-one icon; it stays null when the screen resumes at step three, and
     * stopRotationAnimatorInfinite is then passed null.
     */
    var animatorOne: ObjectAnimator? = null
    /**
     * Last value received from the view model's sendConfigureWifiInfoState. Once true,
     * configureFail emissions are ignored and onDestroy leaves the socket connected.
     */
    private var sendConfigureWifiInfoState: Boolean = false
    /**
     * Pending delayed TCP connect; kept so a retry or the exit dialog can cancel it before it
     * fires.
     */
    private var tcpJob: Job? = null
    /**
     * Progress restored from the saved Bundle; null when there was no saved state, and only a
     * value above zero is copied into the view model.
     */
    private var countNet: Int? = 0  // mViewModel.countNet > 0 ：从第三步开始展示图标

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; with no saved state the safe call gives null, which initView
        // treats the same as zero.
        this.countNet = savedInstanceState?.getInt("countNet", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's counter rather than this field, so progress made during this run
        // survives recreation, and a positive value later resumes at step three.
        outState.putInt("countNet", mViewModel.countNet)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_robot_networking
    }

    /**
     * Subscribes to dialog clicks before any dialog can be shown, then draws the step icons for
     * either a fresh start or a resume.
     */
    override fun initView() {
        super.initView()
        dialogClick()
        deviceBackRcIv.visibility = View.GONE
        deviceConnectTipTv.text = LanguageUtils.getLanguageString(R.string.cn_step_title)
        val countNet = this.countNet
        // Only a positive restored value overwrites the view model's count; null or 0 leaves
        // whatever the view model already holds.
        if (countNet != null && countNet > 0) {
            mViewModel.countNet = countNet
        }
        XLog.d(mViewModel.tag +" mViewModel.countNet  "+ mViewModel.countNet)
        // Resume case: steps one and two are drawn as done and only step three spins. Otherwise
        // step one spins and the other two show the pending icon.
        if (mViewModel.countNet > 0) {
            GlideUtils.setImageUrl(
                R.drawable.ap_done, mDatabinding.oneIv
            )
            GlideUtils.setImageUrl(
                R.drawable.ap_done, mDatabinding.twoIv
            )
            GlideUtils.setImageUrl(
                R.drawable.icon_home_loading,
                mDatabinding.threeIv
            )
            animatorThree = mViewModel.startRotationAnimatorInfinite(mDatabinding.threeIv)

        } else {
            GlideUtils.setImageUrl(
                R.drawable.icon_home_loading,
                mDatabinding.oneIv
            )
            animatorOne = mViewModel.startRotationAnimatorInfinite(mDatabinding.oneIv)
            GlideUtils.setImageUrl(R.drawable.ap_more, mDatabinding.twoIv)
            GlideUtils.setImageUrl(R.drawable.ap_more, mDatabinding.threeIv)
        }
    }

    override fun switchLanguage() {
        mDatabinding.oneTv.text = LanguageUtils.getLanguageString(R.string.cn_step_connect_robot)
        mDatabinding.twoTv.text = LanguageUtils.getLanguageString(R.string.cn_step_trans_info)
        mDatabinding.threeTv.text = LanguageUtils.getLanguageString(R.string.cn_set_bind_sync)
        mDatabinding.tvBindTip.text = LanguageUtils.getLanguageString(R.string.cn_tip_bind)
        SpanUtils.with(mDatabinding.tvExitActivity)
            .append(LanguageUtils.getLanguageString(R.string.cn_exit_bind))
            .setForegroundColor(ViewColorUtils.getColor(R.color.color_00FFF9))
            .setUnderline().create()
    }

    /**
     * Chooses the entry point from the same counter. For example, a restored countNet of 2 goes
     * straight to getNetList with no TCP connect, while 0 runs both view model calls and then
     * schedules the connect.
     */
    override fun initData() {
        if (mViewModel.countNet > 0) {
            mViewModel.getNetList()
        } else {

            mViewModel.disposableConnectState()
            mViewModel.disposableData()

            goTcpConnect()
        }
    }

    /**
     * Cancels any earlier job first, so a retry from the step-one dialog never leaves two connects
     * pending, and resets connectCount to 0 for the new round. The job runs in lifecycleScope, so
     * leaving the screen within the 5000 ms delay cancels the connect.
     */
    private fun goTcpConnect() {
        tcpJob?.cancel()
        tcpJob = null
        mViewModel.connectCount = 0
        tcpJob = lifecycleScope.launch {
            XLog.i("tcpJob into")
            delay(5000)
            mViewModel.configureNetConnect()
            XLog.i("tcpJob end")
        }
    }



    /**
     * Tears down in a fixed order. First the bind.exit event is posted, then the handler messages
     * and timers, the Rx subscriptions, the observers and the animators are cleared, and only then
     * is the socket state touched.
     */
    override fun onDestroy() {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = "bind.exit"
        AppDataManager.intance.appViewModel.postDataPointApp(map)
        mViewModel.handler.removeCallbacksAndMessages(null)
        mViewModel.stopNetTimer()
        mViewModel.disposableConnectState?.dispose()
        mViewModel.disposableConnectState = null
        mViewModel.disposableData?.dispose()
        mViewModel.disposableData = null
        mViewModel.connectState.removeObservers(this)
        mViewModel.connectIsFail.removeObservers(this)
        mViewModel.configureFail.removeObservers(this)
        mViewModel.sendConfigureWifiInfoState.removeObservers(this)
        mViewModel.netInfoValue.removeObservers(this)
        mViewModel.stopRotationAnimatorInfinite(animatorOne)
        mViewModel.stopRotationAnimatorInfinite(animatorTwo)
        mViewModel.stopRotationAnimatorInfinite(animatorThree)
        // BRAIN_MODEL is reset only when it still holds 14000; any other value is left untouched.
        if (SocketManager.getInstance().BRAIN_MODEL == 14000) {
            SocketManager.getInstance().BRAIN_MODEL = 0
        }
        // The socket is closed only if the robot never confirmed the Wi-Fi details; after a
        // confirmation the connection is kept.
        if (!sendConfigureWifiInfoState) {
            SocketManager.getInstance().disConnect()
        }
        MmkvManager.apBindingSN = ""
        super.onDestroy()
    }

    /**
     * The exit link only opens a confirmation dialog tagged exit_config_net; the actual exit
     * happens in that tag's branch of dialogClick.
     */
    override fun initClick() {
        mDatabinding.tvExitActivity.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val title = LanguageUtils.getLanguageString(R.string.gui_exit)
                val contentStr = LanguageUtils.getLanguageString(R.string.cn_tip_bind)
                val cancelStr = LanguageUtils.getLanguageString(R.string.cr_cancel)
                val dialog = DialogFactory.createCommonNoTitleDialog(rightBtnText = title, contentText = contentStr, btnLeft = cancelStr)
                showDialog(dialog,"exit_config_net")
            }
        })
    }

    override fun createObserver() {
        // Both handled states act only while BRAIN_MODEL equals 14000; any other state value, or
        // any other mode, is ignored.
        mViewModel.connectState.observe(this) {
            XLog.d(mViewModel.tag +" monitorBrainConnectState connectState "+it)
            when (it) {
                // State 1 completes step one and starts step two: the row two spinner starts and
                // sendWifiInfo sends the details.
                1 -> {
                    if (SocketManager.getInstance().BRAIN_MODEL == 14000) {
                        mDatabinding.oneTv.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                        GlideUtils.setImageUrl(R.drawable.ap_done, mDatabinding.oneIv)
                        mViewModel.stopRotationAnimatorInfinite(animatorOne)
                        //下一步loading
                        GlideUtils.setImageUrl(
                            R.drawable.icon_home_loading,
                            mDatabinding.twoIv
                        )
                        animatorTwo = mViewModel.startRotationAnimatorInfinite(mDatabinding.twoIv)
                        sendWifiInfo()
                    }
                }
                2 -> {
                    // 未连接
                    if (SocketManager.getInstance().BRAIN_MODEL == 14000) {
                        //配网第1步：手机连接机器人tcp连接失败
                        if (!mViewModel.ssidEqualAp()) {
                            pointAppBindErr("\u672a\u8fde\u63a5Loona\u70ed\u70b9")
                            XLog.i("\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebatcp\u5931\u8d25\uff0c\u56e0\u4e3a1:\u672a\u8fde\u63a5Loona\u70ed\u70b9")
                            //弹窗
                            showStepOneDialog(1)
                        } else {
                            if (NetworkUtils.isRealCellular(this)) {
                                pointAppBindErr("\u8d70\u7684\u6570\u636e\u6d41\u91cf")
                                XLog.i("\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebatcp\u5931\u8d25\uff0c\u56e0\u4e3a2\uff1a\u624b\u673a\u7f51\u7edc\u6253\u5f00\u4e86")
                                showStepOneDialog(2)
                            } else {
                                XLog.i("\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebatcp\u5931\u8d25\uff0c\u7ee7\u7eed\u5c1d\u8bd5tcp\u8fde\u63a5")
                                mViewModel.startConnectTimer()
                            }

                        }
                    }

                }
            }
        }

        // Any emission marks step one as failed, whatever its value, and shows the retry-or-quit
        // dialog.
        mViewModel.connectIsFail.observe(this) {
            XLog.d(mViewModel.tag +" \u662f\u5426\u7ee7\u7eed\u914d\u7f51Dialog\u5f39\u51fa\u7684\u4f4d\u7f6e\uff1a  \u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebaN\u6b21\u540e\u4ecd\u7136\u5931\u8d25")
            //配网第1步：手机连接机器人tcp多次后仍然失败，弹窗
            mViewModel.stopRotationAnimatorInfinite(animatorOne)
            GlideUtils.setImageUrl(R.drawable.ap_error, mDatabinding.oneIv)
            showTopIconDialog(4004)
            CustomCrashUtil.upLoadCrash("\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4eba5\u6b21\u540e\u4ecd\u7136\u5931\u8d25  CustomCode==4004")
            pointAppBindErr("\u624b\u673a\u8fde\u63a5Loona\u70ed\u70b9tcp\u591a\u6b21\u540e\u4ecd\u7136\u5931\u8d25")

        }

        // Acts only on true and only while the details are still unconfirmed, so a late timeout
        // cannot turn a finished step two into an error.
        mViewModel.configureFail.observe(this) {
            //loona接收超时异常 弹窗
            if (it && !sendConfigureWifiInfoState) {
                GlideUtils.setImageUrl(R.drawable.ap_error, mDatabinding.twoIv)
                mViewModel.stopRotationAnimatorInfinite(animatorTwo)
                XLog.d(mViewModel.tag +" \u662f\u5426\u7ee7\u7eed\u914d\u7f51Dialog\u5f39\u51fa\u7684\u4f4d\u7f6e\uff1a  \u914d\u7f51\u7b2c2\u6b65\uff1a\u53d1\u9001\u914d\u7f51\u4fe1\u606f,\u5012\u8ba1\u65f6\u65f6\u95f4\u5230\u9ed8\u8ba4\u4e3a\u5931\u8d25")

                showTopIconDialog(4002)
                CustomCrashUtil.upLoadCrash("\u53d1\u9001\u914d\u7f51\u4fe1\u606f\u8d85\u65f6\u6216\u8005\u5931\u8d25   customCode==4002")
                pointAppBindErr("\u53d1\u9001\u914d\u7f51\u4fe1\u606f\u8d85\u65f6")
            }
        }

        //第2步：发送配网成功,是否接收到的是success信息
        mViewModel.sendConfigureWifiInfoState.observe(this) {
            // The field is updated before anything else so that configureFail and onDestroy see
            // the result. The configure timer is stopped on both outcomes.
            sendConfigureWifiInfoState = it
            mViewModel.stopConfigureTimer()
            if (sendConfigureWifiInfoState) {
                mDatabinding.twoTv.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                GlideUtils.setImageUrl(R.drawable.ap_done, mDatabinding.twoIv)
                mViewModel.stopRotationAnimatorInfinite(animatorTwo)
                //第3步： 轮询接口，获取机器人wifi信息
                GlideUtils.setImageUrl(
                    R.drawable.icon_home_loading,
                    mDatabinding.threeIv
                )

                animatorThree = mViewModel.startRotationAnimatorInfinite(mDatabinding.threeIv)
                mViewModel.getNetList()
                //计时，设置超时时间
                mViewModel.handler.removeMessages(1)
                mViewModel.handler.sendEmptyMessageDelayed(1, 15 * 1000L)

            } else  {
                GlideUtils.setImageUrl(R.drawable.ap_error, mDatabinding.twoIv)
                mViewModel.stopRotationAnimatorInfinite(animatorTwo)
                XLog.d(mViewModel.tag +" \u662f\u5426\u7ee7\u7eed\u914d\u7f51Dialog\u5f39\u51fa\u7684\u4f4d\u7f6e\uff1a  \u914d\u7f51\u7b2c2\u6b65\uff1a\uff1a\u5411\u673a\u5668\u4eba\u4f20\u9012\u4fe1\u606f\u5931\u8d25")
                pointAppBindErr("\u5411Loona\u4f20\u9012\u914d\u7f51\u4fe1\u606f\u5931\u8d25")
                showTopIconDialog(4005)
                CustomCrashUtil.upLoadCrash("\u914d\u7f51\u7b2c2\u6b65\uff1a\uff1a\u5411\u673a\u5668\u4eba\u4f20\u9012\u4fe1\u606f\u5931\u8d25  customCode4005")
            }

        }

        //第3步轮询接口是否获取到wifi，
        mViewModel.netInfoValue.observe(this) {
            XLog.d(mViewModel.tag +" mViewModel.netInfoValue  "+ it)
            // 0 means success and 1 means final failure. 2 and 3 show a dialog only when the phone
            // itself lacks usable Wi-Fi. Other values do nothing.
            when (it) {
                // 获取到网络，配网成功
                0 -> {
                    mDatabinding.threeTv.setTextColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                    GlideUtils.setImageUrl(R.drawable.ap_done, mDatabinding.threeIv)
                    mViewModel.stopRotationAnimatorInfinite(animatorThree)
                    ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cn_loona_connected_wifi))
                    //关闭配网界面
                    val list = ActivityUtils.getActivityList()
                    for (i in list) {
                        if (i is CheckRobotStatusActivity) {
                            i.finish()
                            break
                        }
                    }
                    finishCurrentActivity()
                    MonitorDeviceUtils.CONFIGURE_WIFI_STATE.onNext(true)
                }
                //配网第3步：轮询10次接口后失败 弹窗
                1 -> {
                    GlideUtils.setImageUrl(R.drawable.ap_error, mDatabinding.threeIv)
                    mViewModel.stopRotationAnimatorInfinite(animatorThree)
                    pointAppBindErr("\u914d\u7f51\u6700\u540e\u4e00\u6b65\u83b7\u53d6Loona\u914d\u7f51\u4fe1\u606f\u5931\u8d25")
                    XLog.d(mViewModel.tag +" \u662f\u5426\u7ee7\u7eed\u914d\u7f51Dialog\u5f39\u51fa\u7684\u4f4d\u7f6e\uff1a \u914d\u7f51\u7b2c3\u6b65\uff1a\u8f6e\u8be210\u6b21\u63a5\u53e3\u540e\u5931\u8d25")
                    showTopIconDialog(4006)
                    CustomCrashUtil.upLoadCrash("\u914d\u7f51\u7b2c3\u6b65\uff1a\u8f6e\u8be210\u6b21\u63a5\u53e3\u540e\u5931\u8d25   customCode==4006")
                    // Resets osTextStateChange to 0 after the final polling failure.
                    MonitorDeviceUtils.osTextStateChange.value = 0
                }
                // 接口成功但当前wifi名称为空，弹窗设置WiFi
                2 -> {
                    val wifiName = NetworkUtils.getWifiSsid()
                    // Case 2 treats a blank SSID (whitespace only) as missing, while case 3 below
                    // checks only for null or empty and also checks overall network availability.
                    if (wifiName.isNullOrBlank()) {
                        showNetDialog(4008)
                        CustomCrashUtil.upLoadCrash("\u7b2c5\u6b21\u8f6e\u8be2\u63a5\u53e3\uff0c\u63a5\u53e3success\uff0c\u4f46\u662f\u6821\u9a8c\u5931\u8d25   customCode==4008")
                    }
                }
                // 接口失败，手机网络不可用或未连接wifi时弹窗设置WiFi
                3 -> {
                    val wifiName = NetworkUtils.getWifiSsid()
                    if (!NetworkUtil.isAvailable() || wifiName.isNullOrEmpty()) {
                        showNetDialog(4007)
                        CustomCrashUtil.upLoadCrash("\u7b2c5\u6b21\u8f6e\u8be2\u63a5\u53e3\uff0c\u63a5\u53e3 error   customCode==4007")
                    }
                }

            }
        }
    }


    /**
     * Sends a bind.error event whose property map holds the reason under msg.
     */
    private fun pointAppBindErr(msg: String) {
        val map = mutableMapOf<String, Any>()
        map["event_id"] = "bind.error"
        map["property"] = hashMapOf("msg" to msg)
        AppDataManager.intance.appViewModel.postDataPointApp(map)
    }

    /**
     * Both the bind token and the view model's timestamp must be non-empty. Only then is the JSON
     * payload built from the stored values, sent as the binding command, and the configure timer
     * started; otherwise the failure dialog is shown and nothing is sent.
     */
    private fun sendWifiInfo() {
        val token = MmkvManager.apBindToken
        val timestamp = mViewModel.localTimestamp
        if (!token.isNullOrEmpty() && !timestamp.isNullOrEmpty()) {

            val userInfo = JsonTricks.getSimpleObject(MmkvManager.userData, UserInfoX::class.java)
            val commandMap = mutableMapOf<String, Any>()
            commandMap["id"] = MmkvManager.userId.toString()
            commandMap["ssid"] = MmkvManager.wifiName
            commandMap["password"] = MmkvManager.wifiPw
            commandMap["token"] = token
            commandMap["timestamp"] = timestamp
            commandMap["host"] = MmkvManager.baseUrl.replace("https://", "")
            if (userInfo != null) {
                // country is added only when the stored user data parses; a null or empty region
                // becomes an empty string rather than being left out.
                commandMap["country"] = if (userInfo.region.isNullOrEmpty()) "" else userInfo.region
            }
            val botStr = JsonTricks.getSimpleString(commandMap)
            CommDataFactory.sendBindingCommand(botStr)
            //开启配网倒计时，手机发送绑定
            mViewModel.startConfigureTimer()

        } else {
            XLog.i("${mViewModel.tag} \u662f\u5426\u7ee7\u7eed\u914d\u7f51Dialog\u5f39\u51fa\u7684\u4f4d\u7f6e\uff1a \u5411\u673a\u5668\u4eba\u4f20\u8f93\u4fe1\u606f\uff08\u914d\u7f51\u4fe1\u606f App\u2014\u2014>\u5c0f\u53ef\u7231\uff09")
            showTopIconDialog(4001)
            // token 不写入日志，只记录是否为空
            val tokenLog = if (token.isNullOrEmpty()) token else "***"
            CustomCrashUtil.upLoadCrash("\u83b7\u53d6\u63a5\u53e3\u9274\u6743\u4fe1\u606f\u5931\u8d25   cuteBindApp?.bind_token==${tokenLog}     cuteBindApp?.timestamp==${timestamp}    customCode==4002")
        }
    }

    /**
     * Builds the generic step-failure dialog tagged CONNECT_WIFI_FAILE_DIALOG. In dialogClick its
     * left button closes the screen, right or center restarts from CheckRobotStatusActivity, and
     * help opens HelpStepFiveActivity.
     */
    private fun showTopIconDialog(code: Int) {
        var titleStr = LanguageUtils.getLanguageString(R.string.cn_step_failed_title)
        var bottomStr = LanguageUtils.getLanguageString(R.string.cn_step_failed_text)
        val cancelStr = LanguageUtils.getLanguageString(R.string.cn_step_failed_undo)
        val commitStr = LanguageUtils.getLanguageString(R.string.cn_step_failed_do)
        val width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)
        val height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        val dialog = DialogFactory.createTopDrawableTopTitleDialog(
            titleStr,
            bottomStr,
            width,
            height,
            "",
            R.drawable.icon_connect_caution,
            commitStr,
            cancelStr,
            false
        )
        dialog.setTopViewMargin(ViewLayoutUtils.getDimensionDp(R.dimen.dp_21))
        val iconHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_35)
        val iconWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_33)
        val helpStr = LanguageUtils.getLanguageString(R.string.connect_help_need)
        // The icon size and help text are applied only when the factory returns a
        // TopDrawableTopTitleDialog; any other dialog keeps the factory defaults.
        if (dialog is TopDrawableTopTitleDialog) {
            dialog.setTopDrawableHeight(iconHeight)
            dialog.setTopDrawableWidth(iconWidth)
            dialog.setBottomTextContent(helpStr)
        }

        showDialog(dialog, "CONNECT_WIFI_FAILE_DIALOG")
    }

    /**
     * Builds the dialog tagged SETTING_WIFI_DIALOG. Its right or center button opens the system
     * Wi-Fi settings, and the left button only dismisses it.
     */
    private fun showNetDialog(code: Int) {
        val titleStr = LanguageUtils.getLanguageString(R.string.cn_set_phone_wifi)
        var bottomStr = LanguageUtils.getLanguageString(R.string.cn_set_phone_wifi_cotent)
        val cancelStr = LanguageUtils.getLanguageString(R.string.cr_cancel)
        val commitStr = LanguageUtils.getLanguageString(R.string.cn_go_setup)
        val width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_240)
        val height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360)
        val dialog = DialogFactory.createCommonTitleDialog(
            titleStr,
            bottomStr,
            cancelStr,
            commitStr,
            width,
            height
        )
        showDialog(dialog, "SETTING_WIFI_DIALOG")
    }

    /** dialog点击事件
     * 是否继续配网 true 重新启动CheckRobotStatusActivity并退出当前界面
     * 是否继续配网 false 退出当前界面
     */
    private fun continueConfigNet(isContinue: Boolean) {
        // The next activity is started before this one finishes, so the flow begins again from the
        // status check.
        if (isContinue) {
            ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            finishCurrentActivity()
        } else {
            finishCurrentActivity()
        }
    }


    // 手机连接loona tcp失败，  type 1.未连接Loona热点  2.走的数据流量
    private fun showStepOneDialog(type: Int) {
        // Builds the dialog tagged dmsStepFive. Its retry button calls goTcpConnect again on this
        // same screen rather than restarting the flow. Type 2 swaps in a larger illustration and a
        // smaller top margin; any type other than 1 or 2 leaves the body text empty.
        val height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_420)
        val width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_300)
        var topDrawableDp = R.drawable.icon_connect_caution
        val cancelStr = LanguageUtils.getLanguageString(R.string.cn_step_failed_undo)
        val commitStr = LanguageUtils.getLanguageString(R.string.cr_retry)
        var bottomStr = ""
        var iconHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_33)
        var iconWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_35)
        var toDp = ViewLayoutUtils.getDimensionDp(R.dimen.dp_32)
        val helpStr = LanguageUtils.getLanguageString(R.string.cn_alert_help_again)
        when (type) {
            1 ->{
                bottomStr = LanguageUtils.getLanguageString(R.string.cn_lose_loona_ap_tip, MmkvManager.apSSID)
                BuglyLog.e("RobotNetworkingActivity", "\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebatcp\u5931\u8d25\uff0c\u56e0\u4e3a1:\u672a\u8fde\u63a5Loona\u70ed\u70b9")
            }
            2 -> {
                toDp = ViewLayoutUtils.getDimensionDp(R.dimen.dp_28)
                iconWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
                iconHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_80)
                bottomStr =  LanguageUtils.getLanguageString(R.string.cn_retry_close_cell)
                BuglyLog.e("RobotNetworkingActivity", "\u914d\u7f51\u7b2c1\u6b65\uff1a\u624b\u673a\u8fde\u63a5\u673a\u5668\u4ebatcp\u5931\u8d25\uff0c\u56e0\u4e3a2\uff1a\u624b\u673a\u7f51\u7edc\u6253\u5f00\u4e86")
                topDrawableDp = R.drawable.img_connect_step5_help
            }
        }
        val titleStr = LanguageUtils.getLanguageString(R.string.cn_btn_connect_wifi_failed)
        val dialog = DialogFactory.createTopDrawableTopTitleDialog(
            titleStr,
            bottomStr,
            width,
            height,
            "",
            topDrawableDp,
            commitStr,
            cancelStr, false
        )
        dialog.setTopViewMargin(toDp)
        if (dialog is TopDrawableTopTitleDialog) {
            dialog.setTopDrawableHeight(iconHeight)
            dialog.setTopDrawableWidth(iconWidth)
            dialog.setBottomTextContent(helpStr)
        }

        showDialog(dialog, "dmsStepFive")
    }

    /**
     * Subscribes on the main thread to the app-wide dialog click stream and hands the subscription
     * to setDialogDisposable. Events whose tag this screen does not use match no branch and are
     * dropped.
     */
    private fun dialogClick() {
        val flowable = AppDataManager.intance.dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
        setDialogDisposable(flowable.subscribe({
            when {
                it.fragmentTag == "SETTING_WIFI_DIALOG" -> {
                    if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || it.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                        //点击去设置
                        dismissDialog(null, "SETTING_WIFI_DIALOG")
                        NetworkUtils.startWifiActivity(this)

                    } else if (it.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                        //取消按钮
                        dismissDialog(null, "SETTING_WIFI_DIALOG")
                    }
                }

                it.fragmentTag == "CONNECT_WIFI_FAILE_DIALOG" -> {
                    if (it.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                        //点击取消 关闭当前界面
                        continueConfigNet(false)
                    } else if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || it.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                        //点击重试
                        continueConfigNet(true)
                    } else if (AppDataManager.intance.HELP_BUTTON_CLICK == it.clickType) {
                        ActivityUtils.startActivity(HelpStepFiveActivity::class.java)
                    }
                }
                (it.fragmentTag == "exit_config_net") -> {
                    if (it.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK || it.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                        tcpJob?.cancel()
                        tcpJob = null
                        XLog.i("tcpJob?.cancel() dialogDisposable")
                        MmkvManager.apSSID =""
                        MmkvManager.apIP =""
                        this.finish()
                    }
                }
                // Left closes the screen, right or center dismisses the dialog and retries the
                // delayed connect, and help opens HelpStepFiveActivity while this screen stays
                // open.
                it.fragmentTag == "dmsStepFive" -> {
                    when (it.clickType) {
                        AppDataManager.intance.LEFT_BUTTON_CLICK -> {
                            //点击取消 关闭当前界面
                            finishCurrentActivity()
                        }
                        AppDataManager.intance.RIGHT_BUTTON_CLICK, AppDataManager.intance.CENTER_BUTTON_CLICK -> {
                            dismissDialog(null, "dmsStepFive")
                            goTcpConnect()
                        }
                        AppDataManager.intance.HELP_BUTTON_CLICK -> {
                            ActivityUtils.startActivity(HelpStepFiveActivity::class.java)
                        }
                    }
                }
            }
        }, {
            // The error consumer only logs. Supplying it keeps a stream error out of RxJava's
            // unhandled-error path, but after an error the subscription stops and later clicks are
            // no longer handled.
            XLog.e("RobotNetworkingActivity dialogDisposable error:${it.message}")
        }))
    }

    /**
     * Clears pending handler messages first so a queued timeout cannot fire during close, then
     * dismisses the three tagged dialogs this screen opens, but not the exit confirmation, before
     * finishing.
     */
    private fun finishCurrentActivity() {
        mViewModel.handler.removeCallbacksAndMessages(null)
        mViewModel.dismissLoading()
        dismissDialog(null, "CONNECT_WIFI_FAILE_DIALOG")
        dismissDialog(null, "SETTING_WIFI_DIALOG")
        dismissDialog(null, "dmsStepFive")
        finish()
    }



}
