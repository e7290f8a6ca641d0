/*
 * Hosts the "bullfightingMain" Flutter fragment and relays messages between it and the device
 * socket layer. The channel listener set in initView answers Flutter method calls. Mode queries
 * get BRAIN_MODEL, entry checks go through the view model's showConnectErrorDialog, and back_pop
 * tears everything down. Flutter byte messages go out through CommDataFactory, while device data,
 * OS-text state and dialog clicks observed in createObserver are pushed back through
 * channelManager. The channels are bound to the engine's binary messenger in initData. A
 * canEnterGame reply can wait in result until the connect dialog is clicked.
 */
package com.lanbera.cutedogbot.game.bullfight

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewBullfightBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.utlis.LanguageUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.nio.ByteBuffer

class BullfightActivity : BaseMainGameActivity<ActivityNewBullfightBinding, BullfightViewModel>() {
    /**
     * Flips to true on the first displayed Flutter frame, so the locale is sent at most once per
     * activity instance.
     */
    private var isInitLoading = false
    private var flutterRenderer: FlutterRenderer? = null
    private val flutterUiDisplayListener: FlutterUiDisplayListener =
        object : FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                XLog.i("是否加载完成==" + isInitLoading)
                if (!isInitLoading) {
                    // If channelManager is null, the safe call skips its arguments too, so nothing
                    // is sent, yet the flag below is still set and the locale is not retried.
                    channelManager?.sendMethodChannel(channelManager!!.locale, LanguageUtils.getLanguage())
                    isInitLoading = true
                }
            }

            override fun onFlutterUiNoLongerDisplayed() {}
        }
    /**
     * Holds a canEnterGame reply deferred when showConnectErrorDialog returned 2. The
     * LOONA_CONNECT_CONTINUE_GAME_DIALOG click answers it and resets it to null, and only one
     * reply is held at a time.
     */
    var result: MethodChannel.Result? = null
    override fun getLayoutId(): Int =
        R.layout.activity_new_bullfight

    override fun initView() {
        super.initView()
        // faceFlutterEngineManager must be available here, because the fragment is force-unwrapped
        // when it is added at the end of initView.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "bullfightingMain")
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        // Registered on the engine's renderer and removed again in the back_pop branch before the
        // managers are dropped.
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==" + call.method + "    call.arguments==" + call.arguments)
                // Replies {"loonaMode": BRAIN_MODEL}. For example, a BRAIN_MODEL of 7 matches
                // gameMode(), so gameType becomes 1, while a value of 3 leaves gameType unchanged.
                if (TextUtils.equals(call.method, channelManager?.getLoonaMode)) {
                    val map: MutableMap<String, Any> =
                        LinkedHashMap()
                    val loonaMode = SocketManager.getInstance().BRAIN_MODEL
                    map["loonaMode"] = loonaMode
                    result.success(map)
                    if (gameMode() == loonaMode) { //如果处在游戏界面而且模式和当前的游戏模式相等
                        gameType = 1
                    }
                } else if (TextUtils.equals(call.method, channelManager?.canEnterGame)) {
                    // A code of 0 replies enter=false and 1 replies enter=true. A code of 2 defers
                    // the reply to the dialog click, and any other code leaves the call
                    // unanswered.
                    when (mViewModel.showConnectErrorDialog(this@BullfightActivity.gameMode())) {
                        0 -> enter(false, result)
                        1 -> enter(true, result)
                        2 -> this@BullfightActivity.result = result
                    }
                } else if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                    // Order matters here. The listener is detached and the channel destroyed
                    // before the references are nulled, and afterwards the `?.` sends in the
                    // observers and breakConnect do nothing.
                    supportFragmentManager.run {
                        beginTransaction()
                            .remove(flutterFragment!!)
                            .commit()
                        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
                        channelManager?.destroy()
                        channelManager = null
                        faceFlutterEngineManager = null
                        this@BullfightActivity.finish()
                        XLog.i("hhhhhhhhhhhhhhhhhhhhhhh")
                    }
                }
            }

            // The whole backing array is forwarded with type 1, and the reply object is not used.
            override fun byteMessageChannel(byteBuffer: ByteBuffer, result: BasicMessageChannel.Reply<ByteBuffer>) {
                CommDataFactory.sendByteBufferCommand(byteBuffer.array(), 1)
            }
        })
        // Adds the fragment only after the channel listener is in place.
        supportFragmentManager.beginTransaction()
            .add(mDatabinding.framLayout.id, flutterFragment!!)
            .commit()
    }

    /**
     * Wraps the decision as {"enter": enter}. A Flutter Result may be answered only once, which is
     * why the dialog path clears the stored reply after calling this.
     */
    private fun enter(enter: Boolean, result: MethodChannel.Result) {
        val map: MutableMap<String, Any> =
            LinkedHashMap()
        map["enter"] = enter
        result.success(map)
    }

    override fun initData() {
        // Binds both the method and binary channels to the same messenger. If the engine manager
        // or engine is null, no channel is bound.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.run {
            channelManager?.initMethodChannel(this)
            channelManager?.initBinaryMessage(this)
        }
    }

    override fun createObserver() {
        // State 3 fetches the OS text for BRAIN_OS_ID asynchronously and sends {"loonaOS": text}
        // as receiveHeartOSInfo. State 4 sends an empty string, and other values are ignored.
        MonitorDeviceUtils.osTextStateChange
            .observe(this) { integer ->
                if (integer != null && integer == 3) {
                    OsUtils.getOsText(
                        SocketManager.getInstance().BRAIN_OS_ID
                    ) { s ->
                        val map: MutableMap<String, Any?> =
                            LinkedHashMap()
                        map["loonaOS"] = s
                        channelManager?.sendMethodChannel(channelManager?.receiveHeartOSInfo!!, map)
                    }
                } else if (integer != null && integer == 4) {
                    val map: MutableMap<String, Any?> = LinkedHashMap()
                    map["loonaOS"] = ""
                    channelManager?.sendMethodChannel(channelManager?.receiveHeartOSInfo!!, map)
                }
            }
        val disposableData = MonitorDeviceUtils.monitorDeviceData()
            .subscribe(
                { bean: ReceiveDataBean ->
                    XLog.i(
                        "MonitorDeviceUtils disposableData: ------> command == %s",
                        bean.command
                    )
                    // Only commands 4 and 101000 are handled, and both require a non-null body.
                    when (bean.command) {
                        4 -> if (bean.body != null) {
                            // The first int of the body is the new mode. For example, a body
                            // encoding 7 reaches Flutter as loonaModeChange {"loonaMode": 7}.
                            val loonaMode =
                                ByteUtils.bytesToInt(bean.body, 0)
                            val map: MutableMap<String, Any> =
                                LinkedHashMap()
                            map["loonaMode"] = loonaMode
                            channelManager?.sendMethodChannel(
                                channelManager?.loonaModeChange!!,
                                map
                            )
                        }
                        101000 -> if (bean.body != null) {
                            // The int at offset 0 is the data type and bytesToInt(body, 4) is its
                            // status. For example, type 1 with status 0 sets gameType 1, and type
                            // 2 with status 0 sets gameType 0.
                            val bullfightDataType =
                                ByteUtils.bytesToInt(bean.body, 0)
                            XLog.d("斗牛模式数据: " + bullfightDataType)
                            when (bullfightDataType) {
                                1 -> if (ByteUtils.bytesToInt(bean.body, 4) == 0) {
                                    gameType = 1
                                }
                                2 -> if (ByteUtils.bytesToInt(bean.body, 4) == 0) {
                                    gameType = 0
                                }

                            }
                            // Runs for every 101000 message, whatever the type or status,
                            // forwarding intToBytes(101000) followed by the body to Flutter.
                            channelManager?.run {
                                val bytes = CommDataFactory.mergeBytes(
                                    ByteUtils.intToBytes(
                                        bean.command
                                    ), bean.body
                                )
                                sendByteMessage(bytes)
                            }
                        }
                    }
                }
            ) { throwable: Throwable ->
                XLog.e("MonitorDeviceUtils   throwable==" + throwable.message)
                throwable.printStackTrace()
            }
        addDisposable(disposableData)
        val disposableDialogClickChange = AppDataManager.intance.dialogClickChangeEvent
            .observeOn(AndroidSchedulers.mainThread())
        // Clicks are observed on the main thread, and this subscription is kept in
        // dialogDisposable rather than passed to addDisposable.
        dialogDisposable = disposableDialogClickChange
            .subscribe({ baseDialogClickBean: BaseDialogClickBean? ->
                when (baseDialogClickBean?.fragmentTag) {
                    //小乖连接中提示是否继续执行游戏
                    "LOONA_CONNECT_CONTINUE_GAME_DIALOG" -> {
                        if (baseDialogClickBean != null) {
                            // A right-button click means enter=true and any other click means
                            // enter=false. The dialog is dismissed even when no reply is waiting.
                            val isRightClick =
                                baseDialogClickBean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK
                            if (result != null) {
                                enter(isRightClick, result!!)
                                result = null
                            }
                            dismissDialog(
                                null,
                                baseDialogClickBean.fragmentTag
                            )
                        }
                    }
                }
            }) { throwable: Throwable ->
                XLog.e("BaseMainGameActivity   it.message==" + throwable.message)
            }
    }

    /**
     * Pushes the current BRAIN_MODEL to Flutter in the same loonaModeChange shape used for device
     * command 4.
     */
    override fun breakConnect() {
        val map: MutableMap<String, Any> =
            LinkedHashMap()
        map["loonaMode"] = SocketManager.getInstance().BRAIN_MODEL
        channelManager?.sendMethodChannel(
            channelManager?.loonaModeChange!!,
            map
        )
    }

    override fun switchLanguage() {}
    override fun initClick() {}
    /**
     * A fixed value compared against BRAIN_MODEL and passed to showConnectErrorDialog.
     */
    private fun gameMode(): Int {
        return 7
    }
}
