/*
 * Hosts the ball game, drawn by Flutter, inside an Android activity and links it to the robot
 * connection. initView shows a background image, attaches the Flutter fragment and installs a
 * channel listener. That listener answers Flutter's mode, entry and back calls and forwards raw
 * byte messages to CommDataFactory. initData then binds the method and binary channels to the
 * engine's messenger. createObserver turns device frames and OS text changes into channel messages
 * for Flutter, and feeds task and medal events to LoonaGrowth; a deferred entry reply waits in
 * result until the continue-game dialog is clicked.
 */
package com.lanbera.cutedogbot.game.gameball

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.ActivityGameballBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.game.BaseMainGameActivity
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lanbera.cutedogbot.home.growth.LoonaGrowth
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.InputStream
import java.nio.ByteBuffer

class GameBallActivity : BaseMainGameActivity<ActivityGameballBinding, GameBallViewModel>() {
    /**
     * Set once the first Flutter frame has been shown, so the locale is sent to Flutter only once.
     */
    private var isInitLoading = false
    /**
     * Created on the first noviceTaskListEvent, so calls made through it before then do nothing.
     */
    var loonaGrowth: LoonaGrowth? = null
    private var flutterRenderer: FlutterRenderer? = null
    /**
     * Holds the Flutter reply for canEnterGame when showConnectErrorDialog returns 2; the dialog
     * click handler answers it and sets it back to null.
     */
    var result: MethodChannel.Result? = null

    var ims: InputStream? = null


    override fun initView() {
        super.initView()
        try {
        // The background comes from the Flutter asset bundle; any exception is caught and ignored,
        // and the stream is closed in finally either way.
        ims = assets.open("flutter_assets/assets/images/games/game_ball/gameball_bg.jpg")
            // 创建 Drawable 对象
            val drawable = Drawable.createFromStream(ims, null)
            GlideUtils.setImageResNoMemoryCache(drawable, mDatabinding.imageView)
        }catch (e: Exception) {
        } finally {
            ims?.close()
        }
        // The fragment uses texture render mode; the renderer listener is registered so
        // onFlutterUiDisplayed can push the locale.
        flutterFragment = faceFlutterEngineManager?.getFlutterFragment(this, "gameballMain", RenderMode.texture)
        flutterRenderer = faceFlutterEngineManager?.flutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)

