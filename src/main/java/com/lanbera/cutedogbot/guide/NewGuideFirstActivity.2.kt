package com.lanbera.cutedogbot.guide

import android.Manifest
import android.media.AudioManager
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.PrinterTextView
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

class NewGuideFirstActivity :
    BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    private var guideBannerItemList: List<GuideLookFaceBannerItemBinding>? = null
    private var guideLookFaceBannerBinding: GuideLookFaceBannerBinding? = null
    private var guideSelectXinggeBinding: GuideSelectXinggeBinding? = null

    private var isDebug = false //是否打开调试工具

    private var lastDuiShiPagePosition = 0
    private var xinggeType = 0

    var stepNumber: String? = null

    private var screenWidth = 0
    private var screenHeight = 0

    private val guideXingGequeRenWhat: Int

    private val guideFirstShuoWhat: Int

    private val guideZhilingWhat: Int//下发指令

    private val tcpTimeOut: Long

    var voiceStep3AudioName: String? = null

    private val mHandler: Handler

    private val playerOnStateChangeListener: BaseVideoView.OnStateChangeListener


    override fun initView() {
        super.initView()

        try {
            val mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            //获取当前媒体音量
            val mediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            //获取媒体音量最大值
            val maxMediaVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The float conversion keeps the ratio from truncating to 0. For example, a volume of
            // 9 out of a maximum of 15 gives 60, which is just enough to skip the hint.
            val volume = (mediaVolume.toFloat() / maxMediaVolume * 100).toInt()
            if (volume < 60) {
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.gd_Volume_tips))
            }
            XLog.i("mediaVolume==" + mediaVolume + "    maxMediaVolume==" + maxMediaVolume + "     volume==" + volume)
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.i("获取系统音量     e.message==" + e.message)
        }
        // The name is the language code plus "17.mp3", e.g. "en17.mp3". The completion handler
        // compares against it to decide when to move on to step 29.0.
        voiceStep3AudioName = LanguageUtils.getLanguage() + "17.mp3"
        if (TextUtils.equals(LanguageUtils.getLanguage(), "en")) {
            // This is a static field, so the typing delay applies to every PrinterTextView.
            // English text types twice as fast as other languages.
            PrinterTextView.DEFAULT_TIME_DELAY = 80
        } else {
            PrinterTextView.DEFAULT_TIME_DELAY = 160
        }

        isDebug = MmkvManager.getPhotoDebug()

        val halfWidth = screenWidth / 2f
        val dp388 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_388)
        val margin: Int = ViewLayoutUtils.getMargin(this) //气泡对话框和视频view的两边margin
        val dp10: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)!!
        XLog.i("halfWidth==" + halfWidth + "    dp388==" + dp388 + "    margin==" + margin + "    screenWidth==" + screenWidth + "    screenHeight==" + screenHeight + "     dp10==" + dp10)

        // The bubble needs dp388 of width beside the side margin. For example, with halfWidth 400
        // and margin 40, only 360 fits, so the bubble moves to the right edge.
        if (halfWidth - margin < dp388) {//左半屏放不下气泡时 气泡改为靠右对齐
            val layoutParams = getMDatabinding().guideBubbleBg.layoutParams as ConstraintLayout.LayoutParams
            // -1 clears the start constraint. If it stayed alongside the new end constraint, the
            // bubble would be centred instead of aligned to the end.
            layoutParams.startToStart = -1
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            getMDatabinding().guideBubbleBg.layoutParams = layoutParams
            ViewLayoutUtils.setCommRightMargen(getMDatabinding().guideBubbleBg, this)
        }


        ViewColorUtils.setShapeSolid(
            getMDatabinding().bottomHit,
            ViewColorUtils.getColor(R.color.black_translucent_50),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)!!
        )
        // Caps the bubble so it always stays dp10 short of the full screen height.
        getMDatabinding().guideBubbleBg.maxHeight = screenHeight - dp10


        getMDatabinding().videoView.setScreenScaleType(5)
        getMDatabinding().videoView.addOnStateChangeListener(playerOnStateChangeListener)
        getMDatabinding().audioPlay.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    -1 -> {
                        XLog.i("onPlayStateChanged    STATE_ERROR")
                        //播放失败时重试3次 之后上报
                        if (reAudioPlayCount < 3) {
                            reAudioPlayCount = reAudioPlayCount + 1
                            playAudio(lastAudioName)
                        } else {
                            // Reached after the fourth consecutive failure. Nothing is replayed
                            // after this point.
                            CustomCrashUtil.upLoadCrash(
                                "新手引导音频播放失败  stepNumber==" + stepNumber + "  lastAudioName==" + lastAudioName + "    getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo()
                            )
                        }
                    }

                    5 -> {
                        XLog.i("onPlayStateChanged    STATE_PLAYBACK_COMPLETED   " + lastAudioName)
                        // Only the end of the step-3 voice advances the guide. Completion of any
                        // other audio is just logged.
                        if (TextUtils.equals(lastAudioName, voiceStep3AudioName)) {
                            stepNumber = "29.0"
                            executeNext()
                        }
                    }

                    2 -> {
                        XLog.i("onPlayStateChanged    STATE_PREPARED")
                        // Resetting on prepared and on playing makes the retry limit count
                        // consecutive failures only, not failures across the whole guide.
                        reAudioPlayCount = 0
                    }

                    3 -> {
                        XLog.i("onPlayStateChanged    STATE_PLAYING")
                        reAudioPlayCount = 0
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {}
        })
        getMDatabinding().videoView.setVideoController(object : BaseVideoController(this) {
            override fun getLayoutId(): Int = 0
        })
        val fromGuide = MmkvManager.getFinishGuide()
        // Cleared first so the start time is recorded only when the guide begins at step 1 (state
        // 50 or 0). A resumed guide keeps 0.
        AppDataManager.getIntance().appViewModel.guideTime = (0)
        // Resumes from the stored progress. Values not listed here leave stepNumber unchanged.
        when (fromGuide) {
            50 -> {
                AppDataManager.getIntance().appViewModel.guideTime = (System.currentTimeMillis())
                stepNumber = "1.0"
            }

            // This state shows a waiting hint instead of a step. It is the only state that does
            // not call executeNext below.
            51 -> {
                getMDatabinding().bottomHit.visibility = View.VISIBLE
                getMDatabinding().bottomHit.text=LanguageUtils.getLanguageString(R.string.gd_50_wait)
                startGuideBottomHitAnimatable()
            }

            52 -> {
                stepNumber = "22.0"
            }

            53 -> {
                stepNumber = "29.0"
            }
            60 -> {
                stepNumber = "14.0"
            }
        }
        if (fromGuide == 0) {
            AppDataManager.getIntance().appViewModel.guideTime = (System.currentTimeMillis())
            stepNumber = "1.0" // 从第一步开始
        }
        // Debug mode always starts at 14.0, overriding any resumed step.
        if (isDebug) {
            stepNumber = "14.0"
            executeNext()

        } else {
            if (fromGuide != 51) {
                executeNext()
            }
        }

        //进入幼犬教育导游页面时上报事件
        val quickHashMap: MutableMap<String, Any> = LinkedHashMap()
        quickHashMap["event_id"] = "guide.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(quickHashMap)
    }

    override fun initData() {
        getMViewModel().monitorSocketReceiveData()
    }

    override fun initClick() {
        getMDatabinding().guideButtonNext.setOnClickListener { view ->
            when {
                // Each case compares the current step string. TextUtils.equals returns false for a
                // null step, so taps on unlisted steps do nothing.
                TextUtils.equals(stepNumber, "4.0") -> { // 说“你好”进入识别人脸
                    stepNumber = "5.0"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "7.0") || TextUtils.equals(stepNumber, "8.0") -> {//识人 识狗
                    CommDataFactory.sendGuideCommand(2)
                    // The delay is in milliseconds. The message fires after tcpTimeOut unless it
                    // is removed before then.
                    mHandler.sendEmptyMessageDelayed(guideXingGequeRenWhat, tcpTimeOut)
                    startGuideWhiteAnimatable()
                }

                TextUtils.equals(stepNumber, "10.0") || TextUtils.equals(stepNumber, "12.0") -> {//下一步 发下发指令“开始讲话”的指令
                    startGuideWhiteAnimatable()
                    // Only types 3 and 4 send a command. The `!!` requires the
                    // personality-selection binding to have been created already.
                    if (xinggeType == 3) {
                        sendXingGeCommand(guideSelectXinggeBinding!!.guideXingge1Name, 3, 4, 0, guideFirstShuoWhat)
                    } else if (xinggeType == 4) {
                        sendXingGeCommand(guideSelectXinggeBinding!!.guideXingge2Name, 4, 4, 1, guideFirstShuoWhat)
                    }
                }

                TextUtils.equals(stepNumber, "14.0") -> { //e步骤跳到 f
                    stepNumber = "15.0"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "15.0") || TextUtils.equals(stepNumber, "15.0.2") -> { //跳过 认识新朋友步骤  f步骤跳到g
                    stepNumber = "15.0.1"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "20.0") -> { //原地坐下   20-》21.0 -》开始玩耍
                    stepNumber = "21.0"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "21.0") || TextUtils.equals(stepNumber, "21.0.1") || TextUtils.equals(stepNumber, "21.0.2") -> { //开始玩耍
                    // Each tap pages the banner forward until the last page, whose index is size -
                    // 1. The last page, or a missing banner, finishes the play step instead.
                    if (guideLookFaceBannerBinding != null && guideBannerItemList != null && lastDuiShiPagePosition != guideBannerItemList!!.size - 1) {
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem = guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem + 1
                    }else{
                        // 52 is the same value that resuming maps to step 22.0.
                        getMViewModel().postGuideUpdateUser(52)
                        CommDataFactory.sendGuideCommand(7)
                        mHandler.sendEmptyMessageDelayed(guideZhilingWhat, tcpTimeOut)
                        startGuideWhiteAnimatable()
                    }
                }

                // The step named as album actually requests the CAMERA permission.
                TextUtils.equals(stepNumber, "29.0") -> { //获取相机权限
                    openAlbum()
                }
            }
        }

        if (isDebug) {
            // In debug mode each tap on the video steps through the guide in a fixed order. Note
            // that 17.0 goes to 19.0, then 18.0, then 20.0.
            getMDatabinding().videoView.setOnClickListener { view ->
                when {
                    TextUtils.equals("1.0", stepNumber) -> {//开始 -开启幼犬模式-1.0
                        stepNumber = "2.0"
                    }

                    TextUtils.equals("2.0", stepNumber) -> {//点此 -- 点击图标 -2.0
                        stepNumber = "4.0"
                    }

                    TextUtils.equals("5.0", stepNumber) -> {//说话 -- 说你好 -5.0
                        stepNumber = "6.0"
                    }

                    TextUtils.equals("6.0", stepNumber) -> { //开启 手机语音说“你好”动画
                        stepNumber = "7.0"
                    }

                    TextUtils.equals("7.0", stepNumber) -> { //开启识人 7、8.0
                        stepNumber = "8.0"
                    }

                    TextUtils.equals("8.0", stepNumber) -> { //识别狗
                        stepNumber = "9.0"
                    }

                    TextUtils.equals("9.0", stepNumber) -> { //识别狗
                        stepNumber = "10.0"
                    }

                    TextUtils.equals("10.0", stepNumber) -> { //下一步 讲话 -
                        stepNumber = "11.0"
                    }

                    TextUtils.equals("11.0", stepNumber) -> { //讲话
                        stepNumber = "12.0"
                    }

                    TextUtils.equals("12.0", stepNumber) -> { //下一步
                        stepNumber = "13.0"
                    }

                    TextUtils.equals("13.0", stepNumber) -> {//认识新朋友 问答动画 -13.0
                        stepNumber = "14.0"
                    }

                    TextUtils.equals("14.0", stepNumber) -> {//e步骤跳到 f
                        stepNumber = "15.0"
                    }

                    TextUtils.equals("15.0", stepNumber) -> {    //跳过 认识新朋友步骤  f步骤跳到g
                        stepNumber = "15.0.1"
                    }

                    TextUtils.equals("15.0.1", stepNumber) -> {
                        stepNumber = "15.0.2"
                    }

                    TextUtils.equals("15.0.2", stepNumber) -> {    //认识新朋友和迎接新朋友 16.0 动画
                        stepNumber = "16.0"
                    }

                    TextUtils.equals("16.0", stepNumber) -> {    //迎接新朋友动画 17.0 站起动画
                        stepNumber = "17.0"
                    }

                    TextUtils.equals("17.0", stepNumber) -> { //手机语音说“<--迎接新朋友-->”惊喜动画 -17.0
                        stepNumber = "19.0"
                    }

                    TextUtils.equals("19.0", stepNumber) -> { //18.0 站立小跑动画
                        stepNumber = "18.0"
                    }

                    TextUtils.equals("18.0", stepNumber) -> { //原地坐下
                        stepNumber = "20.0"
                    }

                    TextUtils.equals("20.0", stepNumber) -> { //原地坐下   20-》21.0 -》开始玩耍
                        stepNumber = "21.0"
                    }

                    TextUtils.equals("21.0", stepNumber) -> { // 开始玩耍 2 个文案
                        stepNumber = "21.0.1"
                    }

                    TextUtils.equals("21.0.1", stepNumber) -> { // 开始玩耍 2 个文案
                        stepNumber = "21.0.2"
                    }

                    TextUtils.equals("21.0.2", stepNumber) -> { // 开始玩耍 2 个文案
                        stepNumber = "22.0"
                    }

                    TextUtils.equals("22.0", stepNumber) -> {// 结尾文案
                        stepNumber = "23.0"
                    }

                    TextUtils.equals("23.0", stepNumber) -> {//结尾文案下一步
                        stepNumber = "24.0"
                    }

                    TextUtils.equals("24.0", stepNumber) -> {//开启相机预览动画
                        stepNumber = "25.0"
                    }

                    TextUtils.equals("25.0", stepNumber) -> {//相机预览动画下一步
                        stepNumber = "26.0"
                    }

                    TextUtils.equals("26.0", stepNumber) -> {//点头
                        stepNumber = "27.0"
                    }

                    TextUtils.equals("27.0", stepNumber) -> {//结尾点头动画
                        stepNumber = "28.0"
                    }

                    TextUtils.equals("28.0", stepNumber) -> {//补充说明
                        stepNumber = "29.0"
                    }
                }
                // Runs on every tap, even when the step did not match a case and stayed unchanged.
                executeNext()
            }

        }

    }

    private fun openAlbum() {
        PermissionManager.request(
            this,
            object : PermissionCallback {
                override fun onGranted(isAlready: Boolean) {
                    // Command 8 is sent only after the permission is granted. The timeout message
                    // is queued alongside it.
                    CommDataFactory.sendGuideCommand(8)
                    mHandler.sendEmptyMessageDelayed(guideTakePotoWhat, tcpTimeOut)
                    startGuideWhiteAnimatable()
                }

                override fun onDenied(
                    deniedPermissions: List<String>,
                    neverAskPermissions: List<String>?
                ) {
                    XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions)
                    // Permanently denied permissions get a different message and return early. A
                    // plain denial falls through to the generic message.
                    if (neverAskPermissions != null) {
                        if (neverAskPermissions.isNotEmpty()) {
                            ToastUtils.showBottom("Denied permission without ask never again")
                            return
                        }
                    }
                    ToastUtils.showBottom("Can't enable the permission")
                }
            },
            Manifest.permission.CAMERA
        )
    }




}
