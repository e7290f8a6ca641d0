/*
 * Runs a recording screen that opens one game fragment, chosen by the intent's fromType, and
 * routes device events, recording start and stop, and back navigation to it. MonitorDeviceUtils
 * data flows from the subscription to currentFragment and, while its container is visible, to the
 * inner-world game fragment. Stopping a recording posts message 1 to MyEjectOsHandler; one second
 * later saveDetermine checks the merged file and hands its path to the fragment's saveJump.
 * Speech-bubble text is drawn into a bitmap and placed on the camera view at a random free
 * position. Host callbacks are forwarded to the Flutter fragment.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewPhotoRecordBinding
import com.lanbera.cutedogbot.databinding.InnerworldRecordDialogItemBinding
import com.lanbera.cutedogbot.flutter.IWFlutterEngineManager
import com.lanbera.cutedogbot.gamephoto.innerword.InnerWoldGameFragment
import com.lanbera.cutedogbot.gamephoto.os.viewmodel.VideoOsRecordViewModel
import com.lanbera.cutedogbot.gamephoto.video.activity.VideoWatchActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseRecordFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.AnswerBookFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.DanGongFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.FeedFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.InnerWordOsRecordFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.MagicFragment
import com.lanbera.cutedogbot.newgamephoto.fragment.TickleFragment
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.livedata.LiveDataStickinessFixUtils
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.widget.dialog.InnerWorldRecordDialog
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lanbera.photorecord.widget.camera.filters.innerword.InnerWroldWaterMarkFilter
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Random

class PhotoRecordActivity : BaseNewRecordActivity<ActivityNewPhotoRecordBinding, VideoOsRecordViewModel>() {

    /**
     * Scratch map rebuilt on every setOsShow call, keyed by position; it ends up holding only the
     * positions no bubble uses yet.
     */
    private var locationBeanMapAll: MutableMap<Int, LocationBean> = mutableMapOf()
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Read from the intent in initData. 0 selects the inner-world mode, and backNext goes back to
     * that fragment instead of finishing.
     */
    private var fromType: Int = 0
    private var recordDialogItem: InnerworldRecordDialogItemBinding? = null

    // 新的fragment
    private var answerBookFragment: AnswerBookFragment? = null
    /**
     * Created only when the view model's requestFailed emits after showDanGongFragment.
     */
    var danGongFragment: DanGongFragment? = null
    private var feedFragment: FeedFragment? = null
    private var magicFragment: MagicFragment? = null
    private var innerWoldFragment: InnerWordOsRecordFragment? = null
    private var plusSkill: TickleFragment? = null //添加技能

    /**
     * Target for device data, stop, back and bubble events. When it is null, callers look it up
     * again from the fvContainer fragment.
     */
    var currentFragment: BaseRecordFragment<*, *>? = null
    private var gameFragment: InnerWoldGameFragment? = null
    var recordShutterButton: CameraShutterButton? = null
    var shutterListener: CameraShutterButton.OnShutterListener? = null
    var titleBlack: AppCompatImageView? = null

    private var innerWorldRecordDialog: InnerWorldRecordDialog? = null
    var flutterFragment: FlutterFragment? = null
    /**
     * Set by backClick and read by backNext once the fragment's back flow ends.
     */
    var isFinshActivity = false
    /**
     * Holds the latest bubble snapshot; onDestroy recycles it.
     */
    private var interceptBitmaps: Bitmap? = null

    /**
     * Built while the activity is constructed, so it uses that thread's looper for the delayed
     * start and save steps.
     */
    var mMyHandler = MyEjectOsHandler(this)

    private var transaction: FragmentTransaction? = null
    private var disposableData: Disposable? = null

    var jumpType = -1

    var fileName = "0"

    private var random = Random()

    // 自动录制游戏命令id
    var currentPhotoCommand = 100800

    var time = 5 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed as `a || (!b && !c)`: the screen closes when the "main" engine is not cached, or
        // when the socket is down outside photo-debug mode. With debug on and the socket down, it
        // stays open only if the engine exists.
        if (FlutterEngineCache.getInstance()
                .get("main") == null || !SocketManager.getInstance().isConnect() && !MmkvManager.photoDebug) {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        ViewLayoutUtils.setRightMargen(mDatabinding.vwPhoto, ViewLayoutUtils.getMargin(this))
        ViewColorUtils.setShapeSolid(mDatabinding.vwPhoto,
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_180))
        // Starts the device-data subscription before the Flutter fragment, the record dialog and
        // the bubble-text observer are set up.
        disposableData()
        initFlutterFragment()
        initRecordDialog()
        observeMonitorDeviceUtils()

    }

    /**
     * Shows the dialog that holds the shutter button, the recording timer and a back button, which
     * starts hidden.
     */
    private fun initRecordDialog() {
        innerWorldRecordDialog = InnerWorldRecordDialog(this)
        recordDialogItem = InnerworldRecordDialogItemBinding.inflate(layoutInflater)
        if (recordDialogItem?.root == null) return
        innerWorldRecordDialog?.setContentItemView(recordDialogItem?.root!!)
        innerWorldRecordDialog?.show()

        recordShutterButton = recordDialogItem?.recordCiclerbtn
        titleBlack = recordDialogItem?.titleBack
        titleBlack?.visibility = View.GONE

        ViewLayoutUtils.setRightMargen(recordShutterButton, ViewLayoutUtils.getMargin(this))

        titleBlack?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                backClick()

            }
        })

        ViewColorUtils.setShapeSolid(recordDialogItem?.recordTimeBg, ViewColorUtils.getColor(R.color.black_translucent_40), resources.getDimension(R.dimen.dp_11).toInt())
    }

    /**
     * The argument defaults to false, so a plain back press returns to the inner world when
     * fromType is 0. The loading shown here stays up until backNext dismisses it.
     */
    fun backClick(isFinshActivity: Boolean = false) {
        this.isFinshActivity = isFinshActivity
        mViewModel.showLoading()
        currentFragment?.backCallBack()

    }

    /**
     * The photo group takes the opposite state to the back button: passing GONE shows the group,
     * and any other value hides it.
     */
    fun showHideBack(visibility: Int) {
        hideShowBack(visibility)
        mDatabinding.gpPhoto.visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    override fun initClick() {
        super.initClick()

        mDatabinding.vwPhoto.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })

    }


    fun showSuperior() {
        currentFragment?.onBack()
    }

    /**
     * checkLoonaHot runs on every path. Example: with isFinshActivity false and fromType 102100,
     * the activity finishes; with fromType 0, the inner-world fragment is shown again and the back
     * button is hidden.
     */
    fun backNext() {
        mViewModel.dismissLoading()
        XLog.i("backNext   isFinshActivity==${isFinshActivity}     fromType==${fromType}")
        if (isFinshActivity) {
            finish()
            MonitorDeviceUtils.checkLoonaHot()
            return
        }

        if (fromType == 0) {
            titleBlack?.visibility = View.GONE
            showInnerWold()
        } else {
            finish()
        }
        MonitorDeviceUtils.checkLoonaHot()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_photo_record
    }

    override fun setRecordType(): Int {
        return RECORD_VIDEO
    }

    override fun initData() {
        // A missing extra or a null intent gives 0, the inner-world mode.
        fromType = intent?.getIntExtra("fromType", 0) ?: 0
        // If the intent exists but lacks the extra, getIntExtra returns 0; 100800 is used only
        // when the intent itself is null.
        currentPhotoCommand = intent?.getIntExtra("gameModel", 0) ?: 100800

        XLog.i("当前游戏模式==${currentPhotoCommand}")
        // Only the listed codes open a fragment; any other fromType leaves the container empty.
        // Every game mode hides vwPhoto, the view whose click finishes the activity.
        when (fromType) {
            0 -> {
                showInnerWold()
                initGameFragment()
            }
            100800 -> {
                showAnswerBook(currentPhotoCommand)
                mDatabinding.vwPhoto.visibility = View.GONE
            }
            102000 -> {
                showPlusSkill(currentPhotoCommand)
                mDatabinding.vwPhoto.visibility = View.GONE
            }
            102100 -> {
                showFeedFragment(currentPhotoCommand)
                mDatabinding.vwPhoto.visibility = View.GONE
            }
            102200 -> {
                showMagicFragment(currentPhotoCommand)
                mDatabinding.vwPhoto.visibility = View.GONE
            }
            // The slingshot fragment is not opened here; it appears only once requestFailed emits
            // in createObserver.
            102500 -> {
                showDanGongFragment(currentPhotoCommand)
                mDatabinding.vwPhoto.visibility = View.GONE
            }


        }
    }

    fun initFlutterFragment() {
        XLog.i("是否初始化flutterFragment")
        flutterFragment = IWFlutterEngineManager.getFlutterFragment(this)

    }

    /**
     * Reuses a single inner-world instance across calls and shows the game overlay container that
     * initGameFragment fills.
     */
    fun showInnerWold() {
        if (innerWoldFragment == null) {
            innerWoldFragment = InnerWordOsRecordFragment()
        }

        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.apply {
            replace(mDatabinding.fvContainer.id,
                innerWoldFragment!!)
            // Commits even after state has been saved, without throwing, so the change may be lost
            // if the activity is recreated.
            commitAllowingStateLoss()
        }
        currentFragment = innerWoldFragment
        mDatabinding.fvContainerGame.visibility = View.VISIBLE
    }

    // 做题录制
    fun showAnswerBook(gameMode: Int) {
        // Each call builds a new fragment and posts an analytics event before switching; the other
        // show methods below follow the same pattern with their own event_id.
        answerBookFragment = AnswerBookFragment()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["event_id"] = "innerWorld.daily.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        switchGameFragment(gameMode, answerBookFragment!!)
    }

    // 加技能 (添加道具)
    fun showPlusSkill(gameMode: Int) {
        plusSkill = TickleFragment()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["event_id"] = "innerWorld.prop.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        switchGameFragment(gameMode, plusSkill!!)
    }

    // 喂食模式
    fun showFeedFragment(gameMode: Int) {
        feedFragment = FeedFragment()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["event_id"] = "innerWorld.feed.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        switchGameFragment(gameMode, feedFragment!!)
    }

    // 魔法命令模式
    fun showMagicFragment(gameMode: Int) {
        magicFragment = MagicFragment()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["event_id"] = "innerWorld.magic.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(map)
        switchGameFragment(gameMode, magicFragment!!)
    }

    // 弹弓模式
    fun showDanGongFragment(gameMode: Int) {
        // Only starts the init request and keeps the mode. The loading shown here is dismissed by
        // the requestFailed observer.
        showLoading("")
        mViewModel.postInitDanGong()
        currentPhotoCommand = gameMode
    }


    // 切换录制模式
    fun switchGameFragment(gameMode: Int, fragment: BaseRecordFragment<*, *>) {
        currentPhotoCommand = gameMode
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.apply {
            replace(mDatabinding.fvContainer.id, fragment)
            commitAllowingStateLoss()
        }
        currentFragment = fragment
        mDatabinding.fvContainerGame.visibility = View.GONE
    }


    /**
     * Called only for fromType 0. It adds the overlay once, and commit() throws if the state has
     * already been saved.
     */
    private fun initGameFragment() {
        gameFragment = InnerWoldGameFragment()
        transaction = supportFragmentManager.beginTransaction()
        transaction?.apply {
            add(mDatabinding.fvContainerGame.id, gameFragment!!)
            commit()
        }
    }

    /**
     * Camera recording and the shutter animation start 150 ms after the base recorder and the view
     * toggles. saveDetermine's removeCallbacksAndMessages also drops this runnable if it is still
     * pending.
     */
    fun onStartRecording(filePath: String) {
        baseStartRecord(filePath)
        goneView()
        mMyHandler.postDelayed({
            recordCameraView?.startRecordDelay()
            recordShutterButton?.startRecord()
        }, 150)
    }


    /**
     * While recording, the timer shows and the back button hides; otherwise the reverse.
     */
    private fun goneView() {
        recordDialogItem?.recordTimeGroup?.visibility = if (isRecording) View.VISIBLE else View.GONE
        hideShowBack(if (isRecording) View.GONE else View.VISIBLE)
    }

    fun flutterExecuteBackState() {
        hideShowBack(if (isRecording) View.GONE else View.VISIBLE)
    }


    /**
     * 录制停止
     */
    fun onStopRecording() {
        // The save step is not run here. Message 1 reaches saveDetermine after 1000 ms, and that
        // method also dismisses this loading.
        showLoading("")
        baseStopRecording()
        goneView()

        // Recovers the fragment from the container when the reference was lost, so stopRecord
        // still reaches it.
        if (currentFragment == null) {
            currentFragment = getCurrentFlutterFragment()
        }
        if (currentFragment != null) {
            XLog.i("当前fragment是=$currentFragment")
            currentFragment?.stopRecord()
        }
        mMyHandler.sendEmptyMessageDelayed(1, 1000)

    }

    /**
     * Acts only on message 1. It merges the parts through stopRecord, confirms the merged
     * mediaPart file exists, then passes currentPart's path to the fragment's saveJump. Every
     * failure path shows the same save-failed toast.
     */
    private fun saveDetermine(msg: Int) {
        dismissLoading()
        val obsPath: String?
        if (msg == 1) {
            recordCameraView?.removeInnerOs()
            // stopReason 1 is set by exitUi; these early returns also skip the handler cleanup at
            // the end.
            if (mMediaObject == null || stopReason == 1)
                return
            //获取全部视频合并后的路径
            mMediaObject?.stopRecord(this, mMediaObject)
            obsPath = mMediaObject?.mMediaPart?.mediaPath
            val fileIsExist = obsPath?.let { FileTricks.isFileExist(it) } ?: false

            XLog.i("当前文件==${obsPath}  文件是否存在${fileIsExist}")
            if (!fileIsExist) {
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
                return
            }

            if (mMediaObject != null) {
                if ((mMediaObject?.currentPart) != null) {
                    var mediaPath = mMediaObject?.currentPart?.mediaPath

                    if (mediaPath != null) {
                        currentFragment?.saveJump(mediaPath)
                    } else {
                        ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
                    }
                } else {
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))

                }
            } else {
                ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.av_record_save_false))
            }
            // Clears every pending message and runnable on this handler, not only the save
            // message.
            mMyHandler.removeCallbacksAndMessages(null)

        }

    }


    /**
     * After an abnormal stop (stopReason 1), the recorded part is removed instead of opening the
     * viewer. Otherwise a non-null path opens VideoWatchActivity for a result.
     */
    fun baseStartActivity(mediaPath: String?) {
        if (stopReason == 1) {
            if (mMediaObject != null)
                mMediaObject?.let { mViewModel.removePart(mediaPath!!, it) }

            return
        }
        mediaPath?.let {
            VideoWatchActivity.startActivityForResult(this, it)
        }

    }


    /**
     * The slingshot fragment opens when the init request reports failure. The work runs in
     * lifecycleScope, so it is dropped if the activity is destroyed.
     */
    override fun createObserver() {
        mViewModel.requestFailed.observe(this) {
            lifecycleScope.launch {
                dismissLoading()
                danGongFragment = DanGongFragment()
                val map: MutableMap<String, Any> = mutableMapOf()
                map["event_id"] = "innerWorld.slingshot.enter"
                AppDataManager.getIntance().appViewModel.postDataPointApp(map)
                switchGameFragment(currentPhotoCommand, danGongFragment!!)
            }

        }
    }

    /**
     * Returns the fvContainer fragment only when it is a BaseRecordFragment; any other fragment,
     * or none, gives null.
     */
    private fun getCurrentFlutterFragment(): BaseRecordFragment<*, *>? {
        val fragment = supportFragmentManager.findFragmentById(mDatabinding.fvContainer.id)
        XLog.i("getCurrentFlutterFragment==$fragment")
        if (fragment is BaseRecordFragment<*, *>) {
            return fragment
        }
        return null
    }


    /**
     * 订阅机器数据
     */
    private fun disposableData() {
        // Each non-null emission goes to the overlay game fragment only while its container is
        // visible, and always to currentFragment. Errors are logged and end the subscription;
        // onDestroy disposes it.
        disposableData = MonitorDeviceUtils.monitorDeviceData().subscribe({
            it?.apply {
                if (mDatabinding.fvContainerGame.visibility == View.VISIBLE) {
                    gameFragment?.commandBody(this)
                }
                if (currentFragment == null) {
                    currentFragment = getCurrentFlutterFragment()
                }
                currentFragment?.commandBody(this)

            }
        }, {
            XLog.e("PhotoRecordActivity   throwable==${it.message}")
            it.printStackTrace()
        })
    }


    /**
     * The overlay container and the photo group always get the same visibility.
     */
    fun osFragmentStatus(visibility: Int) {
        mDatabinding.fvContainerGame.visibility = visibility
        mDatabinding.gpPhoto.visibility = visibility
    }

    /**
     * maxTime is in milliseconds, so 15000 shows "s /15s". The !! throws if the shutter button was
     * never set.
     */
    fun showTimeContent() {
        recordDialogItem?.recordTimeGroup?.visibility = View.VISIBLE
        recordDialogItem?.recordTimeUnit?.text = "s /" + recordShutterButton?.maxTime!! / 1000 + "s"
        recordDialogItem?.recordTime?.text = "0"

    }

    /**
     * Integer division drops the remainder, so 4999 shows "4".
     */
    fun showProgressTime(secondMillTime: Int) {
        recordDialogItem?.recordTime?.text = (secondMillTime / 1000).toString()
    }


    fun hideTimeContent() {
        recordDialogItem?.recordTimeGroup?.visibility = View.GONE
        hideShowBack(View.VISIBLE)

    }

    /**
     * Has no effect while no fragment is current.
     */
    fun hideShowBack(visibility: Int) {
        currentFragment?.onBackShowStatus(visibility)
    }

    /**
     * Leaving the screen ends a running recording through the shutter and its listener, just as an
     * automatic stop would.
     */
    override fun onPause() {
        super.onPause()
        recordCameraView?.clearWaterList()
        if (isRecording) {
            recordShutterButton?.stopRecord()
            shutterListener?.onAutoRecordSuccess()
        }
    }


    /**
     * The subscription is disposed and nulled so no device events reach a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposableData?.dispose()
        disposableData = null
        recordShutterButton?.clearData()
        innerWorldRecordDialog?.dismiss()
        // Skips recycling when no snapshot was taken or it is already recycled.
        if (interceptBitmaps != null && !interceptBitmaps?.isRecycled!!) {
            interceptBitmaps?.recycle()
        }
        MonitorDeviceUtils.osTextStateChange.removeObservers(this)


    }

    /**
     * Setting stopReason to 1 makes saveDetermine and baseStartActivity discard the recording
     * instead of saving it. The preview stops whether or not a recording was running.
     */
    fun exitUi() {
        XLog.i("停止录制异常情况,是否正在录制中=${isRecording}")
        if (isRecording) {
            stopReason = 1
            if (recordShutterButton != null) {
                recordShutterButton!!.stopRecord()
            }
            if (shutterListener != null) {
                shutterListener!!.onAutoRecordSuccess()
            }
            hideTimeContent()
        }

        recordCameraView?.stopPreview()
    }


    /**
     * These overrides pass the host callbacks to the Flutter fragment, which depends on its
     * activity to relay them.
     */
    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment?.onNewIntent(intent)
    }

    /**
     * super is not called, so back presses are handled only by the Flutter fragment, and nothing
     * happens while it is null.
     */
    override fun onBackPressed() {
        flutterFragment?.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }


    /**
     * Holds the activity weakly, so a pending delayed message does not keep a finished activity
     * alive; the get() then returns null and the message is ignored. Only what == 1 is handled.
     */
    class MyEjectOsHandler(videoRecordActivity: PhotoRecordActivity) : Handler(Looper.myLooper()!!) {
        private val mVideoRecordActivity: WeakReference<PhotoRecordActivity> = WeakReference(videoRecordActivity)


        override fun handleMessage(msg: Message) {
            val videoRecordActivity = mVideoRecordActivity.get()
            if (msg.what == 1) {
                videoRecordActivity?.saveDetermine(msg.what)
            }
        }

    }


    /**
     * Fills osCoordinate from the crop height; until this runs, setOsShow finds no free position.
     */
    fun initOs() {
        recordCameraView?.initBubble(4)
        osCoordinate = mViewModel.getCoordinate(mViewModel.cropHeight)
        initTitleOs()
    }


    /**
     * 订阅指令来监听状态指定字符显示
     */
    private fun observeMonitorDeviceUtils() {
        // Each non-null state value is passed to initTitleOs as the osType.
        MonitorDeviceUtils.osTextStateChange.observe(this@PhotoRecordActivity) {
            it?.apply {
                initTitleOs(it)
            }
        }
        LiveDataStickinessFixUtils.fixStickiness(MonitorDeviceUtils.osTextStateChange)
    }

    /**
     * Holds all bubble positions keyed by index; setOsShow copies it into locationBeanMapAll on
     * every call.
     */
    private var osCoordinate: Map<Int, LocationBean> = mutableMapOf()
    private var locationBean: LocationBean? = null


    /**
     * Does nothing while the socket is disconnected. Type 4 stops the first bubble on the camera
     * view. Type 3 with a non-blank id loads its text and tells the fragment to show it only if
     * text arrived. Other types are ignored.
     */
    private fun initTitleOs(osType: Int = 3) {
        if (SocketManager.getInstance().isConnect()) {
            val osid = SocketManager.getInstance().BRAIN_OS_ID
            if (osType == 4) {
                recordCameraView?.setStopBookFirstOs()
            } else if (!osid.isNullOrBlank()) {
                when (osType) {
                    3 -> {
                        if (mDatabinding.tvInnerOs == null) return
                        OsUtils.osLoadById(osid, mDatabinding.tvInnerOs)
                        if (!TextUtils.isEmpty(mDatabinding.tvInnerOs.text)) {
                            currentFragment?.showOsContent()
                        }
                    }
                }
            }
        }
    }

    private var randomNum = 0

    private var locationLength = 0
    /**
     * Beans of type 1 use these backgrounds, and all other types use osbUp; each array entry is
     * picked with equal chance.
     */
    private val osbDown = intArrayOf(R.drawable.bg_os_bubble_cyan_1,
        R.drawable.bg_os_bubble_orange_1,
        R.drawable.bg_os_bubble_purple_1
    )

    private val osbUp = intArrayOf(R.drawable.bg_os_bubble_cyan_2,
        R.drawable.bg_os_bubble_orange_2,
        R.drawable.bg_os_bubble_purple_2
    )


    /**
     * Returns silently when no free position exists or five bubbles are already shown.
     */
    fun showOsContents() {
        val bean = setOsShow()
        if (bean == null) {
            return
        }
        val osb = if (bean.type == 1) {
            osbDown[random.nextInt(osbDown.size)]
        } else {
            osbUp[random.nextInt(osbUp.size)]
        }

        mDatabinding.tvInnerOs.setBackgroundResource(osb)
        // Waits 10 ms so the new background is applied before the view is drawn into the bitmap.
        mDatabinding.tvInnerOs.postDelayed(Runnable {
            if (mDatabinding.tvInnerOs == null) return@Runnable
            mDatabinding.tvInnerOs.clearFocus()

            // The snapshot matches the text view's current size in pixels and replaces the
            // reference kept for onDestroy.
            interceptBitmaps = Bitmap.createBitmap(mDatabinding.tvInnerOs.width, mDatabinding.tvInnerOs.height, Bitmap.Config.ARGB_8888)
            interceptBitmaps?.apply {
                val canvas = Canvas(this)
                mDatabinding.tvInnerOs.draw(canvas)
                // Detaches the canvas from the bitmap before the bitmap is handed to the camera
                // view.
                canvas.setBitmap(null)
                recordCameraView?.setInnerWordBitmaps(this, 113, bean)
            }
        }, 10)


    }


    /**
     * Free positions are all coordinates minus the positions already used by bubble filters.
     * Example: coordinates 0 to 5 with filters at 1 and 3 leave {0, 2, 4, 5}; randomNum 2 picks
     * position 4.
     */
    private fun setOsShow(): LocationBean? {
        if (recordCameraView == null) return null
        locationBeanMapAll.clear()
        if (osCoordinate == null) {
            osCoordinate = mViewModel.getCoordinate(mViewModel.cropHeight)
        }
        locationBeanMapAll.putAll(osCoordinate)
        val innerWordWaterMarkFilter = recordCameraView?.innerWordWaterMarkFilter!!

        if (innerWordWaterMarkFilter.size > 0) {
            XLog.i("当前Filter长度" + innerWordWaterMarkFilter.size)

            // At most five bubbles are shown at once; a sixth request returns null.
            if (innerWordWaterMarkFilter.size >= 5) {
                return null
            }

            for (i in 0 until innerWordWaterMarkFilter.size) {
                // Each entry must be an InnerWroldWaterMarkFilter; a filter without a locationBean
                // frees nothing.
                val filter = innerWordWaterMarkFilter[i] as InnerWroldWaterMarkFilter
                XLog.i("当前Filter" + filter.locationBean)

                val l = filter.locationBean
                if (l != null) {
                    if (locationBeanMapAll.containsKey(l.position)) {
                        XLog.i("移除当前位置下标" + l.position)
                        locationBeanMapAll.remove(l.position)
                    }
                }
            }
        }
        locationLength = locationBeanMapAll.size
        // With 4 free positions the index is drawn from 0..3. With none left, randomNum keeps its
        // previous value, and the size check below returns null.
        if (locationLength > 0) {
            randomNum = Random().nextInt(locationLength)
        }

        XLog.e("当前随机数" + randomNum + "当前位置总长度" + locationBeanMapAll.size)
        // When no position is free, the stale randomNum is at least the size, so the method
        // returns null here.
        if (locationBeanMapAll.values.size <= randomNum) {
            return null
        }

        // mutableMapOf keeps insertion order, so the index follows osCoordinate's order with the
        // used positions taken out.
        val toTypedArray = locationBeanMapAll.values.toTypedArray()
        locationBean = toTypedArray?.get(randomNum)
        return locationBean
    }

    override fun switchLanguage() {
    }

}
