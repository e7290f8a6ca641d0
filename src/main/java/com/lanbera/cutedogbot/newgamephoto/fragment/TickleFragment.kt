/*
 * Records the screen while a Flutter overlay, drawn over the camera preview, receives the position
 * of a detected object. ML Kit results are scaled to screen pixels and sent to Flutter as a JSON
 * map through FlutterMessageChannelManager. A run of empty results is sent only once, until a
 * match is found again. The shutter listener starts ScreenRecordManager, whose callbacks start the
 * shutter timer, clear the loading state, or store the finished file and ask Flutter to go back;
 * Flutter's backSuccess reply then opens that file. Leaving sends an exit command through the view
 * model, and delayHandler shows a timeout unless commandBody gets the exit reply first.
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
import com.google.mlkit.vision.objects.DetectedObject
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentPlusskillBinding
import com.lanbera.cutedogbot.flutter.FlutterMessageChannelManager
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.game.innerworld.InnerWorldActivity
import com.lanbera.cutedogbot.gamephoto.plusskill.PlusSkillViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseMLKitFragment
import com.lanbera.cutedogbot.newgamephoto.base.ScreenRecordManager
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
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer

class TickleFragment : BaseMLKitFragment<FragmentPlusskillBinding, PlusSkillViewModel>() {
    var activity: PhotoRecordActivity? = null
    var isClickRecord = false
    /**
     * Set when backCallBack sends the exit command and cleared when commandBody receives the exit
     * reply; delayHandler reports a timeout only while this is still true.
     */
    private var exitRecordStatus = false
    /**
     * What-code of delayHandler's timeout message, used both to post it and to cancel it.
     */
    private val exitRecordType = 2
    /**
     * True once an empty box has been sent to Flutter, so later empty frames send nothing until a
     * match clears it.
     */
    private var isOldEmpty = false
    /**
     * Longest recording in milliseconds, given to the shutter button: 1000 * 120 = 120000, which
     * is two minutes.
     */
    private var recordTime = 1000 * 120
    /**
     * Outgoing JSON payload; initMessageFlutter writes the message-type entry once, and each
     * sendMessage call replaces only its "data" entry.
     */
    private var sendMessage: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Reused on every send; the four keys top, left, right and bottom are overwritten each time
     * rather than rebuilt.
     */
    private var locationMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Lets onFlutterUiDisplayed send the route jump only once; it is reset after a recorded file
     * is opened and in onDestroy, so the next display sends the jump again.
     */
    private var isInitLoading = false
    private var screenRecordManager: ScreenRecordManager? = null
    /**
     * Last matched bounding box in screen pixels; mlKitEmpty sets all four to zero.
     */
    private var mlKitLeft = 0
    private var mlKitTop = 0
    private var mlKitRight = 0
    private var mlKitBottom = 0
    private var channelManager: FlutterMessageChannelManager? = null
    private var screenFilePath: File? = null
    var fileNamePath = ""
    private var flutterRenderer: FlutterRenderer? = null
    override fun switchLanguage() {
    }

    /**
     * 快门监听
     */
    private val shutdownListener: CameraShutterButton.OnShutterListener =
        object : CameraShutterButton.OnShutterListener {
            // Pressing the shutter only starts the recording service; the button timer starts
            // later, in onScreenRecordStart, once ScreenRecordManager reports that recording has
            // begun.
            override fun onActionDown(recordType: Int) {
                screenRecordManager?.doServiceStart()
            }

            override fun recordTimeChange(secondMillTime: Int) {
                activity?.showProgressTime(secondMillTime)
            }

            // Shows loading until onScreenRecordSuccess or onScreenRecordFail dismisses it.
            override fun onStopRecord() {
                XLog.i("手动录制停止")
                activity?.recordShutterButton?.stopRecord()
                activity?.hideTimeContent()
                mViewModel.showLoading()
                screenRecordManager?.doMediaRecorderStop()
            }

            override fun onAutoRecordSuccess() {
                XLog.i("自动停止录制")
                // Only stops when the activity still marks a recording in progress, so an
                // automatic stop after another stop does not stop the recorder a second time.
                if (activity?.isRecording == true) {
                    activity?.recordShutterButton?.stopRecord()
                    activity?.hideTimeContent()
                    mViewModel.showLoading()
                    screenRecordManager?.doMediaRecorderStop()
                }

            }
        }

    private val flutterUiDisplayListener: FlutterUiDisplayListener =
        object : FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                //首次显示时跳转到对应的 Flutter 路由
                if (!isInitLoading) {
                    XLog.i("是否加载完成$isInitLoading")
                    val map: MutableMap<String?, Any?> = ArrayMap()
                    map[channelManager?.routeNameTag] = channelManager?.featherRoute
                    if (channelManager != null) {
                        channelManager?.sendMethodChannel(
                            channelManager!!.jumpOneRoute!!,
                            map
                        )
                    }
                    //标识已加载完成
                    isInitLoading = true
                }
            }

            override fun onFlutterUiNoLongerDisplayed() {}
        }

    /**
     * Runs on the main looper; when the timeout fires and the exit reply has still not arrived, it
     * dismisses loading and shows the TCP timeout text.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == exitRecordType && exitRecordStatus) {
                mViewModel.dismissLoading()
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
        }
    }

    override fun initView() {
        // The host must be a PhotoRecordActivity, or this cast throws; activity is set before
        // super.initView runs.
        activity = fragmentContext as PhotoRecordActivity
        super.initView()
        samePlace()
        if (MmkvManager.photoDebug) {
            mDataBinding.tvsBitmap.visibility = View.VISIBLE
            mDataBinding.tvsBitmap2.visibility = View.VISIBLE
            activity?.recordCameraView?.clearWaterList()

        }
        // The Flutter fragment and channelManager must exist before initData calls
        // initMessageFlutter, which dereferences channelManager with !!.
        initFlutterFragment()
        screenRecordManager = ScreenRecordManager(this)
        screenRecordManager?.initView()
        //引导页方法
        if (MmkvManager.tickleGuide) {
            mDataBinding.gpGuide.visibility = View.GONE
            activity?.recordShutterButton?.isEnabled = true
            activity?.shutterListener = shutdownListener
            activity?.recordShutterButton?.setOnShutterListener(shutdownListener)
        } else {
            mDataBinding.gpGuide.visibility = View.VISIBLE
            activity?.recordShutterButton?.alpha = 0.6f
            activity?.recordShutterButton?.setOnShutterListener(null)
        }
        initMlkit()
        activity?.initOs()
    }

    /**
     * The activity builds the Flutter fragment, which is then placed in fragment_container through
     * the child fragment manager; flutterFragment must be non-null after
     * activity.initFlutterFragment or the !! throws.
     */
    private fun initFlutterFragment() {
        val fragmentManager = childFragmentManager
        //设置flutter参数
        activity?.initFlutterFragment()
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            activity?.flutterFragment!!
        ).commit()
        channelManager = FlutterMessageChannelManager()
    }

    private fun initMlkit() {
        mkLitOnSuccessListener = (object : BaseMLKitFragment.MkLitOnSuccessListener {
            override fun onSuccess(
                detectedObjects: MutableList<DetectedObject>?,
                height: Int?,
                width: Int?
            ) {
                //等于空说明没有匹配到任何物体
                if (detectedObjects == null || detectedObjects.isEmpty()) {
                    mlKitEmpty()
                } else {
                    for (detectedObject in detectedObjects) {
                        if (detectedObject?.labels == null || detectedObject.labels!!.isEmpty()) {
                            mlKitEmpty()
                        } else {
                            val boundingBox = detectedObject.boundingBox
                            for (label in detectedObject.labels!!) {
                                val text = label?.text
                                val confidence: Float = label?.confidence!!
                                if (TextUtils.equals(text, "loona") && confidence > 0.4f) {
                                    isOldEmpty = false
                                    //宽高占比
                                    var widthScale = 1f
                                    if (width != null && width != 0) {
                                        widthScale = ViewLayoutUtils.getWidth().toFloat() / width
                                    }
                                    var heightScale = 1f
                                    if (height != null && height != 0) {
                                        heightScale = ViewLayoutUtils.getHeight().toFloat() / height
                                    }
                                    mlKitLeft = (boundingBox.left * widthScale).toInt()
                                    mlKitTop = (boundingBox.top * heightScale).toInt()
                                    mlKitRight = (boundingBox.right * widthScale).toInt()
                                    mlKitBottom = (boundingBox.bottom * heightScale).toInt()
                                    sendMessage()
                                    return
                                } else {
                                    mlKitEmpty()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Zeroes the box and sends it only if the last send was not already empty; the flag is set
     * after sending, so the first empty frame after a match still reaches Flutter.
     */
    private fun mlKitEmpty() {
        mlKitLeft = 0
        mlKitTop = 0
        mlKitRight = 0
        mlKitBottom = 0
        if (isOldEmpty) {
            return
        }
        sendMessage()

        isOldEmpty = true
    }

    override fun getCameraView(): CameraView? {
        return activity?.recordCameraView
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
        // Debug controls, which initView makes visible only when MmkvManager.photoDebug is set.
        mDataBinding.tvsBitmap2.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                activity?.recordCameraView?.setStopFirstOs()
            }
        })
        mDataBinding.tvsBitmap.setOnClickListener {
            activity?.mDatabinding?.tvInnerOs?.text = DrawText.getIndexData()
            activity?.showOsContents()
        }
        // Each UI change is launched on Dispatchers.Main in lifecycleScope, so it runs on the main
        // thread and is tied to the fragment's lifecycle.
        screenRecordManager?.setScreenListener(object : ScreenRecordManager.ScreenRecordListener {
            /**
             * 开始录制
             */
            override fun onScreenRecordStart() {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Resets the error flag, so a failure in an earlier recording does not cause
                    // the next successful file to be dropped.
                    activity?.stopReason = 0
                    startRecordMethod()
                }

            }

            /**
             * 录制出错
             */
            override fun onScreenRecordFail() {
                lifecycleScope.launch(Dispatchers.Main) {
                    //0 正常录制结束，1录制错误
                    activity?.stopReason = 1
                    mViewModel.dismissLoading()
                    activity?.isRecording = false
                }
            }

            /**
             * 录制成功
             */
            override fun onScreenRecordSuccess(file: File) {
                //拍摄结束
                activity?.isRecording = false
                if (!FileManager.isFileExist(file.absolutePath)){
                    lifecycleScope.launch(Dispatchers.Main) {
                        mViewModel.dismissLoading()
                    }
                    return
                }
                XLog.i("录制是否错误停止=" + activity?.stopReason)
                lifecycleScope.launch(Dispatchers.IO) {
                    // A success that arrives after onScreenRecordFail has set stopReason to 1 is
                    // discarded, and its path is not kept.
                    if (activity?.stopReason == 1) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            mViewModel.dismissLoading()
                        }
                        return@launch
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        XLog.i("压缩成功 onSuccess: " + file.absolutePath)
                        // Storing the path and setting isClickRecord makes Flutter's backSuccess
                        // reply open this file instead of just going back; onBack sends the
                        // Flutter back method that triggers that reply.
                        fileNamePath = file.absolutePath
                        isClickRecord = true
                        onBack()
                    }
                }
            }
        })
        // Dismissing the guide saves the flag, so initView skips the guide next time, and restores
        // full alpha and the shutter listener.
        mDataBinding.vwGuide.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //拍摄引导
                MmkvManager.tickleGuide = true
                mDataBinding.gpGuide.visibility = View.GONE
                activity?.recordShutterButton?.alpha = 1f
                activity?.shutterListener = shutdownListener
                activity?.recordShutterButton?.setOnShutterListener(shutdownListener)
            }
        })
        recordBtnListener()
    }

    override fun backCallBack() {
        super.backCallBack()
        isClickRecord = false
        XLog.i("返回时当前拍照模式==" + activity?.currentPhotoCommand)
        // In debug mode, without a socket connection, or when BRAIN_MODEL is 300, the page is left
        // at once through showSuperior; otherwise leaving waits for the robot's exit reply in
        // commandBody.
        if (MmkvManager.photoDebug || !SocketManager.getInstance().isConnect || SocketManager.getInstance().BRAIN_MODEL == 300) {
            activity?.showSuperior()
            return
        }
        //不在本次游戏模式时不再发送退出指令
        if (!this.compareCurrentGame()) {
            return
        }
        // Arms the timeout for activity.time milliseconds, which must be non-null; commandBody
        // cancels it when the reply arrives.
        exitRecordStatus = true
        mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)
        delayHandler.sendEmptyMessageDelayed(exitRecordType, activity?.time!!)
    }


    override fun commandBody(receiveData: ReceiveDataBean) {
        super.commandBody(receiveData)
        // Only replies whose command equals currentPhotoCommand are handled.
        if (activity != null && receiveData.command == activity!!.currentPhotoCommand) {
            XLog.e("当前收到的命令指令=" + receiveData.command)
            val body = receiveData.body
            var command = -1
            if (body != null) {
                var commands = -1
                // The body holds two ints, at offsets 0 and 4, and each stays -1 if the body is
                // too short; for an 8-byte body whose first int is 2 and second is 0, the timeout
                // is cancelled and showSuperior runs, and any other second value shows the timeout
                // toast.
                if (body.size >= 4) {
                    commands = ByteUtils.bytesToInt(body, 0)
                }
                if (body.size >= 8) {
                    command = ByteUtils.bytesToInt(body, 4)
                }
                //退出游戏模式
                if (commands == 2) {
                    XLog.i("结束游戏模式 command ==$commands  数据结果$command")
                    exitRecordStatus = false
                    delayHandler.removeMessages(exitRecordType)
                    if (command == 0) {
                        activity?.showSuperior()
                    } else {
                        mViewModel.dismissLoading()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
            }
        }
    }

    //录制动作
    private fun recordBtnListener() {
        // Sets recorder type 2 and the 120-second cap on the activity's shutter button.
        activity?.recordShutterButton?.setRecorderType(2)
        activity?.recordShutterButton?.maxTime = recordTime
    }

    /**
     * 开始录制
     */
    fun startRecordMethod() {
        activity?.recordShutterButton?.startRecord()
        activity?.showTimeContent()
        activity?.hideShowBack(View.GONE)
        activity?.isRecording = true
    }

    override fun onBackShowStatus(visible: Int) {
        super.onBackShowStatus(visible)
        activity?.titleBlack?.visibility = visible
    }

    override fun saveJump(fileNameParth: String) {
        super.saveJump(fileNameParth)
        activity?.baseStartActivity(fileNameParth)
    }

    private fun initMessageFlutter() {
        // The !! calls need channelManager, which initFlutterFragment creates; the channels bind
        // to the shared engine's messenger and are skipped when no engine exists.
        sendMessage[channelManager?.messageType!!] = channelManager?.plusLoction!!
        IWFlutterEngineManager.getFlutterEngine()?.dartExecutor?.binaryMessenger?.let {
            channelManager?.initBinaryMessage(it)
            channelManager?.initJsonMessage(it)
            channelManager?.initMethodChannel(it)

        }
        channelManager?.setChannelListener(object :
            FlutterMessageChannelManager.MessageChannelListener {
            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                // Bytes from Flutter are forwarded through CommDataFactory.sendByteBufferCommand
                // with 1 as the second argument; the reply is not used.
                CommDataFactory.sendByteBufferCommand(message.array(), 1)
            }

            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                // On backSuccess, BRAIN_MODEL 300 or no finished recording goes back; otherwise
                // the saved file is opened only if it exists, and isInitLoading is reset so a
                // later display sends the route jump again.
                if (TextUtils.equals(call.method, channelManager?.backSuccess)) {
                    if (SocketManager.getInstance().BRAIN_MODEL == 300 || !isClickRecord) {
                        activity?.backNext()
                    } else {
                        if (!FileTricks.isFileExist(fileNamePath)) return
                        activity?.baseStartActivity(fileNamePath)
                        //重置参数
                        isInitLoading = false
                        mViewModel.dismissLoading()
                    }
                }
            }
        })
        // Kept in a field so onDestroy can remove the same listener from the shared renderer.
        flutterRenderer = IWFlutterEngineManager.getFlutterEngine()?.getRenderer()

        //监听UI 布局
        flutterRenderer?.addIsDisplayingFlutterUiListener(flutterUiDisplayListener)

    }


    /**
     * The payload holds the message-type entry plus "data" mapped to the four box values; because
     * both maps are reused, each send carries the latest values.
     */
    private fun sendMessage() {
        locationMap.put("top", mlKitTop)
        locationMap.put("left", mlKitLeft)
        locationMap.put("right", mlKitRight)
        locationMap.put("bottom", mlKitBottom)
        sendMessage["data"] = locationMap
        channelManager?.sendJsonMessage(sendMessage)
    }


    override fun onPause() {
        super.onPause()
        XLog.i("停止录制,当前录制状态是" + activity?.isRecording)
        val isRecording = activity?.recordShutterButton?.isRecording ?: false
        // Leaving the foreground while recording stops the shutter; unless BRAIN_MODEL is 300, it
        // also sends exit command 2 without arming the timeout, then closes activities.
        if (isRecording) {
            activity?.recordShutterButton?.stopRecord()
            activity?.hideTimeContent()
            if (SocketManager.getInstance().BRAIN_MODEL != 300) {
                mViewModel.sendCommand(activity?.currentPhotoCommand!!, 2)

                //退回到首页
                val activityList = ActivityUtils.getActivityList()
                // Walks ActivityUtils' list in its order, skips MainActivity entries, finishes
                // every other one, and stops after finishing an InnerWorldActivity.
                for (i in activityList.indices) {
                    if (activityList[i] !is MainActivity) {
                        ActivityUtils.finishActivity(activityList[i])
                        //关闭到 InnerWorldActivity 为止
                        if (activityList[i] is InnerWorldActivity) break
                    }
                }
            }
        }
    }


    /**
     * Asks Flutter to run its back method; Flutter answers with backSuccess, which messageChannel
     * handles.
     */
    override fun onBack() {
        super.onBack()
        if (channelManager != null) {
            channelManager?.sendMethodChannel(channelManager?.methodName!!)
        }
    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plusskill
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the recording service, drops any pending timeout so it cannot fire after destroy,
        // and detaches from the shared renderer and channels.
        screenRecordManager?.stopService()
        if (screenFilePath != null) {
            FileManager.delAllFile(screenFilePath!!.parent)
        }
        delayHandler.removeCallbacksAndMessages(null)
        isInitLoading = false
        flutterRenderer?.removeIsDisplayingFlutterUiListener(flutterUiDisplayListener)
        activity?.recordCameraView?.clearWaterList()
        channelManager?.destroy()
    }
}
