/*
 * Hosts a Flutter screen and bridges its method-channel calls to native view-model requests,
 * socket state and dialogs, then sends the results back to Flutter. initView attaches the Flutter
 * fragment and registers the channel listener, initData binds the channels to the engine's
 * messenger, and createObserver wires the LiveData and Rx results back to Flutter. Only one
 * pending MethodChannel.Result is held in `result`; whichever observer or timeout answers it
 * clears it. requestType and act_type decide how the robot-list and pairing responses are handled,
 * and handler message 1 acts as a 5-second timeout for the pairing confirmation.
 */
package com.lanbera.cutedogbot.home.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lanbera.cutedogbot.databinding.ActivityLoonasBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.home.viewmodel.LoonasViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.DeviceUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lanbera.cutedogbot.widget.dialog.newdialog.ConnectLoonaListDialog
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer

class LoonasActivity :
    BaseFlutterActivity<ActivityLoonasBinding, LoonasViewModel>() {
    /**
     * Set once the locale has been pushed and never reset, so the language is sent only on the
     * first display of the Flutter UI in this activity.
     */
    private var isInitLoading = false
    /**
     * The code also sets 2 from setInteractLoona. The userDataRobotEvent observer answers `result`
     * with the list only when this is 1; any other value runs the binding and connect-list flow.
     */
    var requestType: Int = 0 //0——默认操作 1—获取脑仔列表
    /**
     * Taken from the pairing response's "group_id" and echoed back to Flutter together with
     * slave_sn when pairing succeeds.
     */
    var group_id: String? = null
    /**
     * Name of the robot picked in the connect-list dialog, sent as "name" by sendLoonaPeiDui.
     */
    var loonaName: String = ""
    /**
     * Serial of the second robot in a pairing, filled either from Flutter's "slave_sn" argument or
     * from the entry picked in the dialog.
     */
    var slave_sn: String = ""
    /**
     * 1 marks a pairing started from the connect-list dialog, which must be confirmed over the
     * socket (command 0x0D); 2 marks a direct pairing from Flutter that is answered as soon as the
     * server responds.
     */
    var act_type: Int = 0
    /**
     * Each path that answers this reply sets it to null afterwards, so a later event does not send
     * a second reply to the same call.
     */
    var result: MethodChannel.Result? = null

    override fun switchLanguage() {

    }

    private val flutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==$isInitLoading")
            if (!isInitLoading) {
                // Waiting for the first rendered frame ensures the Dart side is running before the
                // language is sent to it.
                channelManager?.sendMethodChannel(channelManager!!.locale, LanguageUtils.getLanguage())
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_loonas

    private var flutterRenderer: FlutterRenderer? = null
    override fun initView() {
        super.initView()
        // The fragment for the "multiLoonaMain" entry comes from the shared engine manager and is
        // only added to the layout at the end of initView.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "multiLoonaMain")
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        // The listener is removed again in finishCurrentActivity.
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                // The bytes are forwarded as they are, with the constant 1; the reply object is
                // not used.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==" + call.method + "    " + "call.arguments==" + call.arguments)
                // Branches compare against method-name properties of channelManager; if it is null
                // every branch is null, and no call matches.
                when (call.method) {
                    channelManager?.back_pop -> {
                        finishCurrentActivity()
                    }

                    //获取脑仔信息
                    channelManager?.getLoonas -> {
                        // Answered later in the userDataRobotEvent observer, because requestType 1
                        // makes that observer reply with the list.
                        this@LoonasActivity.result = result
                        requestType = 1
                        mViewModel.postUserRobot()
                    }

                    //脑仔连接
                    channelManager?.openConnectLoona -> {
                        // Reports 1 when the socket is connected and 0 otherwise, then replies at
                        // once with null.
                        MonitorDeviceUtils.titleConnectBrainClick(if (SocketManager.getInstance().isConnect()) 1 else 0)
                        result.success(null)
                    }

                    //脑仔昵称
                    channelManager?.updateNickName -> {
                        // Answered by the reNameLiveEvent observer once the rename request
                        // succeeds.
                        this@LoonasActivity.result = result
                        DialogFactory.setLoonaNameDialog(this@LoonasActivity, object : DialogClickListener {
                            override fun centerBtnClickListener(view: View, loonaName: String) {
                                // A blank or whitespace-only name only shows a toast; no rename
                                // request is made.
                                if (TextUtils.isEmpty(loonaName.trim())) {
                                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_empty_input))
                                    return
                                }
                                mViewModel.postUpdRobotName(loonaName)
                            }

                        })
                    }

                    //获取脑仔模式
                    channelManager?.getLoonaMode -> {
                        val map = mutableMapOf<String, Any?>()
                        map["loonaMode"] = SocketManager.getInstance().BRAIN_MODEL
                        result.success(map)
                    }

                    //脑仔互动
                    channelManager?.setInteractLoona -> {
                        this@LoonasActivity.result = result
                        // Arguments must be a map, and "act_type" matches only as the string "1".
                        if (call.arguments is MutableMap<*, *>) {
                            val map: MutableMap<String, Any?> = call.arguments as MutableMap<String, Any?>
                            val type = map["act_type"]
                            // "1" refetches the robot list with requestType 2, which leads to the
                            // connect-list dialog. Any other value pairs directly, with this
                            // device's AP serial as robot one and Flutter's slave_sn as robot two.
                            if (type is String && TextUtils.equals(type, "1")) {
                                requestType = 2
                                mViewModel.postUserRobot()
                            } else {
                                val requestMap = mutableMapOf<String, Any?>()
                                requestMap["robot_num_one"] = MmkvManager.getApSN()
                                val robot_num_two: Any? = map["slave_sn"]
                                // If slave_sn is not a String, robot_num_two is left out and the
                                // previous slave_sn is kept.
                                if (robot_num_two is String) {
                                    requestMap["robot_num_two"] = robot_num_two
                                    slave_sn = robot_num_two
                                }
                                requestMap["act_type"] = "2"
                                act_type = 2
                                // The response is handled in the robotPairEvent observer's non-1
                                // branch, which replies to Flutter immediately.
                                mViewModel.postRobotPair(requestMap)
                            }
                        }
                    }

                    //绑定脑仔
                    channelManager?.bindLoona -> {
                        startActivity(Intent(this@LoonasActivity, CheckRobotStatusActivity::class.java))
                    }

                    //获取公共的初始化信息
                    channelManager?.getCommonInitState -> {
                        val map = mutableMapOf<String, Any?>()
                        map["voice_language"] = MmkvManager.getLoonaSettingLanguage()
                        // Returns the file server base URL under "cos_server", next to the saved
                        // robot speech language.
                        map["cos_server"] = ApiHelper.getNewBaseFileUrl2()
                        result.success(map)
                    }
                }
            }

        })
        // flutterFragment must have been created above, otherwise the `!!` throws here.
        supportFragmentManager.beginTransaction().add(mDatabinding.framLayout.id, flutterFragment!!).commit()
    }

    override fun initData() {
        // Channels are bound only when the engine and its messenger exist; without them no Flutter
        // call reaches the listener set in initView.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
    }

    override fun initClick() {
    }

    override fun createObserver() {
        // ZERO pushes the robot list again. THREE and TEN look up the OS text for BRAIN_OS_ID and
        // send it to the main or slave heartbeat method. FOUR and ELEVEN send an empty string to
        // that same pair of methods.
        MonitorDeviceUtils.osTextStateChange.observe(this) { value ->
            if (value == MonitorDeviceUtils.OSTYPEZERO) {
                getLoonasData()
            } else if (MonitorDeviceUtils.OSTYPETHREE == value) {
                OsUtils.getOsText(SocketManager.getInstance().BRAIN_OS_ID) {
                    val map = mutableMapOf<String, Any?>()
                    map["loonaOS"] = it
                    channelManager?.sendMethodChannel(channelManager!!.receiveHeartOSInfo, map)
                }
            } else if (MonitorDeviceUtils.OSTYPEFOUR == value) {
                val map = mutableMapOf<String, Any?>()
                map["loonaOS"] = ""
                channelManager?.sendMethodChannel(channelManager!!.receiveHeartOSInfo, map)
            } else if (MonitorDeviceUtils.OSTYPETEN == value) {
                OsUtils.getOsText(SocketManager.getInstance().BRAIN_OS_ID) {
                    val map = mutableMapOf<String, Any?>()
                    map["loonaOS"] = it
                    channelManager?.sendMethodChannel(channelManager!!.receiveSlaveHeartOSInfo, map)
                }
            } else if (MonitorDeviceUtils.OSTYPEELEVEN == value) {
                val map = mutableMapOf<String, Any?>()
                map["loonaOS"] = ""
                channelManager?.sendMethodChannel(channelManager!!.receiveSlaveHeartOSInfo, map)
            }
        }
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)

        // Only commands 0x04 and 0x0D are handled; any other decoded frame is just logged.
        var disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ bean ->

            //命令ID
            XLog.i("MonitorDeviceUtils disposableData: ------> command == %s", bean.command)
            val body = bean.body
            when (bean.command) {
                //工作模式
                0x04 -> {
                    body?.let {
                        //模式
                        val workModel = ByteUtils.bytesToInt(it, 0)
                        val map = mutableMapOf<String, Any?>()
                        map["loonaMode"] = workModel
                        channelManager?.sendMethodChannel(channelManager!!.loonaModeChange, map)
                    }
                }

                //脑棒配对
                0x0D -> {
                    body?.let {
                        //配对结果
                        val state = ByteUtils.bytesToInt(it, 0)
                        XLog.i("配对结果command==$state")
                        // The result counts only while the timeout message 1 is pending, that is
                        // within 5 s of a dialog-started pairing; late or unrequested results are
                        // ignored. Removing the message stops the timeout from replying as well.
                        if (handler.hasMessages(1)) {
                            dismissLoading()
                            handler.removeMessages(1)
                            // State 0 replies with the stored slave_sn and group_id. Any other
                            // state replies with "" and the int 0, while the server-failure path
                            // below sends "" for group_id.
                            if (state == 0) {
                                ToastUtils.showSuccess(R.string.loona_setting_lg_success)
                                if (result != null) {
                                    val map = mutableMapOf<String, Any?>()
                                    map["slave_sn"] = slave_sn
                                    map["group_id"] = group_id
                                    result?.success(map)
                                    result = null
                                }
                            } else {
                                ToastUtils.showFailed(R.string.loona_setting_lg_failed)
                                if (result != null) {
                                    val map = mutableMapOf<String, Any?>()
                                    map["slave_sn"] = ""
                                    map["group_id"] = 0
                                    result?.success(map)
                                    result = null
                                }
                            }
                        }
                    }
                }
            }

        }, { throwable ->
            XLog.e("MonitorDeviceUtils   throwable==" + throwable.message)
            throwable.printStackTrace()
        })

        // Registered with addDisposable so the subscription can be released together with the
        // other disposables.
        addDisposable(disposable)

        //修改名称成功
        mViewModel.reNameLiveEvent.observe(this) {
            // Closes the dialog tagged "LOONA_SETTING_NICHENG" before replying with the name held
            // by AppDataManager.
            dismissDialog(null, "LOONA_SETTING_NICHENG")
            ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.loona_setting_lg_success))
            if (null != result) {
                val map = mutableMapOf<String, Any?>()
                map["name"] = AppDataManager.getIntance().loonaName
                result?.success(map)
                result = null
            }
        }

        //绑定的脑仔信息
        mViewModel.userDataRobotEvent.observe(this) {
            // May be null when the response or its robot_info is missing.
            val userRobotInfo: MutableList<UserRobotInfo>? = it?.robot_info

            //刷新mmkv
            val userData = JsonTricks.getSimpleObject(
                MmkvManager.getUserData(),
                UserInfoX::class.java
            )
            userData?.let {
                it.robot_info = userRobotInfo
                MmkvManager.setUserData(JsonTricks.getSimpleString(userData))
            }


            // With requestType 1, the list is returned only as the call's reply and is not also
            // pushed through getLoonas.
            if (requestType == 1) {
                if (null != result) {
                    val map = getLoonasData(1)
                    result?.success(map)
                    result = null
                }
            } else {

                // With no robots left, the binding info is cleared and the now-empty list is
                // pushed to Flutter.
                if (userRobotInfo.isNullOrEmpty()) {
                    //清除脑仔绑定的信息
                    DeviceUtils.clearDeviceBanding()
                    getLoonasData()
                } else {
                    // With more than one robot, the entry matching the current AP serial (the last
                    // match) is dropped and the rest are shown. Example: robots A, B and C with AP
                    // serial B give a dialog listing A and C. If nothing matches, remove(null)
                    // changes nothing. A single robot just pushes the list.
                    if (userRobotInfo.size > 1) {
                        val apSN: String? = MmkvManager.getApSN()
                        var connectLoonaInfoBean: UserRobotInfo? = null
                        for (i in userRobotInfo.indices) {
                            val bean = userRobotInfo[i]
                            if (TextUtils.equals(bean?.robot_num, apSN)) {
                                connectLoonaInfoBean = bean
                            }
                        }
                        userRobotInfo.remove(connectLoonaInfoBean)
                        DialogFactory.showConnectLoonaListDialog(this,
                            userRobotInfo,
                            object : ConnectLoonaListDialog.ConnectLoonaListListener {
                                override fun connectLoonaClick(bean: UserRobotInfo, position: Int) {
                                    // Only entries without a group_id start a pairing; clicking an
                                    // entry that has one does nothing.
                                    if (TextUtils.isEmpty(bean?.group_id)) {
                                        dismissDialog(null, "CONNECT_LOONA_LIST_DIALOG")
                                        val requestMap = mutableMapOf<String, Any?>()
                                        var robotNum = bean?.robot_num
                                        // Null or empty serials and names become "", so the `!!`
                                        // below cannot throw.
                                        if (TextUtils.isEmpty(robotNum)) {
                                            robotNum = ""
                                        }
                                        var name = bean?.robot_name
                                        if (TextUtils.isEmpty(name)) {
                                            name = ""
                                        }
                                        loonaName = name!!
                                        slave_sn = robotNum!!
                                        requestMap["robot_num_one"] = MmkvManager.getApSN()
                                        requestMap["robot_num_two"] = robotNum
                                        requestMap["act_type"] = "1"
                                        act_type = 1
                                        mViewModel.postRobotPair(requestMap)
                                    }
                                }
                            }, 2)
                    } else {
                        getLoonasData()
                    }
                }
            }
        }

        // 脑仔配对结果
        mViewModel.robotPairEvent.observe(this) {
            // A null response means the pairing request failed, which is handled by the run block
            // below.
            it?.let {
                if (act_type == 1) {
                    val sendRequestMap = mutableMapOf<String, Any?>()
                    // group_id must be a String or absent; any other type makes this cast throw.
                    group_id = it["group_id"] as String?
                    sendRequestMap["bind_id"] = group_id
                    sendRequestMap["name"] = loonaName
                    sendRequestMap["sn"] = slave_sn
                    showLoading("")
                    mViewModel.sendLoonaPeiDui(sendRequestMap)
                    // Message 1 fires after 5000 ms unless a 0x0D result removes it first; the
                    // reply comes from whichever happens first.
                    handler.sendEmptyMessageDelayed(1, 5000)
                } else {
                    // A direct pairing from Flutter counts as done once the server answers;
                    // sendLoonaPeiDui is called with an empty map.
                    ToastUtils.showSuccess(R.string.loona_setting_lg_success)
                    group_id = it["group_id"] as String?
                    mViewModel.sendLoonaPeiDui(mutableMapOf())
                    if (null != result) {
                        val map = mutableMapOf<String, Any?>()
                        map["slave_sn"] = slave_sn
                        map["group_id"] = group_id
                        result?.success(map)
                        result = null
                    }
                }
            } ?: run {
                // A failed request replies with an empty slave_sn and an empty group_id.
                ToastUtils.showFailed(R.string.loona_setting_lg_failed)
                if (null != result) {
                    val map = mutableMapOf<String, Any?>()
                    map["slave_sn"] = ""
                    map["group_id"] = ""
                    result?.success(map)
                    result = null
                }
            }


        }
    }


    /**
     * Builds "loonaList" as the JSON of the cached robot_info, and "sn" as the AP serial only
     * while the socket is connected, else "". Type 0 also pushes the map through the getLoonas
     * method; type 1 only returns it, to be used as a call's reply.
     */
    private fun getLoonasData(type: Int = 0): MutableMap<String, Any?> {
        val userInfoX =
            JsonTricks.getSimpleObject(MmkvManager.getUserData(), UserInfoX::class.java)
        val map = mutableMapOf<String, Any?>()
        map["loonaList"] = JsonTricks.getSimpleString(userInfoX?.robot_info)
        map["sn"] = if (SocketManager.getInstance().isConnect()) MmkvManager.getApSN() else ""
        if (type == 0) {
            channelManager?.sendMethodChannel(channelManager!!.getLoonas, map)
        }
        return map
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending pairing timeout so the handler does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
    }


    private fun finishCurrentActivity() {
        // Removes the fragment, unregisters the display listener, destroys the channel manager and
        // drops both manager references before finishing. flutterFragment must have been set in
        // initView.
        supportFragmentManager.beginTransaction().remove(flutterFragment!!).commit()
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.destroy()
        channelManager = null
        faceFlutterEngineManager = null
        finish()
    }


    /**
     * Runs on the main looper. Message 1 is the pairing-confirmation timeout: it hides the loading
     * view, shows a timeout toast and replies with an empty slave_sn and group_id 0.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                if (result != null) {
                    val map = mutableMapOf<String, Any?>()
                    map["slave_sn"] = ""
                    map["group_id"] = 0
                    result?.success(map)
                    result = null
                }
            }
        }
    }


}
