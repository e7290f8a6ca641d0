/*
 * Runs a camera photo and video capture screen that can be driven by the on-screen shutter button
 * or by command packets from the socket connection. initView looks up the views, locks the screen
 * orientation and builds the record timer. Outside photo debug mode it also subscribes to
 * gameReceiveData, so incoming commands reach the judgeType, commandResult and
 * commandControlResult hooks. Every shutter start, stop or countdown end goes through recordState,
 * which flips isRecording and starts or stops CameraView recording into a sandbox mp4 tracked by
 * mMediaObject. Exit and start requests are timed by delayHandler, which shows a TCP timeout toast
 * unless a result command clears the pending flag first.
 */
package com.lanbera.cutedogbot.gamephoto.base

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ThreadUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseBrainActivity
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.photo.RecordTimer
import com.lanbera.cutedogbot.widget.photo.ShutterButton
import com.lanbera.cutedogbot.widget.photo.TimeDownView
import com.lanbera.photorecord.widget.camera.beans.Camera2Frame
import com.lanbera.photorecord.widget.camera.beans.MediaObject
import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean
import com.lanbera.photorecord.widget.camera.tracheker.DetectionBasedTracker
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.ExecutorService
import kotlin.concurrent.thread
import kotlin.math.roundToInt
import kotlinx.coroutines.Job

/**
 * Subclasses must supply setRecordType and layoutDisplay; the open hooks below default to doing
 * nothing or to false, so a subclass overrides only the behaviour it needs.
 */
abstract class BaseRecordActivity<VB : ViewDataBinding, VM : BaseRecordViewModel> : BaseBrainActivity<VB, VM>() {

    var recordCameraView: CameraView? = null // 相机视图
    var titleBack: ImageView? = null
    var recordCircleBtn: ShutterButton? = null  // 进度按钮
    var switchCamera: ImageView? = null  // 切换设备
    var recordCurrentTime: TextView? = null  // 当前录制时间
    var recordTimeGroup: Group? = null  // 录制时间区域
    var recordAllTime: TextView? = null  // 录制总时间
    var takeTimeDown: TimeDownView? = null  // 录製倒計時
    var downGroup: Group? = null  // 录製倒計時區域
    private var downBg: View? = null  // 录製倒計時背景
    var recordSaveBtn: TextView? = null //保存视频
    var tvOs: TextView? = null   // 绘本文字
    var recordTimeBg: View? = null  // 录制背景颜色
    var rotateAnimation: RotateAnimation? = null // 旋转动画
    /**
     * Passed to mViewModel.startPhotoMode when showUiToast receives type 2; it is set through
     * currentPhotoType(type).
     */
    var currentPhotoType = 0
    /**
     * Becomes true on the first countdown tick and returns to false in onLastTimeFinish, so it is
     * true only while a countdown is running.
     */
    var downTimeStart = false
    /**
     * Read only through stopRecordReason; this class leaves it at its initial value of 0.
     */
    var stopReason = 0

    private var job: Job? = null

    // 当前是否正在录制
    var isRecording = false

    // 只最当前显示时间
    var isOnlyShowTime = false
    /**
     * Created by modifyCameraRation during initRecord; each recording adds a part through
     * buildMediaPart, and destroyCurrency deletes the folder of the current part.
     */
    var mMediaObject: MediaObject? = null
    /**
     * Built in initTimer with a 1000 interval; each tick updates the shutter progress and the
     * elapsed-seconds label.
     */
    var mRecordTimer: RecordTimer? = null

    /**
     * Read from the "jumpType" intent extra, falling back to -1 when the extra is absent, and
     * passed on to setBooksOsBitmaps.
     */
    var jumpType = -1 //数字区别

    /**
     * Handed to mViewModel.selectRatio together with the camera view.
     */
    var aspectRatioType = "1" //高宽比的数值
    /**
     * Backs selectCamera; only showCameraView changes it.
     */
    var isSelectPhotoCamera = true
    /**
     * Holds the most recent bitmap drawn by getCurrentImage, and onDestroy recycles it.
     */
    var interceptBitmap: Bitmap? = null


    private var locationBean: LocationBean? = null
    private var locationBeanMapAll: MutableMap<Int, LocationBean> = LinkedHashMap()
    /**
     * Filled from mViewModel.getCoordinate2 in initOs.
     */
    var osCoordinate: Map<Int, LocationBean> = LinkedHashMap()
    var random = Random()
    private var locationLength = 0