        channelManager?.setChannelListener(object: FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                // Sends the buffer's whole backing array, with 1 as the second argument.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==" + call.method + "    call.arguments==" + call.arguments)
                // Replies {"loonaMode": BRAIN_MODEL}; if that equals gameMode(), gameType becomes
                // 1. For example, BRAIN_MODEL 912 gives gameType 1, and any other value leaves
                // gameType unchanged.
                if (TextUtils.equals(call.method, channelManager?.getLoonaMode)) {
                    val hashMap: HashMap<String, Int> = LinkedHashMap()
                    val connectMode: Int = SocketManager.getInstance().BRAIN_MODEL
                    hashMap["loonaMode"] = connectMode
                    result.success(hashMap)
                    if (gameMode() == connectMode) {
                        gameType = 1
                    }
                } else if (TextUtils.equals(call.method, channelManager?.canEnterGame)) {
                    // A return of 0 answers enter=false and 1 answers enter=true; 2 stores the
                    // reply so the dialog click can answer it later, and any other value leaves
                    // the call unanswered.
                    val mode: Int = mViewModel.showConnectErrorDialog(gameMode())
                    when (mode) {
                        0 -> enter(false, result)
                        1 -> enter(true, result)
                        2 -> this@GameBallActivity.result = result
                    }
                } else if (TextUtils.equals(call.method, channelManager?.back_pop)) {
                    // Teardown runs in this order: remove the fragment, unregister the UI
                    // listener, destroy the channel manager, drop both references, then finish.
                    supportFragmentManager.beginTransaction()
                        .remove(flutterFragment!!)
                        .commit()
                    flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
                    channelManager?.destroy()
                    channelManager = null
                    faceFlutterEngineManager = null
                    finish()
                    XLog.i("hhhhhhhhhhhhhhhhhhhhhhh")
                }
            }

        })
        // The fragment is added only after the channel listener is set, so calls arriving from
        // Flutter already find a handler.
        supportFragmentManager.beginTransaction().add(
            mDatabinding.framLayout.id,
            flutterFragment!!
        ).commit()
    }


    override fun initData() {
        // The extra defaults to 0; the unlock task is posted only when apSN is non-empty and
        // is_display is not 1.
        val display = intent.getIntExtra("is_display", 0)
        if (!TextUtils.isEmpty(MmkvManager.apSN) && display != 1) {
                mViewModel.postAppUnLockTask()
        }
        // Both channels are initialised only when the engine exposes a binary messenger; otherwise
        // neither is set up.
        faceFlutterEngineManager?.flutterEngine?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initMethodChannel(it)
            channelManager?.initBinaryMessage(it)
        }
        postNoviceTaskList()
    }

    /**
     * Posts the task list only when apSN is non-empty, finishGuide is at least 100, and the flag
     * map is null or non-empty; otherwise the guide view is removed. For example, finishGuide 99
     * removes the view.
     */
    private fun postNoviceTaskList() {
        val finishGuide = MmkvManager.finishGuide
        val apSN = MmkvManager.apSN
        if(!TextUtils.isEmpty(apSN) && finishGuide >= 100 && (loonaGrowth?.allFlagMap == null || loonaGrowth?.allFlagMap!!.isNotEmpty())){
            mViewModel.postNoviceTaskList()
        }else{
            loonaGrowth?.removeLoonaChangeGuideView()
        }
    }

    override fun createObserver() {
        // Value 3 fetches the OS text for BRAIN_OS_ID asynchronously and sends it as "loonaOS"; 4
        // sends an empty string; other values are ignored.
        MonitorDeviceUtils.osTextStateChange.observe(this, Observer {
            if(it == 3){
                OsUtils.getOsText(SocketManager.getInstance().BRAIN_OS_ID) { o: String? ->
                    val hashMap: HashMap<String?, Any?> = LinkedHashMap()
                    hashMap["loonaOS"] = o
                    channelManager?.sendMethodChannel(channelManager?.receiveHeartOSInfo!!, hashMap)
                }
            }else if(it == 4){
                val hashMap: HashMap<String?, Any?> = LinkedHashMap()
                hashMap["loonaOS"] = ""
                channelManager?.sendMethodChannel(channelManager?.receiveHeartOSInfo!!, hashMap)
            }
        })
        val subscribe = MonitorDeviceUtils.monitorDeviceData()
            .subscribe(
                { disposableData: ReceiveDataBean ->
                    XLog.i(
                        "MonitorDeviceUtils disposableData: ------> command == %s",
                        disposableData.command
                    )
                    // For command 4, the first four bytes of the body are read as an int and
                    // forwarded as loonaModeChange; command 12 goes to loonaGrowth; 101400 is
                    // handled below; other commands are ignored.
                    when (disposableData.command) {
                        4 -> {
                            if (disposableData.body != null) {
                                val mode: Int = ByteUtils.bytesToInt(disposableData.body, 0)
                                val hashMap: HashMap<String?, Any?> = LinkedHashMap()
                                hashMap["loonaMode"] = mode
                                channelManager?.sendMethodChannel(
                                    channelManager?.loonaModeChange!!,
                                    hashMap
                                )
                            }
                        }

                        12 -> {
                            loonaGrowth?.loonaDataChange(disposableData)
                        }

                        101400 -> {
                            if (disposableData.body != null) {
                                val body: Int = ByteUtils.bytesToInt(disposableData.body, 0)
                                XLog.d("斗牛模式数据: $body")
                                // The first int picks the case and the int at offset 4 refines it:
                                // 1 followed by 0 sets gameType 1, and 2 followed by 0 sets
                                // gameType 0.
                                when (body) {
                                    1 -> {
                                        val subCMD: Int =
                                            ByteUtils.bytesToInt(disposableData.body, 4)
                                        if (subCMD == 0) {
                                            gameType = 1
                                        }
                                    }

                                    2 -> {
                                        val playerInfo: Int =
                                            ByteUtils.bytesToInt(disposableData.body, 4)
                                        if (playerInfo == 0) {
                                            gameType = 0
                                        }
                                    }
                                }
                                // The frame is forwarded whatever the first int was, with the
                                // command's bytes prefixed to the body. For example, body [1,0]
                                // sets gameType 1 and Flutter receives 101400 followed by that
                                // body.
                                if (channelManager != null) {
                                    val sendData: ByteArray = disposableData.body
                                    val send: ByteArray = CommDataFactory.mergeBytes(
                                        ByteUtils.intToBytes(disposableData.command),
                                        sendData
                                    )
                                    channelManager?.sendByteMessage(send)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            ) { throwable: Throwable ->
                XLog.e("MonitorDeviceUtils   throwable==" + throwable.message)
                throwable.printStackTrace()
            }
        // Handed to the base class's addDisposable, like the dialog subscription below is handed
        // to setDialogDisposable.
        addDisposable(subscribe)
        // Click events are observed on the main thread, and only the continue-game dialog tag is
        // handled. The right button answers enter=true and any other button enter=false; result is
        // cleared afterwards so the stored reply is answered at most once.
        val disposable = AppDataManager.getIntance().getDialogClickChangeEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it ->
                    if (TextUtils.equals(
                            it.fragmentTag,
                            "LOONA_CONNECT_CONTINUE_GAME_DIALOG"
                        )
                    ) {
                        val clickType = it.clickType
                        if (clickType == AppDataManager.getIntance().getRIGHT_BUTTON_CLICK()) {
                            result?.let { it1 -> enter(true, it1) }
                            result = null
                        } else {
                            result?.let { it1 -> enter(false, it1) }
                            result = null
                        }
                        dismissDialog(null, it.fragmentTag)
                    }
                }
            ) { it: Throwable ->
                XLog.e("BaseMainGameActivity   it.message==" + it.message)
            }
        setDialogDisposable(disposable)
        val noviceTaskListEvent = mViewModel.noviceTaskListEvent
        noviceTaskListEvent.observe(this, Observer { it: List<LoonaChangeBean>? ->
            if (loonaGrowth == null) {
                // The growth panel's height limit is the screen height minus the dp_70 dimension.
                val maxHeight = ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_70)
                loonaGrowth = LoonaGrowth(this, mDatabinding.constraintLayout, maxHeight)
            }
            loonaGrowth?.noviceTaskListEvent(it)
        })
        val cptNoviceTaskEvent = mViewModel.cptNoviceTaskEvent
        cptNoviceTaskEvent.observe(
            this,
            Observer { o: Map<*, *>? ->
                loonaGrowth?.cptNoviceTaskEventChange()
                if (o != null) {
                    // A medal is shown only when it is a single object rather than a list. It is
                    // serialised to JSON, parsed into ListDTO and shown as a one-element list.
                    val medal = o["medal"]
                    if (medal != null && medal !is MutableList<*>) {
                        val jsonObject = JsonTricks.getSimpleString(medal)
                        val bean: MedalBean.ListDTO? = JsonTricks.getSimpleObject(jsonObject, MedalBean.ListDTO::class.java)
                        if (bean != null) {
                            val beans = ArrayList<MedalBean.ListDTO>()
                            beans.add(bean)
                            DialogFactory.showMedalDialog(beans)
                        }
                    }
                }
            })
    }

    /**
     * Answers a pending Flutter call with {"enter": enter}.
     */
    private fun enter(enter: Boolean, result: MethodChannel.Result) {
        val hashMap: HashMap<String?, Any?> = LinkedHashMap()
        hashMap["enter"] = enter
        result.success(hashMap)
    }

    /**
     * Pushes the current BRAIN_MODEL to Flutter as a loonaModeChange.
     */
    override fun breakConnect() {
        val hashMap: HashMap<String?, Any?> = LinkedHashMap()
        hashMap["loonaMode"] = SocketManager.getInstance().BRAIN_MODEL
        channelManager?.sendMethodChannel(channelManager?.loonaModeChange!!, hashMap)
    }

    override fun initClick() {
    }

    override fun switchLanguage() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gameball
    }

    /**
     * This constant is compared with BRAIN_MODEL in the getLoonaMode handler.
     */
    private fun gameMode(): Int {
        return 912
    }

    /**
     * Flutter引擎首次展示画面的监听
     */
    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {
        // On the first displayed frame, sends LanguageUtils.getLanguage() on the locale channel;
        // later frames send nothing.
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成==" + isInitLoading)
            if (!isInitLoading) {
                channelManager?.sendMethodChannel(
                    channelManager?.locale!!,
                    LanguageUtils.getLanguage()
                )
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
        }
    }
}
