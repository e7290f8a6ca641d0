/*
 * Hosts a Flutter-rendered feeding screen inside a recording activity and ties it to screen
 * recording and the socket link. initView attaches the activity's Flutter fragment and creates
 * channelManager, initData binds the Flutter channels, and initClick installs the shutter and
 * recording callbacks, so initView must run first. A recording goes from shutter press to record
 * service start, then onScreenRecordStart, a manual or automatic stop, and onScreenRecordSuccess,
 * which stores the file path and asks Flutter to go back. Flutter's backSuccess reply then opens
 * the saved video. Leaving sends an exit command and arms a timeout on delayHandler, which a
 * matching reply in commandBody cancels.
 */
package com.lanbera.cutedogbot.newgamephoto.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentPlusskillBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.plusskill.PlusSkillViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseRecordFragment
import com.lanbera.cutedogbot.newgamephoto.base.ScreenRecordManager
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lanbera.photorecord.widget.video.ui.DrawText
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer

class FeedFragment :
    BaseRecordFragment<FragmentPlusskillBinding, PlusSkillViewModel>() {

    /**
     * Set from fragmentContext in initView; most uses go through ?. and do nothing while it is
     * null.
     */
    var activity: PhotoRecordActivity? = null

    private var screenRecordManager: ScreenRecordManager? = null
    private var screenFilePath: File? = null
    /**
     * Maximum recording time handed to the shutter button: 60 * 2 * 1000 = 120000.
     */
    private var recordTime = 60 * 2 * 1000

    private val sendMessage: MutableMap<String, Any> = mutableMapOf()

    /**
     * Set only after a recording file is delivered; in the backSuccess handler it decides between
     * opening the video and calling backNext, and backCallBack clears it.
     */
    var isClickRecord = false

    //Flutter 渲染回调
    private var flutterRenderer: FlutterRenderer? = null
    private var channelManager: FlutterMessageChannelManager? = null
    /**
     * Guards the one-time route jump in onFlutterUiDisplayed; it is reset in onDestroy and after a
     * recorded video is opened, so a later display sends the route again.
     */
    private var isInitLoading = false
    /**
     * True between sending the exit command in backCallBack and receiving its reply; delayHandler
     * reports a timeout only while it is still true.
     */
    private var exitRecordStatus = false
    /**
     * Message what-code for the exit timeout; the same value posts and cancels the delayed
     * message.
     */
    private val exitRecordType = 2
    var fileNamePath = ""

    /**
     * 录制倒计时监听
     */
    private val shutdownListener = object : CameraShutterButton.OnShutterListener {
        // A press only starts the record service; the button's own recording begins later in
        // startRecordMethod, once onScreenRecordStart arrives.
        override fun onActionDown(recordType: Int) {
            screenRecordManager?.doServiceStart()
        }

        // The loading shown here is dismissed asynchronously by onScreenRecordSuccess or
        // onScreenRecordFail.
        override fun onStopRecord() {
            XLog.i("手动停止录制")
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            mViewModel.showLoading()
            screenRecordManager?.doMediaRecorderStop()
        }

        override fun onAutoRecordSuccess() {
            XLog.i("自动停止录制")
            // An auto stop is ignored once isRecording is already false, so the recorder is not
            // stopped a second time after a manual stop or a failure.
            if (activity?.isRecording == true) {
                activity?.recordShutterButton?.stopRecord()
                activity?.hideTimeContent()
                mViewModel.showLoading()
                screenRecordManager?.doMediaRecorderStop()
            }
        }

        override fun recordTimeChange(secondMillTime: Int) {
            activity?.showProgressTime(secondMillTime)
        }
    }

    /**
     * 渲染Flutter监听
     */
    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {
        override fun onFlutterUiDisplayed() {
            XLog.i("喂食是否加载完成${isInitLoading}")
            // Flutter may report its UI as displayed more than once; the flag pushes the feeding
            // route only on the first display.
            if (!isInitLoading) {
                // The arguments are {routeNameTag: eatRoute}, sent with the jumpOneRoute method.
                val putDogFood = ArrayMap<String?, Any?>()
                putDogFood[channelManager?.routeNameTag] = channelManager?.eatRoute
                channelManager?.sendMethodChannel(
                    channelManager?.jumpOneRoute!!, putDogFood
                )
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
            XLog.i("喂食销毁")
        }
    }

    override fun initView() {
        // The as-cast throws ClassCastException if the host is not a PhotoRecordActivity.
        activity = fragmentContext as PhotoRecordActivity
        samePlace()
        if (MmkvManager.photoDebug) {
            mDataBinding.tvsBitmap.visibility = View.VISIBLE
            mDataBinding.tvsBitmap2.visibility = View.VISIBLE
            activity?.recordCameraView?.clearWaterList()
        }
        // Creates channelManager, which initMessageFlutter later dereferences with !!, so this
        // must happen before initData.
        initFlutterFragment()
        screenRecordManager = ScreenRecordManager(this)
        screenRecordManager?.initView()
        // The shutter stays hidden until Flutter sends the guide method, whose handler makes it
        // visible.
        activity?.recordShutterButton?.visibility = View.GONE
        activity?.initOs()
    }

    private fun initFlutterFragment() {
        val supportFragmentManagerTemp = childFragmentManager
        XLog.i("当前flutterFragment == ${activity?.flutterFragment}")
        activity?.initFlutterFragment()
        supportFragmentManagerTemp.beginTransaction()
            .replace(R.id.fragment_container, activity?.flutterFragment!!).commit()
        channelManager = FlutterMessageChannelManager()
    }

    private fun samePlace() {
        activity?.jumpType = 2
        activity?.showHideBack(View.VISIBLE)
    }

    override fun initData() {
        screenRecordManager?.setNotificationEngine()
        initMessageFlutter()
    }

    override fun initClick() {
        mDataBinding.tvsBitmap2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                activity?.recordCameraView?.setStopFirstOs()
            }
        })
        mDataBinding.tvsBitmap.setOnClickListener {
            activity?.mDatabinding?.tvInnerOs?.text = DrawText.getIndexData()
            activity?.showOsContents()
        }
        recordBtnListener()
        screenRecordManager?.setScreenListener(object : ScreenRecordManager.ScreenRecordListener {
            override fun onScreenRecordSuccess(file: File) {
                activity?.isRecording = false
                // A missing file ends the flow with only the loading dismissed: no path is stored
                // and no back is triggered.
                if (!FileManager.isFileExist(file.absolutePath)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        mViewModel.dismissLoading()
                    }
                    return
                }
                XLog.e("录制是否错误停止=" + activity?.stopReason)
                lifecycleScope.launch(Dispatchers.IO) {
                    // stopReason 1 is set by onScreenRecordFail; a file delivered after a failure
                    // is dropped instead of opened.
                    if (activity?.stopReason == 1) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            mViewModel.dismissLoading()
                        }
                        return@launch
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        XLog.i("压缩成功 onSuccess: ${file.absolutePath}")
                        fileNamePath = file.absolutePath
                        isClickRecord = true
                        // onBack asks Flutter to go back; the video opens only when Flutter
                        // answers with backSuccess and fileNamePath still points to an existing
                        // file.
                        onBack()
                    }
                }
            }

            override fun onScreenRecordStart() {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Resets the failure marker before the button starts counting, so an earlier
                    // failed attempt does not discard this recording's result.
                    activity?.stopReason = 0
                    startRecordMethod()
                }
            }

            override fun onScreenRecordFail() {
                lifecycleScope.launch(Dispatchers.Main) {
                    activity?.stopReason = 1
                    mViewModel.dismissLoading()
                    activity?.isRecording = false
                }
            }
        })
    }

    override fun backCallBack() {
        super.backCallBack()
        isClickRecord = false
        XLog.i("返回时当前拍照模式==" + activity?.currentPhotoCommand)
        // The exit command is sent only in non-debug mode with a connected socket and a
        // BRAIN_MODEL other than 300; otherwise the activity moves on at once via showSuperior.
        if (!MmkvManager.photoDebug && SocketManager.getInstance().isConnect() && SocketManager.getInstance().BRAIN_MODEL != 300) {
            exitRecordStatus = true
            mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)
            // Arms the timeout: if no reply to command 2 arrives within activity.time,
            // delayHandler dismisses the loading and shows the timeout toast.
            delayHandler.sendEmptyMessageDelayed(exitRecordType, activity?.time!!)
        } else {
            activity?.showSuperior()
        }
    }

    override fun commandBody(receiveData: ReceiveDataBean) {
        super.commandBody(receiveData)
        if (receiveData.command == activity?.currentPhotoCommand) {
            XLog.e("当前收到的命令指令=" + receiveData.command)
            val body = receiveData.body
            if (body != null) {
                // The body holds two ints, bytes 0-3 for the command and bytes 4-7 for the result,
                // and a missing int reads as -1. Example: a 6-byte body carrying command 2 gives
                // result -1, which takes the failure branch.
                val command = if (body.size < 4) -1 else ByteUtils.bytesToInt(body, 0)
                val result = if (body.size < 8) -1 else ByteUtils.bytesToInt(body, 4)
                if (command == 2) {
                    XLog.i("结束游戏模式 command ==" + command + "  数据结果" + result)
                    exitRecordStatus = false
                    delayHandler.removeMessages(exitRecordType)
                    // Result 0 means the exit succeeded; any other value, including -1, is shown
                    // as a timeout failure.
                    if (result == 0) {
                        activity?.showSuperior()
                    } else {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                        mViewModel.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * 录制按钮监听
     */
    private fun recordBtnListener() {
        // Configures the activity's shared shutter button for this screen; setShutterBtnListener
        // is also reused to reattach the listener when the guide ends.
        activity?.recordShutterButton?.setRecorderType(2)
        activity?.recordShutterButton?.setMaxTime(recordTime)
        setShutterBtnListener()
    }

    private fun setShutterBtnListener() {
        activity?.apply {
            // Also stored on the activity, so the guide handler can clear the field and the button
            // listener together.
            shutterListener = shutdownListener
            recordShutterButton?.setOnShutterListener(shutterListener)
        }
    }

    fun startRecordMethod() {
        activity?.apply {
            recordShutterButton?.startRecord()
            showTimeContent()
            hideShowBack(View.GONE)
            // isRecording gates onAutoRecordSuccess and is cleared again in onScreenRecordSuccess
            // and onScreenRecordFail.
            isRecording = true
        }
    }

    override fun saveJump(videoPath: String) {
        super.saveJump(videoPath)
        activity?.baseStartActivity(videoPath)
    }

    private fun initMessageFlutter() {
        sendMessage[channelManager?.messageType!!] = channelManager?.plusLoction!!
        val flutterEngineCacheTemp = IWFlutterEngineManager.getFlutterEngine()
        // Binds the binary, JSON and method channels to the cached engine's messenger; with no
        // cached engine, none of them is bound here.
        flutterEngineCacheTemp?.run {
            dartExecutor?.let {
                it.binaryMessenger?.apply {
                    channelManager?.initBinaryMessage(this)
                    channelManager?.initJsonMessage(this)
                    channelManager?.initMethodChannel(this)
                }
            }
        }
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {

            override fun byteMessageChannel(
                message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>
            ) {
                // Raw bytes from Flutter are forwarded to the socket layer with type 1.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                if (TextUtils.equals(call.method, channelManager?.guideMethodName)) {
                    val controlParams = (call.arguments as? Map<*, *>) ?: return
                    activity?.recordShutterButton?.visibility = View.VISIBLE
                    // When guideName is true, a guide is showing: the shutter is dimmed to 0.6
                    // alpha and detached, so presses do nothing. Any other value restores full
                    // alpha and reattaches the listener.
                    if (controlParams[channelManager?.guideName] == true) {
                        activity?.recordShutterButton?.alpha = 0.6f
                        activity?.shutterListener = null
                        activity?.recordShutterButton?.setOnShutterListener(null)
                    } else {
                        activity?.recordShutterButton?.alpha = 1.0f
                        setShutterBtnListener()
                    }
                } else if (TextUtils.equals(call.method, channelManager?.backStateMethodName)) {
                    val controlParams = (call.arguments as? Map<*, *>) ?: return
                    // Only an explicit false hides the title back button; true, null or a missing
                    // key pass the back state on to the activity.
                    if (controlParams[channelManager?.backStateName] == false) {
                        onBackShowStatus(View.GONE)
                    } else {
                        activity?.flutterExecuteBackState()
                    }
                } else if (TextUtils.equals(call.method, channelManager?.backSuccess)) {
                    // Without a recorded file, or with BRAIN_MODEL 300, going back just continues
                    // navigation. After a recording it opens the video instead, and does nothing
                    // if the file no longer exists.
                    if (SocketManager.getInstance().BRAIN_MODEL == 300 || !isClickRecord) {
                        activity?.backNext()
                    } else {
                        if (!FileTricks.isFileExist(fileNamePath)) return
                        this@FeedFragment.activity?.baseStartActivity(fileNamePath)
                        isInitLoading = false
                        mViewModel.dismissLoading()
                    }
                } else if (TextUtils.equals(call.method, channelManager?.eventTracking)) {
                    @Suppress("UNCHECKED_CAST")
                    val data = call.arguments as MutableMap<String, Any>? ?: return
                    AppDataManager.getIntance().appViewModel.postDataPointApp(data)
                }
            }

        })
        // The same renderer reference is used in onDestroy to remove the listener.
        flutterRenderer = IWFlutterEngineManager.getFlutterEngine()?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
    }

    override fun onPause() {
        super.onPause()
        XLog.i("停止录制,当前录制状态是${activity?.isRecording}")
        // Pausing mid-recording aborts it. Outside BRAIN_MODEL 300 it also sends the exit command
        // and finishes each activity except MainActivity, stopping right after an
        // InnerWorldActivity is finished.
        if (activity?.recordShutterButton?.isRecording() == true) {
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            if (SocketManager.getInstance().BRAIN_MODEL != 300) {
                mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)
                ActivityUtils.getActivityList().forEach {
                    if (it !is MainActivity) {
                        ActivityUtils.finishActivity(it)
                        if (it is InnerWorldActivity) return
                    }
                }
            }
        }
    }

    override fun onBackShowStatus(visibility: Int) {
        super.onBackShowStatus(visibility)
        activity?.titleBlack?.visibility = visibility
    }

    override fun onBack() {
        super.onBack()
        // Asks Flutter to navigate back; the answer arrives as backSuccess in messageChannel.
        channelManager?.sendMethodChannel(channelManager?.methodName!!)
    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()
    }

    override fun onDestroy() {
        super.onDestroy()
        screenRecordManager?.stopService()
        screenFilePath?.let { FileManager.delAllFile(it.parent) }
        // Drops any pending exit timeout so it cannot fire after the fragment is destroyed.
        delayHandler.removeCallbacksAndMessages(null)
        isInitLoading = false
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        activity?.recordCameraView?.clearWaterList()
        channelManager?.destroy()
    }

    /**
     * Bound to the main looper, so the toast and loading calls run on the UI thread.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Both checks are needed: a late message that arrives after commandBody has cleared
            // exitRecordStatus is ignored.
            if (msg.what == exitRecordType && exitRecordStatus) {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }

    override fun createObserver() {
    }

    override fun switchLanguage() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_plusskill
}
