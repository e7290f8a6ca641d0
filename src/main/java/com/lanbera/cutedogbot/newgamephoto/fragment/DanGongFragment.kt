/*
 * A fragment that lays a Flutter screen over the camera preview of its host PhotoRecordActivity.
 * It passes ML Kit detections of the "loona" label to Flutter as screen-space boxes, and it
 * records the screen. Each detection result flows from the initMlkit listener into the mlKit*
 * fields, and sendMessage then posts them over the JSON channel. Flutter method calls handled in
 * initMessageFlutter lock or unlock the shutter, read or store bullet data, and decide where to go
 * after a recording. Leaving the page sends an exit command over the socket, and delayHandler acts
 * as a timeout that commandBody cancels when the reply arrives. initMessageFlutter dereferences
 * channelManager with !!, so initView (which runs initFlutterFragment) must come before initData.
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
import com.google.gson.reflect.TypeToken
import com.google.mlkit.vision.objects.DetectedObject
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentDangongBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.plusskill.PlusSkillViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseMLKitFragment
import com.lanbera.cutedogbot.newgamephoto.base.ScreenRecordManager
import com.lanbera.cutedogbot.newgamephoto.viewmodel.DanGongViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lanbera.photorecord.widget.video.ui.DrawText
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer

class DanGongFragment : BaseMLKitFragment<FragmentDangongBinding, PlusSkillViewModel>() {
    /**
     * Set in initView by casting fragmentContext, so any other host type makes that cast throw.
     */
    internal var activity: PhotoRecordActivity? = null
    private var screenRecordManager: ScreenRecordManager? = null
    /**
     * Passed to the shutter button as its maximum recording time in recordBtnListener.
     */
    private var recordTime = 120000

    private var channelManager: FlutterMessageChannelManager? = null
    /**
     * The same map instance is sent every time: initMessageFlutter fills the messageType key once,
     * and sendMessage replaces the "data" key on each call.
     */
    private val sendMessage: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Reused across sends and stored under the "data" key of sendMessage, so each send carries the
     * latest four coordinates.
     */
    private val locationMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Filled by Flutter's updateBullets call; if still non-null in onDestroy, it is posted through
     * DanGongViewModel.
     */
    var updateBulletData: MutableList<Any?>? = null
    private var screenFilePath: File? = null
    var danGongViewModel: DanGongViewModel? = null


    /**
     * True once an empty result has been sent, so a run of empty frames produces one message; it
     * goes back to false when "loona" is detected.
     */
    private var isOldEmpty = false

    /**
     * Box edges in screen pixels; all four are zero when nothing is detected.
     */
    private var mlKitLeft = 0
    private var mlKitRight = 0
    private var mlKitTop = 0
    private var mlKitBottom = 0

    private var flutterRenderer: FlutterRenderer? = null


    /**
     * Guards the one-time route jump sent on the first Flutter frame; cleared after backSuccess
     * opens a recording and in onDestroy.
     */
    private var isInitLoading = false
    private var exitRecordStatus = false// 等待退出游戏的响应，超时后提示
    /**
     * Used as the Message.what of the exit timeout on delayHandler; commandBody removes messages
     * with the same value.
     */
    private var exitRecordType = 2

    /**
     * True only after a recording file was produced; the backSuccess branch then opens that file
     * instead of calling backNext, and backCallBack clears it.
     */
    internal var isClickRecord = false
    internal var fileNamePath = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_dangong
    }

    override fun initView() {
        // Assigned before super.initView() and before samePlace and initFlutterFragment, which
        // read it.
        activity = fragmentContext as PhotoRecordActivity
        super.initView()
        samePlace()
        // In photo debug mode, the two debug views are shown and the camera view's water list is
        // cleared.
        if (MmkvManager.getPhotoDebug()) {
            mDataBinding.tvsBitmap.visibility = View.VISIBLE
            mDataBinding.tvsBitmap2.visibility = View.VISIBLE
            activity?.recordCameraView?.clearWaterList()
        }
        initFlutterFragment()
        // initData and initClick reach this manager only through safe calls.
        screenRecordManager = ScreenRecordManager(this)
        screenRecordManager?.initView()
        initMlkit()

        activity?.initOs()
    }

    private fun initFlutterFragment() {
        activity?.initFlutterFragment()
        // flutterFragment!! throws if the activity has not created it; channelManager is created
        // only after the transaction is queued.
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, activity?.flutterFragment!!).commit()
        channelManager = FlutterMessageChannelManager()
    }

    private fun initMlkit() {
        this.mkLitOnSuccessListener = (object : BaseMLKitFragment.MkLitOnSuccessListener {

            // Empty or null results clear the box. Otherwise objects and labels are scanned in
            // order, and the first "loona" label above 0.4 confidence is scaled, sent, and ends
            // the call. Any other label calls mlKitEmpty, whose message goes out only once per
            // empty run.
            override fun onSuccess(detectedObjects: MutableList<DetectedObject>?, previewHeight: Int?, previewWidth: Int?) {

                if (detectedObjects == null || detectedObjects.isEmpty()) {
                    mlKitEmpty()
                    return
                }

                for (detectedObject in detectedObjects) {
                    // 处理检测到的每个对象
                    if (detectedObject.labels == null || detectedObject.labels.isEmpty()) {
                        mlKitEmpty()
                        continue
                    }

                    val boundingBox = detectedObject.boundingBox
                    for (label in detectedObject.labels) {
                        val labelName = label.text
                        val confidence = label.confidence


                        // Width and height scale separately. For example, a preview 480 wide on a
                        // 1080-wide screen gives widthScale 2.25, so a box left of 100 becomes
                        // 225.
                        if (TextUtils.equals(labelName, "loona") && confidence > 0.4f) {
                            isOldEmpty = false // 当前检测到有数据了
                            // 将检测框坐标按预览尺寸换算到屏幕尺寸
                            var widthScale = 1f
                            var heightScale = 1f
                            // A null or zero preview size keeps the scale at 1 instead of dividing
                            // by zero and getting an infinite scale.
                            if (previewWidth != null && previewWidth != 0) {
                                widthScale = ViewLayoutUtils.getWidth().toFloat() / previewWidth
                            }
                            if (previewHeight != null && previewHeight != 0) {
                                heightScale = ViewLayoutUtils.getHeight().toFloat() / previewHeight
                            }
                            mlKitLeft = (boundingBox.left * widthScale).toInt()
                            mlKitTop = (boundingBox.top * heightScale).toInt()
                            mlKitRight = (boundingBox.right * widthScale).toInt()
                            mlKitBottom = (boundingBox.bottom * heightScale).toInt()
                            // Returning here means only the first matching label of the first
                            // matching object is reported for this frame.
                            sendMessage()
                            return
                        } else {
                            mlKitEmpty()
                        }
                    }
                }
            }
        })
    }

    private fun mlKitEmpty() {
        // 清空坐标，只在第一次为空时发送
        mlKitLeft = 0
        mlKitTop = 0
        mlKitRight = 0
        mlKitBottom = 0
        // The coordinates are zeroed before this check, so the one message that does go out
        // reports 0 for every edge.
        if (isOldEmpty) {
            return
        }
        sendMessage()
        isOldEmpty = true
    }

    /**
     * Stays null until initView assigns activity.
     */
    override fun getCameraView(): CameraView? = activity?.recordCameraView

    private fun samePlace() {
        activity?.jumpType = 2
        activity?.showHideBack(View.VISIBLE)
    }

    override fun initData() {
        // The notification engine is set first; then the Flutter channels and listener are wired.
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
        setShutterBtnListener()
        screenRecordManager?.setScreenListener(object : ScreenRecordManager.ScreenRecordListener {
            override fun onScreenRecordSuccess(file: File) {
                // Set on the recording's completion callback, whatever follows.
                activity?.isRecording=false
                // isRecording is already cleared, so a missing file closes the loading dialog and
                // ends the flow here.
                if (!FileManager.isFileExist(file.absolutePath)) {
                    // 存在录制成功回调完成，但是文件存在缺失情况
                    lifecycleScope.launch(Dispatchers.Main) {
                        mViewModel.dismissLoading()
                    }
                    return
                }
                XLog.i("录制是否错误停止=" + activity?.stopReason)
                // The IO coroutine only reads stopReason; all UI work is switched back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    // stopReason is set to 1 by onScreenRecordFail and reset to 0 by
                    // onScreenRecordStart; when it is 1, the file is ignored and only the loading
                    // dialog closes.
                    if (activity?.stopReason == 1) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            mViewModel.dismissLoading()
                        }
                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            XLog.i("压缩成功 onSuccess: " + file.absolutePath)
                            // Both fields are set before onBack, so the backSuccess branch in
                            // initMessageFlutter finds the file path and opens it.
                            fileNamePath = file.absolutePath
                            isClickRecord = true
                            onBack()
                        }
                    }
                }
            }

            // Recording UI starts only once the service reports start, not on the shutter press
            // itself.
            override fun onScreenRecordStart() {
                lifecycleScope.launch(Dispatchers.Main) {
                    activity?.stopReason = 0
                    startRecordMethod()
                }
            }

            override fun onScreenRecordFail() {
                lifecycleScope.launch(Dispatchers.Main) {
                    activity?.stopReason = 1
                    mViewModel.dismissLoading()
                    activity?.isRecording=false
                }
            }
        })
        recordBtnListener()
    }

    /**
     * Outside debug mode, with the socket connected and BRAIN_MODEL other than 300, an exit
     * command is sent and a timeout is armed, but only if compareCurrentGame() passes; otherwise
     * the method returns and the page stays. In every other case showSuperior runs directly.
     */
    override fun backCallBack() {
        super.backCallBack()
        isClickRecord = false
        XLog.i("返回时当前拍照模式==" + activity?.currentPhotoCommand)
        if (!MmkvManager.getPhotoDebug() && SocketManager.getInstance().isConnect && SocketManager.getInstance().BRAIN_MODEL != 300) {
            if (!compareCurrentGame()) {
                return
            }
            exitRecordStatus = true // 监听消息
            // activity!! throws if the fragment has lost its host.
            mViewModel.sendCommand(activity!!.currentPhotoCommand, 2)
            // The timeout shows a toast only if exitRecordStatus is still true, i.e. commandBody
            // has not yet seen the reply.
            delayHandler.sendEmptyMessageDelayed(exitRecordType, activity!!.time)
        } else {
            activity?.showSuperior()
        }
    }

    override fun commandBody(receiveData: ReceiveDataBean) {
        super.commandBody(receiveData)
        if (activity == null) {
            return
        }

        // Only replies to the current photo command are handled; the body is read as two ints,
        // bytes 0–3 as the command and bytes 4–7 as the data.
        if (receiveData.command == activity!!.currentPhotoCommand) {
            XLog.i("当前收到的命令指令=" + receiveData.command)
            val body = receiveData.body ?: return

            // Bodies shorter than 4 or 8 bytes leave -1, which matches no branch below. For
            // example, an 8-byte body holding command 2 and data 0 leads to showSuperior.
            var command = -1
            var data = -1
            if (body.size >= 4) {
                command = ByteUtils.bytesToInt(body, 0) // 返回命令
            }
            if (body.size >= 8) {
                data = ByteUtils.bytesToInt(body, 4) // 具体数据 (0成功 其他失败)
            }



            when (command) {
                2 -> {
                    XLog.i("结束游戏模式 command ==" + command + "  数据结果" + data)
                    exitRecordStatus = false
                    // The reply arrived, so the pending timeout is cancelled and cannot show a
                    // second toast.
                    delayHandler.removeMessages(exitRecordType)
                    // 0 成功 表示可以退出当前页面
                    if (data == 0) {
                        activity?.showSuperior()
                    } else {
                        mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
            }
        }
    }


    /**
     * Bound to the main looper, so timeouts run on the UI thread; onDestroy drops every pending
     * message.
     */
    private val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                exitRecordType -> {
                    if (exitRecordStatus) {
                        mViewModel.dismissLoading()
                        // 超时未收到退出响应时提示
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
            }
        }
    }

    private fun recordBtnListener() {
        // Configures the shutter type and the recordTime limit; the actual callbacks come from
        // setShutterBtnListener.
        activity?.recordShutterButton?.setRecorderType(2)
        activity?.recordShutterButton?.setMaxTime(recordTime)
    }

    /**
     * The single listener instance that setShutterBtnListener reinstalls after the Flutter layer
     * or guide removed it.
     */
    private val shutdownListener: CameraShutterButton.OnShutterListener = object : CameraShutterButton.OnShutterListener {
        override fun onActionDown(recordType: Int) {
            // A press only starts the recording service; onScreenRecordStart later calls
            // startRecordMethod.
            screenRecordManager?.doServiceStart()
        }

        // A manual stop always stops the button and the recorder and shows loading; the result
        // arrives in onScreenRecordSuccess or onScreenRecordFail.
        override fun onStopRecord() {
            XLog.i("手动录制停止")
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            mViewModel.showLoading()
            screenRecordManager?.doMediaRecorderStop()
        }

        override fun onAutoRecordSuccess() {
            XLog.i("自动停止录制")
            // An automatic stop acts only while activity.isRecording is true, which
            // startRecordMethod sets and the success and fail callbacks clear.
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
     * Runs on Main from onScreenRecordStart; setting isRecording here is what lets
     * onAutoRecordSuccess act.
     */
    internal fun startRecordMethod() {
        activity?.recordShutterButton?.startRecord()
        activity?.showTimeContent()
        activity?.hideShowBack(View.GONE)
        activity?.isRecording=true
    }


    override fun onBackShowStatus(isVisible: Int) {
        super.onBackShowStatus(isVisible)
        activity?.titleBlack?.visibility = isVisible
    }

    override fun saveJump(videofile: String) {
        super.saveJump(videofile)
        activity?.baseStartActivity(videofile)
    }

    /**
     * 初始化与Flutter的通信通道
     * 1.json通道发送坐标信息
     * 2.字节通道转发字节数据
     * 3.方法通道处理页面交互
     */
    private fun initMessageFlutter() {
        // channelManager!! throws if initFlutterFragment has not run yet.
        sendMessage[channelManager!!.messageType] = channelManager!!.plusLoction
        val flutterEngine: FlutterEngine? = IWFlutterEngineManager.getFlutterEngine()
        // With no engine or messenger, none of the three channels is set up, although the listener
        // below is still registered.
        flutterEngine?.dartExecutor?.binaryMessenger?.also { messager: BinaryMessenger? ->
            channelManager?.initBinaryMessage(messager!!)
            channelManager?.initJsonMessage(messager!!)
            channelManager?.initMethodChannel(messager!!)
        }

        channelManager?.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                // Bytes from Flutter are passed on unchanged through CommDataFactory, with 1 as
                // the second argument.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                XLog.i("messageChannel==" + call.method + "    call.arguments==" + call.arguments)
                if (TextUtils.equals(call.method, channelManager?.backSuccess)) {
                    // When BRAIN_MODEL is not 300 and a recording finished, the file is opened and
                    // loading closes; if the file is gone, the call returns with loading still
                    // shown. Otherwise backNext runs.
                    if (SocketManager.getInstance().BRAIN_MODEL != 300 && isClickRecord) {
                        if (!FileTricks.isFileExist(fileNamePath)) {
                            return
                        }
                        activity?.baseStartActivity(fileNamePath)
                        isInitLoading = false
                        mViewModel.dismissLoading()
                    } else {
                        activity?.backNext()
                    }
                } else if (TextUtils.equals(call.method, channelManager?.getBullets)) {
                    // Reads the stored JSON from MMKV; an empty string or a null parse result
                    // becomes an empty list, which is sent back under the same method name.
                    var dataList: MutableList<Any>? = null
                    val dangongData = MmkvManager.getDanGongStatusData()
                    if (!TextUtils.isEmpty(dangongData)) {
                        dataList = JsonTricks.jsonToList(
                            dangongData,
                            object : TypeToken<List<Any?>?>() {}.type
                        )
                    }
                    if (dataList == null) {
                        dataList = ArrayList()
                    }
                    XLog.i("dangongData==" + dangongData + "    dataList==" + dataList)
                    channelManager?.let { channel ->
                        channel.sendMethodChannel(
                            channelManager!!.getBullets,
                            dataList
                        )
                    }

                } else if (call.method == channelManager?.updateBullets) {
                    // Calls with null arguments are ignored; the "data" list is kept until
                    // onDestroy posts it.
                    val arguments = call.arguments as Map<String, Any>? ?: return
                    updateBulletData = arguments["data"] as MutableList<Any?>?
                    XLog.i("updateBulletData==" + updateBulletData)
                } else if (call.method == channelManager?.flutterSetLayer) {
                    val arguments = call.arguments as Map<String?, Any>? ?: return
                    // Only an explicit true locks the UI, so a missing "show" key restores it.
                    // Locking dims the shutter and title to 0.4, disables the title, and removes
                    // the shutter listener from both the activity and the button.
                    if (arguments["show"] == true) {
                        activity?.recordShutterButton?.alpha = 0.4f
                        activity?.titleBlack?.alpha = 0.4f
                        activity?.titleBlack?.isEnabled = false
                        activity?.shutterListener = null
                        activity?.recordShutterButton?.setOnShutterListener(null)
                    } else {
                        activity?.recordShutterButton?.alpha = 1.0f
                        activity?.titleBlack?.alpha = 1.0f
                        activity?.titleBlack?.isEnabled = true
                        setShutterBtnListener()
                    }
                } else if (TextUtils.equals(call.method, channelManager?.guideMethodName)) {
                    // The shutter is made visible either way; a true guide flag dims it to 0.6 and
                    // detaches its listener, and the title is not touched.
                    val arguments = call.arguments as Map<String?, Any>? ?: return
                    activity?.recordShutterButton?.visibility = View.VISIBLE
                    if (arguments[channelManager?.guideName] == true) {
                        activity?.recordShutterButton?.alpha = 0.6f
                        activity?.shutterListener = null
                        activity?.recordShutterButton?.setOnShutterListener(null)
                    } else {
                        activity?.recordShutterButton?.alpha = 1.0f
                        setShutterBtnListener()
                    }
                }
            }
        })
        val mFlutterEngine: FlutterEngine? = IWFlutterEngineManager.getFlutterEngine()
        // The renderer is kept so that onDestroy can remove the same listener.
        flutterRenderer = mFlutterEngine?.renderer
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)
    }

    /**
     * 设置快门监听事件
     */
    private fun setShutterBtnListener() {
        // The listener is stored on both the activity and the button, matching the two places the
        // lock branches clear.
        activity?.shutterListener = shutdownListener
        activity?.recordShutterButton?.setOnShutterListener(activity?.shutterListener)
    }

    private val flutterUiDisplayListener: FlutterUiDisplayListener = object : FlutterUiDisplayListener {

        // The first displayed frame sends jumpOneRoute with the route map; isInitLoading then
        // blocks resending until it is cleared.
        override fun onFlutterUiDisplayed() {
            if (!isInitLoading) {
                XLog.i("是否加载完成$isInitLoading")
                val initLoading: MutableMap<String?, Any?> = ArrayMap()
                initLoading[channelManager?.routeNameTag] = channelManager?.dangongRoute
                channelManager?.let { it -> it.sendMethodChannel(channelManager?.jumpOneRoute!!,initLoading) }
                isInitLoading = true
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {

        }
    }

    /**
     * Writes the current edges into the shared locationMap and sends the whole map, including the
     * messageType key set in initMessageFlutter.
     */
    private fun sendMessage() {
        locationMap["top"] = mlKitTop
        locationMap["left"] = mlKitLeft
        locationMap["right"] = mlKitRight
        locationMap["bottom"] = mlKitBottom
        sendMessage["data"] = locationMap
        channelManager?.sendJsonMessage(sendMessage)
    }

    override fun onPause() {
        super.onPause()
        XLog.i("停止录制,当前录制状态是" + activity?.isRecording)
        // Only an active recording is cancelled; with BRAIN_MODEL other than 300, the exit command
        // is also sent and activities are closed.
        if (activity?.recordShutterButton?.isRecording() == true) {// 取消当前正在进行的录制
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            if (SocketManager.getInstance().BRAIN_MODEL != 300) {
                mViewModel.sendCommand(activity!!.currentPhotoCommand, 2)
                // Inside this loop, activity is the loop variable rather than the field.
                // MainActivity is skipped, and the loop stops right after finishing an
                // InnerWorldActivity.
                for (activity in ActivityUtils.getActivityList()) {
                    if (activity is MainActivity) {
                        continue
                    }
                    ActivityUtils.finishActivity(activity)
                    if (activity is InnerWorldActivity) {
                        break
                    }
                }
            }
        }
    }


    override fun onBack() {
        super.onBack()
        // After a successful recording this runs with fileNamePath and isClickRecord already set;
        // the backSuccess branch in initMessageFlutter reads both.
        channelManager?.sendMethodChannel(channelManager!!.methodName)
    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleanup order: stop the recorder service, drop the pending timeout, reset the loading
        // flag, detach the renderer listener and clear the water list, before posting bullets and
        // destroying the channels.
        screenRecordManager?.stopService()
        if (screenFilePath != null) {
            FileManager.delAllFile(screenFilePath!!.parent)
        }
        delayHandler.removeCallbacksAndMessages(null)
        isInitLoading=false
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        activity?.recordCameraView?.clearWaterList()
        if (updateBulletData != null) {
            // The view model is created here on demand if nothing assigned it, so bullet data from
            // Flutter is still posted.
            if (danGongViewModel == null) {
                danGongViewModel = DanGongViewModel()
            }
            danGongViewModel!!.postUpdGameStaus(updateBulletData!!)
        }
        channelManager?.destroy()
    }

    override fun createObserver() {

    }

    override fun switchLanguage() {

    }
}