    private var maxDefault = 2
    /**
     * Two worker threads run the getCurrentImage captures off the main thread; onDestroy cancels
     * the pool.
     */
    private val executorService: ExecutorService = ThreadUtils.getFixedPool(maxDefault) // 截图线程池

    /**
     * The order matters here. initRecord creates recordCameraView, which selectRatio needs, so on
     * layouts where isAllowRecord is false the selectRatio call does nothing.
     */
    override fun initView() {
        titleBack = findViewById(R.id.title_back)
        titleBack?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.icon_back_photo
            )
        )
        ViewLayoutUtils.setLeftMargen(titleBack, ViewLayoutUtils.getMargin(this))
        jumpType = intent?.getIntExtra("jumpType", -1)!!
        if (isAllowRecord()) {
            initRecord()
        }
        selectRatio()
        if (isAllowRecordOS()) {
            initOs()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The value goes to ShutterButton.setIsRecorder. onPause and exitUi treat 1 as a type with no
     * running recording to stop.
     */
    abstract fun setRecordType(): Int

    /**
     * 是否允许暂停
     */
    open fun isAllowPause(): Boolean {
        return false
    }

    /**
     * The shutter listener and the button settings are applied first. modifyCameraRation then
     * creates mMediaObject before any recording can start. The button is enabled only at the end,
     * and only outside debug mode.
     */
    private fun initRecord() {
        recordCameraView = findViewById(R.id.record_camera_view)
        recordCircleBtn = findViewById(R.id.record_ciclerbtn)
        takeTimeDown = findViewById(R.id.take_time_down)
        downGroup = findViewById(R.id.group_down_bg)
        downBg = findViewById(R.id.iv_down_bg)
        tvOs = findViewById(R.id.tv_os)
        // Only layouts that have a time display contain these views; on other layouts the four
        // fields stay null and their ?. calls are skipped.
        if (findViewById<View>(R.id.record_time_group) != null) { //相机和录像的有不同的控件
            recordTimeGroup = findViewById(R.id.record_time_group)
            recordTimeBg = findViewById(R.id.record_time_bg)
            recordAllTime = findViewById(R.id.record_time_unit)
            recordCurrentTime = findViewById(R.id.record_time)
        }
        recordSaveBtn = findViewById(R.id.record_save_btn)
        switchCamera = findViewById(R.id.switch_camera)
        recordCircleBtn?.setOnShutterListener(mShutterListener)
        // 按钮模式
        recordCircleBtn?.setIsRecorder(setRecordType())
        // 最大的录制时长
        recordCircleBtn?.setProgressMax(setMaxTime())
        recordCircleBtn?.isAllowPause(isAllowPause())

        // 顶部背景颜色
        ViewColorUtils.setShapeSolid(
            recordTimeBg,
            ViewColorUtils.getColor(R.color.black_translucent_40),
            resources.getDimension(R.dimen.dp_11).toInt()
        )

        //摄像机方向初始化
        modifyCameraRation()
        initTimer()

        //设置切换位置
        val params = switchCamera?.layoutParams as ConstraintLayout.LayoutParams
        params.goneEndMargin = ViewLayoutUtils.getMargin(this)
        switchCamera?.layoutParams = params
        ViewLayoutUtils.setRightMargen(recordSaveBtn, ViewLayoutUtils.getMargin(this))
        ViewLayoutUtils.setRightMargen(recordCircleBtn, ViewLayoutUtils.getMargin(this))

        //直连点控制
        if (!MmkvManager.photoDebug) {
            connectMethod()
            recordCircleBtn?.isClick(true,2) //最后初始化好按钮
        }
        showCameraView(isSelectPhotoCamera)
        initRecordClick()
    }


    /**
     * 暂时先获得横竖屏幕问题,仅仅返回值只针对3和1
     */
    open fun layoutDisplay(requestCode: Int) {}
    abstract fun layoutDisplay()

    /**
     * Display rotation 3 is Surface.ROTATION_270. That rotation sets the camera's reverse flag and
     * locks the screen to reverse landscape; any other rotation, or a null display, locks it to
     * landscape.
     */
    private fun modifyCameraRation() {
        if (mMediaObject == null) mMediaObject = MediaObject()
        var outMetrics = display?.rotation
        recordCameraView?.setRationAngle(outMetrics == 3)// 是否是反向 ,其实是反向横屏或者是横屏风格
        if (outMetrics == null || outMetrics != 3) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
    }

    /**
     *显示相机布局这里走三段关系
     *1. 当前是绘本布局那么所有的东西都不展示,包括切换的账号
     * 2.当前是相机方向的布局,同时是相机模式
     * 2.当前是单独相机界面或者是录像界面
     */
    fun showCameraView(isSwitch: Boolean = false) {
        isSelectPhotoCamera = isSwitch
        if (!selectCamera) { //非相机模式
            recordCameraView?.visibility = View.GONE
            recordCircleBtn?.visibility = View.GONE
        } else {
            if (isSwitch) {
                recordCameraView?.visibility = View.VISIBLE
                recordCircleBtn?.visibility = View.VISIBLE
                onResume()
            }
        }
    }


    //是否可录制对应的布局
    open fun isAllowRecord(): Boolean {
        return true
    }

    //是否显示绘本文字
    open fun isAllowRecordOS(): Boolean {
        return false
    }

    //开始拍照,暂时位录像使用
    open fun sendStartPhotoCommand() {}

    /**
     * Mirrors isSelectPhotoCamera; onResume, onPause and exitUi check it before touching the
     * camera.
     */
    val selectCamera: Boolean
        get() = isSelectPhotoCamera

    //最长的录制时间
    open fun setMaxTime(): Int {
        // 15000 ms becomes the shutter's progress maximum, and initTimer divides progress by 1000
        // to display whole seconds.
        return 15 * 1000
    }

    // 倒计时完成后回调
    open fun photoCallback() {}

    // 自动退出的回调
    open fun finishCallBack() {}
    /**
     * finish() runs unless isAutoFinish is false, while finishCallBack runs in both cases.
     */
    fun destroyState(isAutoFinish: Boolean = true) {
        if (isAutoFinish) {
            finish()
        }
        finishCallBack()
    }

    /**
     * The camera is destroyed on a plain background thread. The whole parent folder of the current
     * part's file is deleted, not only the file itself. All pending delayHandler messages are
     * removed so that no timeout toast fires after teardown.
     */
    private fun destroyCurrency() {
        // 这里因为调用有个底层为了释放
        thread {
            recordCameraView?.onDestroy()
        }
        takeTimeDown?.destroy()
        // 录制数据处理
        if (mMediaObject != null) {
            if (mMediaObject!!.currentPart != null) {
                var mediaPath: String? = mMediaObject?.currentPart?.mediaPath
                XLog.e("当前路径$mediaPath")
                if (mediaPath != null) {
                    var mediaFile = File(mediaPath).parentFile
                    FileTricks.deleteDir(mediaFile) //删除文件
                }
            }
            mMediaObject = null
        }

        if (mRecordTimer != null) {
            mRecordTimer?.cancel()
        }
        if (rotateAnimation != null) {
            rotateAnimation?.cancel()
        }
        delayHandler.removeCallbacksAndMessages(null)
    }

    fun selectRatio() {
        recordCameraView?.let {
            mViewModel.selectRatio(it, aspectRatioType)
        }
    }

    /**
     * The OpenCV flag is applied before each camera resume, so an override of isEnableOpenCV takes
     * effect every time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        if (selectCamera) {
            recordCameraView?.setOpenCvIsOpen(isEnableOpenCV())
            recordCameraView?.onResume()
        }
    }

    open fun isEnableOpenCV(): Boolean {
        return false
    }


    /**
     * Each tick hops to the UI thread, sets the progress and shows whole seconds. For example,
     * progress 3600.4 rounds to 3600, and 3600 / 1000 gives "3". If the button is null the
     * fallback of 1000 shows "1". timeLimit then runs last.
     */
    private fun initTimer() {
        mRecordTimer = object : RecordTimer(1000) {
            override fun onTick(progress: Long) {
                runOnUiThread {
                    // 当前录制的系统时间与整个的时间关系
                    recordCircleBtn?.setProgress(progress.toFloat(), false)
                    recordCurrentTime?.text =
                        ((recordCircleBtn?.progress?.roundToInt() ?: 1000) / 1000).toString()
                    timeLimit()
                }
            }
        }
    }

    open fun timeLimit() {}

    /**
     * 设置点击事件
     */
    override fun initClick() {
        titleBack?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (!MmkvManager.photoDebug) {
                    mViewModel.showLoading()
                    exitRecordStatus = true
                    mViewModel.quitPhotoMode()
                    delayHandler.sendEmptyMessageDelayed(exitRecordType, time)
                } else {
                    destroyState()
                }
            }
        })
    }

    /**
     * Time of the last accepted camera switch, in milliseconds.
     */
    private var oldTime = 0L

    //摄像头点击事件
    fun initRecordClick() {
        recordCameraView?.setCameraLister(object : CameraView.GetTakePhotoListener {
            override fun onCameraViewStarted(bitmap: Bitmap) {
                takePicture(bitmap)
            }

            override fun getFrame(inputFrame: Camera2Frame) {
                isEnableOpenCV()
            }
        })

        /**
         * 切换设备,回调。
         */
        switchCamera?.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps closer than 2000 ms to the last accepted switch are ignored. For example, taps
            // at 0, 1500 and 2100 ms switch the camera at 0 and at 2100 only.
            if (currentTimeMillis - oldTime > 2000) {
                recordCameraView?.switchCamera()
                oldTime = currentTimeMillis
            }
        }
    }

    /**
     * 拍照为空实现
     */
    open fun takePicture(it: Bitmap) {}

    private val mShutterListener: ShutterButton.OnShutterListener = object :
        ShutterButton.OnShutterListener {
        override fun onStartRecord() {
            recordState()
        }

        override fun onStopRecord() {
            // The time is stored before the stop here but after it in onProgressOver. Because
            // recordCircleBtn?.progress is nullable, the text becomes "null" when the button is
            // missing.
            mMediaObject?.getCurrentPart()?.time = recordCircleBtn?.progress.toString()
            recordState()
        }

        override fun onProgressOver() {
            recordState()
            mMediaObject?.getCurrentPart()?.time = recordCircleBtn?.progress.toString()
        }

        //  防止双击
        override fun onStartDownTime() {
            downTimeCallback()
            recordCircleBtn?.isClickable = false
            recordCircleBtn?.isClick(false,1)
            recordCircleBtn?.isShowDownTime(true)
            downGroup?.visibility = View.VISIBLE
            rotateAnimation(downBg)
            takeTimeDown?.downSecond(downLength)
            takeTimeDown?.setOnTimeDownListener(object : TimeDownView.DownTimeWatcher {
                override fun onTime(num: Int) {
                    super.onTime(num)
                    downTimeStart = true
                }

                override fun onLastTimeFinish(num: Int) {
                    rotateAnimation?.cancel()
                    takeTimeDown?.closeDefaultAnimate()
                    downGroup?.visibility = View.GONE
                    recordCircleBtn?.isClickable = true
                    recordCircleBtn?.isClick(true,1)
                    downTimeStart = false
                    recordCircleBtn?.openButton()
                    if (recordCircleBtn?.recordType == 1) {
                        photoCallback()
                    } else {
                        recordState()
                    }
                }
            })
        }

        override fun showToast(showUiType: Int) {
            showUiToast(showUiType)
        }

        override fun sendCommand() {
            sendStartPhotoCommand()
        }
    }

    /**
     * 倒计时回调事件
     */
    open fun downTimeCallback() {
        recordTimeGroup?.visibility = View.GONE
        switchCamera?.visibility = View.GONE
        titleBack?.visibility = View.GONE
    }

    /**
     * 显示当前的错误类型
     */
    open fun showUiToast(showUiType: Int) {
        if (showUiType == 2) {
            mViewModel.startPhotoMode(currentPhotoType)
        }
    }

    /**
     * Toggles between two paths: from idle it starts recording and calls onStartRecordCallback,
     * and while recording it stops and calls onStopRecordCallback. In both paths goneView runs
     * after isRecording has changed.
     */
    fun recordState() {
        if (!isRecording) {
            onStartRecording()
            goneView()
            onStartRecordCallback()
        } else {
            onStopRecording()
            goneView()
            onStopRecordCallback()
        }

    }

    /**
     * While recording, the timer is shown and the camera switch and back button are hidden; once
     * stopped, the opposite applies.
     */
    private fun goneView() {
        recordTimeGroup?.visibility = if (isRecording) View.VISIBLE else View.GONE
        switchCamera?.visibility = if (isRecording) View.GONE else View.VISIBLE
        titleBack?.visibility = if (isRecording) View.GONE else View.VISIBLE
    }

    /**
     * 开始执行录制回调
     */
    open fun onStartRecordCallback() {}

    /**
     * 结束录制回调
     */
    open fun onStopRecordCallback() {
        if (!MmkvManager.photoDebug) {
            mViewModel.stopPhotoMode()
        }
    }

    /**
     * 开始录制
     */
    private fun onStartRecording() {
        isRecording = true
        if (isOnlyShowTime) {
            return
        }
        //调用录制
        val savePath: String = FileUtils.createCameraFile(
            this, 2, createFileName() + ".mp4", ".mp4",
            FileUtils.getSandboxCameraOutputPath(this, "video")
        ).absolutePath
        mMediaObject!!.buildMediaPart(savePath)
        recordCameraView?.setSavePath(savePath)
        recordCameraView?.startRecord()
        recordCircleBtn?.isErrorStop(false)
    }

    /**
     * 存储点名字,如果拍照处理就是jpg模式 录制就是MP4模式
     */
    open fun createFileName(): String {
        // Default base name for the capture file; subclasses override it to give each capture its
        // own name.
        return "0"
    }

    /**
     * 结束录制的
     */
    private fun onStopRecording() {
        isRecording = false
        if (isOnlyShowTime) {
            return
        }

        recordCameraView?.stopRecord()
    }


    /**
     * One 0–359° turn of the countdown background takes 5000 ms.
     */
    private var rotateTime = 5 * 1000L
    /**
     * Delay in milliseconds before the exit timeout message is handled.
     */
    var time = 5 * 1000L
    /**
     * Number of seconds passed to TimeDownView.downSecond when a countdown starts.
     */
    var downLength = 4
    open fun isShowDownTime(): Boolean {
        return false
    }

    /**
     * The work is posted so the view has been measured; the pivot is its centre, for example (100,
     * 100) for a 200×200 view. The animation is kept in a field so onLastTimeFinish and
     * destroyCurrency can cancel it.
     */
    private fun rotateAnimation(view: View?) {
        view?.post(Runnable {
            val rotateAttr = RotateAnimation(
                0f, 359f, (view.width / 2).toFloat(),
                (view.height / 2).toFloat()
            )
            rotateAnimation = rotateAttr
            rotateAnimation!!.duration = rotateTime
            view.startAnimation(rotateAnimation)
        })
    }

    /**
     * Moves the camera switch 36 dp above the shutter and centres it horizontally on it. Setting
     * topToTop to -1 (ConstraintLayout UNSET) drops the old top anchor, and id 0 is used when the
     * shutter is null.
     */
    fun setSwitchLocation() { // 设置切换摄像头的模式,都需要经过处理,提供给录制和拍照的
        val params = switchCamera?.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_36)
        params.bottomToTop = recordCircleBtn?.id ?: 0
        params.startToStart = recordCircleBtn?.id ?: 0
        params.endToEnd = recordCircleBtn?.id ?: 0
        params.topToTop = -1
        params.setMarginStart(0)
        params.setMarginEnd(0)
        switchCamera?.layoutParams = params
    }


    /**
     * onPause, exitUi and onLastTimeFinish compare the record type with 1, which is the same value
     * as RECORD_PHOTO.
     */
    val RECORD_PHOTO = 1
    val RECORD_VIDEO = 2
    val RECORD_MULTISEGMENT_VIDEO = 3

    /**
     * 暂时这里作为调用,从直连点发出消息处理
     */
    private fun connectMethod() {
        //接收命令数据
        gameReceiveData.observe(this) {
            when (it.command) {
                4 -> { // 拍照分享模式类型
                    it.body?.let { body ->
                        val type = ByteUtils.bytesToInt(body, 0)
                        XLog.d("拍照分享模式类型当前模式 command == %s ", type)
                        judgeType(type)
                    }
                }
                404 -> { // 控制结果
                    commandControlResult(it)
                }
                100800 -> { // 拍照分享数据
                    var data = ByteUtils.bytes2Ints(it.body)
                    if (data.size == 1) {
                        XLog.i("拍照分享数据: ${data[0]}")
                    } else if (data.size > 1) {
                        XLog.i("拍照分享数据: ${data[0]}" + "数据2 == ${data[1]}")
                    }
                    data.let { it1 ->
                        if (it1.isEmpty()) {
                            return@let
                        } else {
                            commandResult(it1)
                        }

                    }
                }
                //局域网操作类型(专做录像状态)
                100900 -> {
                    val data = ByteUtils.bytes2Ints(it.body)
                    if (data.size == 1) {
                        XLog.d("局域网操作: ${data[0]}")
                    } else if (data.size > 1) {
                        XLog.d("局域网操作: ${data[0]}" + "数据2 == ${data[1]}")
                    }
                    data?.let { it1 -> commandControlResult(it) }

                }

            }
        }
    }

    //摄像机自己使用
    open fun commandResult(modelAll: IntArray) {
        var currentImode = modelAll[0]  // 当前mode
        var currentResult = if (modelAll.size > 1) modelAll[1] else -1  //返回结果
        if (currentImode == 2) {
            XLog.i("拍照分享结束模式 command ==${currentImode}  数据结果${currentResult}")
            exitRecordStatus = false
            delayHandler.removeMessages(exitRecordType)
            if (currentResult == 0) {
                destroyState()
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
            }
            mViewModel.dismissLoading()
        }
        mViewModel.dismissLoading()
    }

    /**
     * Hook for control-result packets; the default ignores them.
     */
    open fun commandControlResult(receiveDataBean: ReceiveDataBean) {
    }

    fun stopRecordReason(): Int {
        return stopReason
    }

    /**
     * 模式类型回调
     */
    open fun judgeType(data: Int) {}


    /**
     * 设置当前menu类型
     */
    fun currentPhotoType(type: Int) {
        currentPhotoType = type
    }


    /**
     * For non-photo types, the running recording is stopped with the error-stop flag set and the
     * button is redrawn. The camera preview is always stopped, and all of this happens before
     * super.onPause.
     */
    override fun onPause() {
        if (isAllowRecord() && selectCamera) { //不是相机就会为空
            recordCircleBtn?.let {
                if (setRecordType() != 1) {
                    recordCircleBtn?.isErrorStop(true)
                    it.stopRecord()
                    it.invalidateView()
                }
                recordCameraView?.stopPreview()
            }
        }
        super.onPause()
    }

    /**
     * 使用退出的逻辑
     */
    fun exitUi() {
        if (isAllowRecord() && selectCamera) { // 不是相机就会为空
            recordCircleBtn?.let {
                if (setRecordType() != 1) {
                    recordCircleBtn?.isErrorStop(true)
                    it.stopRecord()
                    it.invalidateView()
                }
                recordCameraView?.stopPreview()
            }
        }
    }

    /**
     * destroyCurrency runs only when isAllowRecord is true, matching the case where initRecord
     * built the recording state.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isAllowRecord()) {
            destroyCurrency()
        }
        if (executorService != null) {
            ThreadUtils.cancel(executorService)
        }
        interceptBitmap?.recycle()
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)
    }


    //控制退出的类型
    private var exitRecordType = 2
    //控制退出的标示
    private var exitRecordStatus: Boolean = false

    // 控制开始的类型
    val startRecordType = 1
    var startRecordStatus: Boolean = false

    /**
     * 使用回调
     */
    val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == startRecordType -> {
                    XLog.e("答案之书")
                    if (startRecordStatus) {
                        mViewModel.dismissLoading()
                        recordCircleBtn?.bookErrorMethod()
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                    }
                }
                msg.what == exitRecordType && exitRecordStatus -> {
                    //退出失败了
                    mViewModel.dismissLoading()
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_tcp_timeout))
                }
            }
        }
    }


    /**
     * Loads the coordinates, shows text for the default type 3, then follows later text-state
     * changes.
     */
    private fun initOs() {
        osCoordinate = mViewModel.getCoordinate2()
        initTitleOs()
        observeMonitorDeviceUtils()
    }

    private fun observeMonitorDeviceUtils() {
        MonitorDeviceUtils.osTextStateChange.observe(this) { it ->
            it?.let { it1 ->
                initTitleOs(it1)
            }
        }
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)
    }

    /**
     * Does nothing unless the socket is connected. Type 4 stops the first overlay. Type 3 with a
     * non-blank BRAIN_OS_ID loads that text into tvOs and shows it when the text is non-empty.
     * Other types change nothing.
     */
    private fun initTitleOs(osType: Int = 3) {
        if (SocketManager.getInstance().isConnect) {
            var osId = SocketManager.getInstance().BRAIN_OS_ID
            if (osType == 4) {
                recordCameraView?.setStopBookFirstOs()
            } else {
                if (!osId.isNullOrBlank() && osType == 3) { //存在本地的
                    tvOs ?: return
                    OsUtils.osLoadById(osId, tvOs)
                    if (!TextUtils.isEmpty(tvOs?.text)) {
                        showOsContent()
                    }
                }
            }

        }
    }

    /**
     * 绘本显示成功
     */
    fun showOsContent() {
        recordCameraView ?: return
        val innerWroldWaterMarkFilter = recordCameraView?.innerWordWaterMarkFilter
        innerWroldWaterMarkFilter!!.let {
            XLog.i("当前os显示数量" + innerWroldWaterMarkFilter.size)
            if (innerWroldWaterMarkFilter.size == 3) {
                recordCameraView?.removeInnerOs(2)
            }
            var newBg = osNewBg[random.nextInt(osNewBg.size)] // 随机显示背景
            tvOs?.setBackgroundResource(newBg)
            tvOs?.postDelayed({
                tvOs ?: return@postDelayed
                getCurrentImage(tvOs!!) {
                    val bean =
                        mViewModel.setLocationBeanOne(it.height)
                    bean.bitmapHeight = it.height
                    bean.showOsType = 1 // 1.书本 2.vip英雄
                    bean.isShowOne = true
                    recordCameraView?.setBooksOsBitmaps(it, jumpType, bean)
                    if (innerWroldWaterMarkFilter.size == 1) {
                        (innerWroldWaterMarkFilter.get(0) as InnerWroldWaterMarkFilter).apply {
                            // For example, y 100, cropHeight 80, a 60 px capture and a dp_20 of 40
                            // px give 100 + 40 + 60 + 40 = 240 as the next overlay's Y position.
                            val locationY =
                                this.locationBean.y + this.locationBean.cropHeight / 2 + it.height + ViewLayoutUtils.getDimensionDp(
                                    R.dimen.dp_20
                                )
                            this.locationBean.isShowOne = false
                            XLog.i("跳转第二个位置Y" + locationY)
                            setResidueY(locationY.toInt())
                            this.locationBean.isShowAnimation = true
                        }
                    } else if (innerWroldWaterMarkFilter.size == 2) {
                        (innerWroldWaterMarkFilter.get(1) as InnerWroldWaterMarkFilter).apply {
                            recordCameraView?.setStopBookFirstOs()
                            val locationY =
                                this.locationBean.y + this.locationBean.cropHeight / 2 + it.height + ViewLayoutUtils.getDimensionDp(
                                    R.dimen.dp_20
                                )
                            this.locationBean.isShowOne = false
                            setResidueY(locationY.toInt())
                            this.locationBean.isShowAnimation = true
                        }
                    }
                }
            }, 10)

        }


    }


    /**
     * The view is drawn onto an ARGB_8888 bitmap of its current size on a pool thread, and result
     * receives that bitmap in onSuccess. A zero width or height makes createBitmap throw; the
     * empty onFail then means result is never called.
     */
    fun getCurrentImage(view: View, result: (bitmap: Bitmap) -> Unit) {
        executorService.execute(object : ThreadUtils.Task<Bitmap>() {
            override fun doInBackground(): Bitmap {
                view.clearFocus()
                XLog.e("截取屏幕" + view.height)
                val captured: Bitmap? =
                    Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.ARGB_8888
                    )
                if (captured != null) {
                    val canvas = Canvas(captured)
                    view.draw(canvas)
                    canvas.setBitmap(null)
                }
                interceptBitmap = captured
                XLog.e("截取屏幕11" + captured?.height)
                return captured!!
            }

            override fun onSuccess(bitmap: Bitmap) {
                result.invoke(bitmap)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable) {
            }
        })
    }

    /**
     * One of these three bubble backgrounds is picked at random for each overlay.
     */
    var osNewBg = intArrayOf(
        R.drawable.bg_os_bubble_cyan_3,
        R.drawable.bg_os_bubble_orange_3, R.drawable.bg_os_bubble_purple_3
    )


    companion object {
        const val JAVA_DETECTOR = 0
        const val NATIVE_DETECTOR = 1

    }

    private var mAbsoluteFaceSize = 0

    private val mRelativeFaceSize = 0.2f
    private var mNativeDetector: DetectionBasedTracker? = null
    private var mDetectorType = JAVA_DETECTOR

    private var randomNum =0

    /**
     * This screen registers no activity result launchers.
     */
    override fun initActivityResultLauncher() {

    }
}
