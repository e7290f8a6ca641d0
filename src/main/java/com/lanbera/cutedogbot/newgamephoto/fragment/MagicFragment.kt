/*
 * Hosts a Flutter screen inside PhotoRecordActivity and screen-records it with
 * ScreenRecordManager, using the activity's shutter button as the record control. initView creates
 * the Flutter fragment, the channel manager and the recorder, and initData then wires the Flutter
 * channels. Flutter method calls switch the shutter on or off, control the back button and, after
 * a back handshake, open the finished recording. Leaving or pausing sends the current photo
 * command with argument 2 through the view model. A main-looper handler then shows a timeout
 * unless commandBody first receives a reply with command 2.
 */
package com.lanbera.cutedogbot.newgamephoto.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentMagicBinding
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
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most state it reads and writes lives on the host PhotoRecordActivity, reached through the
 * nullable `activity` field set in initView.
 */
class MagicFragment : BaseRecordFragment<FragmentMagicBinding,PlusSkillViewModel>() {

    private var screenRecordManager: ScreenRecordManager? = null

    private var screenFilePath: File? = null

    private var activity: PhotoRecordActivity? = null

    /**
     * 120 * 1000 = 120000, handed to the shutter button as its maximum time in recordBtnListener.
     */
    private var recordTime = 120 * 1000

    /**
     * True while a reply to the exit command is awaited; the delay handler shows its timeout only
     * while this is set, and commandBody clears it.
     */
    private var exitRecordStatus = false

    private val sendMessage = mutableMapOf<String,Any>()

    /**
     * Makes onFlutterUiDisplayed send the route jump only once; it is reset after backSuccess
     * opens a video and in onDestroy.
     */
    private var isInitLoading = false

    /**
     * Used as Message.what for the exit-command timeout in delayHandler.
     */
    private var exitRecordType = 2

    private var channelManager: FlutterMessageChannelManager? = null

    /**
     * Set only after a recording finished without stopReason 1; backSuccess uses it to choose
     * between opening fileNamePath and backNext.
     */
    var isClickRecord = false

    var fileNamePath = ""

    /**
     * Kept so onDestroy can remove the same display listener it added.
     */
    private var flutterRenderer: FlutterRenderer?= null
    override fun getLayoutId() = R.layout.fragment_magic

    override fun initView() {
        // Unchecked cast: it throws if the host is not a PhotoRecordActivity.
        activity= fragmentContext as PhotoRecordActivity
        samePlace()
        if (MmkvManager.getPhotoDebug()){
            mDataBinding.apply {
                tvsBitmap.visibility = View.VISIBLE
                tvsBitmap2.visibility = View.VISIBLE
            }
            activity?.recordCameraView?.clearWaterList()
        }
        // channelManager is created in initFlutterFragment and dereferenced with !! in
        // initMessageFlutter, so this has to run before initData.
        initFlutterFragment()
        screenRecordManager = ScreenRecordManager(this)
        screenRecordManager?.initView()
        // Stays hidden until Flutter sends the guide method, whose handler makes it visible.
        activity?.recordShutterButton?.visibility = View.GONE
        activity?.initOs()
    }

    private fun initFlutterFragment(){
        val fm : FragmentManager= childFragmentManager
        activity?.initFlutterFragment()
        val transaction = fm.beginTransaction()
        // activity.initFlutterFragment is called first to create flutterFragment; the !! throws if
        // it is still null.
        transaction.replace(R.id.fragment_container, activity?.flutterFragment!!).commit()
        channelManager = FlutterMessageChannelManager()
    }

    private fun samePlace(){
        activity?.jumpType = 2
        activity?.showHideBack(View.VISIBLE)
    }

    override fun initData() {
        screenRecordManager?.setNotificationEngine()
        initMessageFlutter()
    }

    override fun initClick() {
        mDataBinding.tvsBitmap2.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                activity?.recordCameraView?.setStopFirstOs()
            }
        })

        mDataBinding.tvsBitmap.setOnClickListener {
            activity?.mDatabinding?.tvInnerOs?.text = DrawText.getIndexData()
            activity?.showOsContents()

        }
        screenRecordManager?.setScreenListener(object : ScreenRecordManager.ScreenRecordListener{
            // A missing file only clears loading. Otherwise stopReason 1 from onScreenRecordFail
            // also only clears loading. Any other value stores the path, sets isClickRecord and
            // calls onBack, and Flutter's later backSuccess reply opens the file.
            override fun onScreenRecordSuccess(file: File) {
                activity?.isRecording = false
                if (!FileManager.isFileExist(file.absolutePath)){
                    lifecycleScope.launch (Dispatchers.Main) {
                        mViewModel.dismissLoading()
                    }
                    return
                }
                XLog.e("录制是否错误停止="+activity?.stopReason)
                // The IO coroutine only branches; all UI work is posted back to Main.
                lifecycleScope.launch (Dispatchers.IO){
                    if (activity?.stopReason == 1) {
                        lifecycleScope.launch (Dispatchers.Main) {
                            mViewModel.dismissLoading()
                        }
                    }else{
                        lifecycleScope.launch (Dispatchers.Main) {
                            XLog.i("压缩成功 onSuccess: " + file.absolutePath)
                            fileNamePath = file.absolutePath
                            isClickRecord = true
                            onBack()
                        }
                    }
                }
            }

            override fun onScreenRecordStart() {
                lifecycleScope.launch (Dispatchers.Main){
                    // Resetting to 0 keeps a later success from being handled like an earlier
                    // failure.
                    activity?.stopReason = 0
                    startRecordMethod()
                }
            }

            override fun onScreenRecordFail() {
                lifecycleScope.launch (Dispatchers.Main){
                    activity?.stopReason = 1
                    mViewModel.dismissLoading()
                    activity?.isRecording = false
                }
            }
        })
        recordBtnListener()
    }

    override fun backCallBack() {
        super.backCallBack()
        isClickRecord = false
        XLog.i("返回时当前拍照模式=="+activity?.currentPhotoCommand)
        // In debug mode, without a socket connection or with BRAIN_MODEL 300, it leaves at once
        // and sends no exit command, so no timeout is armed.
        if (MmkvManager.getPhotoDebug()|| !SocketManager.getInstance().isConnect || SocketManager.getInstance().BRAIN_MODEL == 300){
            activity?.showSuperior()
            return
        }
        if (!compareCurrentGame())return
        exitRecordStatus = true
        mViewModel.sendCommand(activity?.currentPhotoCommand!!,2)
        // Arms the timeout for activity.time milliseconds; the !! throws if time is null.
        delayHandler.sendEmptyMessageDelayed(exitRecordType,activity?.time!!)
    }

    /**
     * 命令返回
     */
    override fun commandBody(receiveData: ReceiveDataBean) {
        super.commandBody(receiveData)
        // The body holds a 4-byte command at offset 0 and a 4-byte index at offset 4; a shorter
        // body yields -1, which matches neither 2 nor 0. Example: command 2 with index 0 cancels
        // the timeout and calls showSuperior, while command 2 with index 5 shows the timeout toast
        // and clears loading.
        if (receiveData.command == activity?.currentPhotoCommand) {
            XLog.e("当前收到的命令指令=" + receiveData.command)
            val body = receiveData.body
            body?.let {
                val command = if (it.size >= 4) ByteUtils.bytesToInt(body, 0) else -1
                val index = if (it.size >= 8) ByteUtils.bytesToInt(body, 4) else -1
                if (command == 2) {
                    XLog.i("结束游戏模式 command ==" + command + "  数据结果" + index)
                    exitRecordStatus = false
                    // Clearing the flag and removing the message both stop the pending timeout
                    // from firing after a reply.
                    delayHandler.removeMessages(exitRecordType)
                    if (index == 0) {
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
     * onActionDown only starts the service; the recording UI starts later in onScreenRecordStart.
     * Auto-stop checks isRecording, so it does nothing after a manual stop or a failure has
     * already cleared it.
     */
    private val shutdownListener = object :CameraShutterButton.OnShutterListener{
        override fun onActionDown(recordType: Int) {
            screenRecordManager?.doServiceStart()
        }

        override fun onStopRecord() {
            XLog.i("手动停止录制")
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            mViewModel.showLoading()
            screenRecordManager?.doMediaRecorderStop()
        }

        override fun onAutoRecordSuccess() {
            XLog.i("自动停止录制")
            if (activity?.isRecording == true){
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
     * The listener is also stored on the activity so the guide handler can detach it and put it
     * back.
     */
    private fun recordBtnListener() {
        activity?.recordShutterButton?.setRecorderType(2)
        activity?.recordShutterButton?.setMaxTime(recordTime)
        activity?.shutterListener = shutdownListener
        activity?.recordShutterButton?.setOnShutterListener(activity?.shutterListener)
    }

    /**
     * Called on Main from onScreenRecordStart once the recorder reports a start.
     */
    internal fun startRecordMethod(){
        activity?.recordShutterButton?.startRecord()
        activity?.showTimeContent()
        activity?.hideShowBack(View.GONE)
        activity?.isRecording = true
    }

    override fun switchLanguage() {

    }

    override fun createObserver() {
    }

    override fun onBackShowStatus(visibility: Int) {
        super.onBackShowStatus(visibility)
        activity?.titleBlack?.visibility = visibility
    }

    override fun saveJump(videoPath: String) {
        super.saveJump(videoPath)
        activity?.baseStartActivity(videoPath)
    }

    /**
     * If the engine, its dartExecutor or its binaryMessenger is null, the channels are not set up,
     * but the listener and display hook below are still registered.
     */
    private fun initMessageFlutter(){
        sendMessage[channelManager?.messageType!!] = channelManager?.plusLoction!!
        IWFlutterEngineManager.getFlutterEngine()?.let {
            val dartExecutor = it.dartExecutor ?: return@let
            val binary = dartExecutor.binaryMessenger ?: return@let
            channelManager?.initBinaryMessage(binary)
            channelManager?.initJsonMessage(binary)
            channelManager?.initMethodChannel(binary)
        }
        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener{
            override fun byteMessageChannel(
                message: ByteBuffer,
                reply: BasicMessageChannel.Reply<ByteBuffer>
            ) {
                // Raw bytes from Flutter are forwarded with argument 1; the reply is not answered.
                CommDataFactory.sendByteBufferCommand(message.array(),1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                // Calls whose arguments are null or not a map are ignored.
                val map  = call.arguments as Map<*,*>? ?:return
                when {
                    TextUtils.equals(call.method,channelManager?.guideMethodName) -> {
                        XLog.i("收到魔法引导命令"+map[channelManager?.guideName])
                        activity?.recordShutterButton?.visibility = View.VISIBLE
                        // Only an explicit true dims the button to 0.6 and detaches the listener
                        // so presses do nothing; any other value restores full alpha and the
                        // listener.
                        if (map[channelManager?.guideName]==true){
                            activity?.recordShutterButton?.alpha = 0.6F
                            activity?.shutterListener = null
                            activity?.recordShutterButton?.setOnShutterListener(null)
                        }else{
                            activity?.recordShutterButton?.alpha = 1F
                            activity?.shutterListener = shutdownListener
                            activity?.recordShutterButton?.setOnShutterListener(activity?.shutterListener)
                        }
                    }
                    TextUtils.equals(call.method,channelManager?.backStateMethodName) -> {
                        // Only an explicit false hides the back control; true, missing or other
                        // values go to flutterExecuteBackState.
                        if(map[channelManager?.backStateName]==false) {
                            onBackShowStatus(View.GONE)
                        }else{
                            activity?.flutterExecuteBackState()
                        }
                    }
                    TextUtils.equals(call.method,channelManager?.backSuccess) -> {
                        // With BRAIN_MODEL 300 or no finished recording, it leaves through
                        // backNext. Otherwise it opens the recorded file, and if that file no
                        // longer exists it returns without clearing loading.
                        if (SocketManager.getInstance().BRAIN_MODEL==300 ||!isClickRecord) {
                            activity?.backNext()
                        } else {
                            if (!FileTricks.isFileExist(fileNamePath))return
                            activity?.baseStartActivity(fileNamePath)
                            isInitLoading = false
                            mViewModel.dismissLoading()
                        }
                    }
                }
            }
        })
        flutterRenderer = IWFlutterEngineManager.getFlutterEngine()?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
    }

    /**
     * On the first displayed Flutter frame it sends jumpOneRoute with routeNameTag mapped to
     * magicRoute; isInitLoading blocks repeats on later displays.
     */
    private val flutterUiDisplayListener = @SuppressLint("SupportAnnotationUsage") object : FlutterUiDisplayListener{
        override fun onFlutterUiDisplayed() {
            XLog.i("是否加载完成"+isInitLoading)
            if (!isInitLoading){
                val map = ArrayMap<String,Any>()
                map[channelManager?.routeNameTag.toString()] = channelManager?.magicRoute.toString()
                channelManager?.sendMethodChannel(channelManager?.jumpOneRoute!!,map)
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {

        }
    }

    override fun onPause() {
        super.onPause()
        XLog.i("停止录制,当前录制状态是"+activity?.isRecording)
        // Acts only if the shutter is still recording when the fragment pauses.
        if (activity?.recordShutterButton?.isRecording == true) {
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            if (SocketManager.getInstance().BRAIN_MODEL != 300) {
                mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)
                // Walks the activity list in the order ActivityUtils returns it and finishes every
                // entry except MainActivity instances, stopping right after it finishes the first
                // InnerWorldActivity.
                val activityList = ActivityUtils.getActivityList()
                for (item in activityList) {
                    if (item !is MainActivity) {
                        ActivityUtils.finishActivity(item)
                        if (item is InnerWorldActivity) {
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends methodName to Flutter, which answers with the backSuccess method handled in
     * initMessageFlutter.
     */
    override fun onBack() {
        super.onBack()
        channelManager?.sendMethodChannel(channelManager?.methodName!!)
    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()
    }

    override fun onDestroy() {
        super.onDestroy()
        screenRecordManager?.stopService()
        // Deletes the contents of the recording file's parent directory when a path is set.
        if (screenFilePath!=null){
            FileManager.delAllFile(screenFilePath?.parent)
        }
        // Drops any pending exit timeout so no toast shows after destruction.
        delayHandler.removeCallbacksAndMessages(null)
        isInitLoading = false
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        activity?.recordCameraView?.clearWaterList()
        channelManager?.destroy()
    }

    /**
     * Runs on the main looper, so the timeout toast and the dismissLoading call happen on the UI
     * thread.
     */
    private val delayHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()){

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The toast fires only when the message is the exit timeout and no reply has cleared
            // exitRecordStatus.
            if (msg.what == exitRecordType && exitRecordStatus){
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }
}
