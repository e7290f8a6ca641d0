/*
 * Runs a step-by-step onboarding screen as a state machine keyed by the string field stepNumber.
 * Every transition assigns a step string and then calls executeNext, which builds that step's
 * content inside the bubble, plays guide audio and seeks the shared video. Transitions come from
 * four sources: the Next button in initClick, socket replies in createObserver, delayed Handler
 * messages that act as reply timeouts, and the audio player's completion callback. Each device
 * request sends a command through CommDataFactory, posts a timeout message, and cancels that
 * message when the matching reply arrives. Per-step bindings sit in nullable fields so repeated
 * steps reuse their views instead of adding more.
 */
package com.lanbera.cutedogbot.guide

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.aliya.view.banner.BannerPagerAdapter
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceItemBinding
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLuruFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBinding
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem1Binding
import com.lanbera.cutedogbot.databinding.GuideSettingFaceItem2Binding
import com.lanbera.cutedogbot.databinding.GuideSettingNameItemBinding
import com.lanbera.cutedogbot.databinding.GuideStepItem1Binding
import com.lanbera.cutedogbot.databinding.GuideTouchHeadItemBinding
import com.lanbera.cutedogbot.databinding.GuideVoiceItemBinding
import com.lanbera.cutedogbot.guide.bean.GuideSettingName
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.widget.PrinterTextView
import com.lanbera.cutedogbot.widget.banner.IndicatorViews
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import org.libpag.PAGFile
import org.libpag.PAGView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File

/**
 * The overrides initView, initData, initClick and createObserver set up the layout, socket
 * monitoring, click handling and reply handling. executeNext does the per-step work, and the
 * private helpers below it build layouts, drive the players and run the animations.
 */
class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {
    val guide_3_0_0 = "guide/guide_start2.mp4" //引导开机视频

    /**
     * 当前指引步骤
     */
    var stepNumber = "1.0" //步骤编号

    /**
     * 页面信息
     */
    var screenWidth = ViewLayoutUtils.getWidth()
    /**
     * Both sizes are read once, when the activity object is created, and are never refreshed.
     * initView, the step 1.0 sizing and setScrollMaxHeight all compute from these two values.
     */
    var screenHeight = ViewLayoutUtils.getHeight()

    /**
     * Retry counters for the audio and video players. Each error increments the counter and
     * reloads the same source, and PREPARED or PLAYING resets it to 0. Once it reaches 3, the next
     * error uploads a crash report instead of retrying, so a run of failures gets at most three
     * reloads.
     */
    var reAudioPlayCount = 0  //音频播放失败重试次数
    var rePlayCount = 0  //视频播放失败重试最大3次

    /**
     * Drives the bar growth in setTingZhiLingProgressWidth. A running instance is cancelled before
     * a new one starts, so two animations never write the same ClipDrawable level at once.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Fades the video view in; animatorAlpha cancels and replaces it on each call.
     */
    var alphaAnimator: ObjectAnimator? = null
    /**
     * Spinner on the bottom hint, started when resuming at progress code 51. It is stopped when a
     * 404 event changes the hint or when step 17.0 hides the hint.
     */
    var bottomHitAnimatable: Animatable? = null
    /**
     * Spinner on the Next button while a device reply is awaited. stopAnimatableNextButton stops
     * it and enables the button again.
     */
    var whiteAnimatable: Animatable? = null
    /**
     * Spinner on the tapped option's right drawable during the 10 s wait. Steps 7.0 and 8.0 stop
     * it, and so does a tap on another option before it starts its own spinner.
     */
    var blackAnimatable: Animatable? = null

    /**
     * Scale animation of the bubble. Each show or collapse cancels the previous one, so only one
     * runs.
     */
    var bubbleBgAnimator: AnimatorSet? = null


    /**
     * Page index of the two-page banner from initDuiShiBanner, kept current by onPageSelected. The
     * Next click compares it with the last index to choose between turning the page and sending
     * command 7. Steps 21.0.1 and 21.0.2 act only while it is 0 and 1 respectively.
     */
    var lastDuiShiPagePosition = 0 //上一页的页数
    /**
     * Page bindings of that banner, added in order so that list index equals pager position. It is
     * null until step 21.0 first runs.
     */
    var guideBannerItemList: MutableList<GuideLookFaceBannerItemBinding>? = null

    /**
     * A non-null field means that step's view is already in the bubble, so a step that fires again
     * updates it instead of inflating a second copy. Steps that rebuild the bubble reset the
     * fields of other steps to null.
     */
    var guideLookFaceBannerBinding: GuideLookFaceBannerBinding? = null
    var guideLookFaceItemBinding: GuideLookFaceItemBinding? = null
    /**
     * Replaced each time switchChangeXingGeLayout runs. Steps 7.0 and 8.0 and the Next branch for
     * 10.0/12.0 read the option views from the latest instance.
     */
    var guideSelectXinggeBinding: GuideSelectXinggeBinding? = null
    var guideTouchHeadItemBinding: GuideTouchHeadItemBinding? = null
    var guideVoiceItemBinding: GuideVoiceItemBinding? = null

    // Handler message codes for the guide steps
    val guideXingGequeRenWhat = 1

    /**
     * 切换性格的 Handler 消息 what
     */
    val guideXingGeWhat = 2

    /**
     * Each request has its own what value, so mHandler.hasMessages tells createObserver whether
     * that request is still pending. Reply parameters map to them as follows: 2 to
     * guideXingGequeRenWhat, 3 to guideXingGeWhat, 4 to guideFirstShuoWhat, 5 to
     * guideSettingFaceWhat, 7 to guideZhilingWhat and 8 to guideTakePotoWhat. A reply that arrives
     * after its timeout has fired finds no pending message and is ignored.
     */
    val guideFirstShuoWhat = 3

    val guideSettingFaceWhat = 4

    val guideZhilingWhat = 5//下发指令

    val guideTakePotoWhat = 6

    /**
     * Not a timeout: step 13.0 posts this so that step 14.0 starts 1250 ms after the video seek.
     */
    val showFaceUiDelayed = 7

    /**
     * Timeout for ordinary device requests. The face request in 15.0.1 uses the longer
     * settingFaceTimeOut, and sendXingGeCommand uses a literal 10000 for options 1 and 2.
     */
    private val tcpTimeOut = 5000L
    private val settingFaceTimeOut = 30000L
    /**
     * Offset added to every seek position in this class, so each literal lands 29500 ms later. For
     * example, step 17.0 seeks to 20417 + 29500 = 49917 ms.
     */
    val plusTime = 29500L

    /**
     * Read from MmkvManager in initView. When true, the flow starts at 14.0 and taps on the video
     * view step through the flow. Handler messages 2, 3, 4 and 7 then do nothing.
     */
    var isDebug = false //是否打开调试工具

    /**
     * Runs on the main looper, so every branch can change views directly. Every branch except
     * showFaceUiDelayed shows a timeout toast. The branches that also set a step send the flow to
     * that request's retry step, and onDestroy removes all pending messages.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            XLog.i("what==%d", what)
            if (what == guideXingGeWhat) {
                if (!isDebug) {
                    stepNumber = "8.0"
                    // The option choice timed out. Step 8.0 restores the option icon and stops its
                    // spinner, the same as a rejected reply.
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)
                }
            } else if (what == guideFirstShuoWhat) {
                if (!isDebug) {
                    // The greeting request timed out. Step 12.0 clears the bubble flag and
                    // re-enables Next so the user can send again.
                    stepNumber = "12.0"
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)
                }
            } else if (what == guideSettingFaceWhat) {
                if (!isDebug) {
                    // The face entry timed out. It is handled like a failure reply: the retry
                    // banner of 15.0.2 appears and the incremented failure count is reported, so a
                    // second timeout reports id 2.
                    stopAnimatableNextButton()
                    stepNumber = "15.0.2"
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)

                    faceErrCount += 1
                    upLoadFacePoint(faceErrCount)
                }
            } else if (what == guideZhilingWhat) {
                // For this request and the photo request the step stays as it is. Stopping the
                // spinner re-enables Next, and the same click sends the request again.
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            } else if (what == guideTakePotoWhat) {
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            } else if(what == showFaceUiDelayed){
                // Posted only by step 13.0. In debug mode the tap chain moves from 13.0 to 14.0
                // instead.
                if (!isDebug) {
                    stepNumber = "14.0"
                    executeNext()
                }
            }else if(what == guideXingGequeRenWhat){
                // No reply came to command 2. The step stays at 7.0 or 8.0, so Next resends the
                // command.
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            }
        }
    }

    /**
     * Name passed to the latest playAudio call. The error branch replays it, and the completion
     * branch compares it with voiceStep3AudioName.
     */
    private var lastAudioName = ""

    /**
     * 记录昵称 即称呼
     */
    var selectGuideSettingName: GuideSettingName? = null
    // 选择的类型 1、2：性格，3、4：关系
    var xinggeType = 0
    /**
     * Start of the face entry in whole seconds, stamped when step 15.0 runs and sent with every
     * face report. For example, 5_000_123 ms becomes 5000. Retries through 15.0.2 keep the first
     * stamp.
     */
    var faceTime = 0
    /**
     * Number of failed or timed-out face entries in this activity instance. Each failure reports
     * the new count as the event id. A success reports 0 and leaves the count unchanged.
     */
    var faceErrCount = 0

    /**
     * Initial value only: initView replaces it with the language code plus "17.mp3", so "de" gives
     * "de17.mp3". Index 3 of the progress view plays this file from assets, and when it finishes
     * the audio listener moves the flow to 29.0.
     */
    var voiceStep3AudioName = "en17.mp3"

    /**
     * Video state listener. It retries on errors, keeps step 1.0 paused and seeks when the video
     * is PREPARED. The seek is needed because playVideo always releases the player and restarts it
     * from position 0.
     */
    private val playerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            XLog.i("videoView playerState==$playerState")
        }

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_ERROR -> {
                    XLog.i("videoView STATE_ERROR")
                    if(rePlayCount<3){
                        // Reloads the whole video. The PREPARED branch then seeks back to the
                        // current step's position for 17.0, 22.0 and 29.0.
                        rePlayCount ++
                        playVideo(guide_3_0_0)
                    }else{
                        CustomCrashUtil.upLoadCrash("新手引导视频播放失败  stepNumber=="+stepNumber+"    getMediaCodeInfo=="+CustomCrashUtil.getMediaCodeInfo())
                    }
                }
                BaseVideoView.STATE_IDLE -> {
                    XLog.i("videoView STATE_IDLE")
                }
                BaseVideoView.STATE_PLAYING -> {
                    rePlayCount = 0
                    // Step 1.0 starts the video and pauses it as soon as it plays, while the start
                    // overlay is shown. Step 2.0 resumes it, and onResume skips resume during 1.0
                    // for the same reason.
                    if (stepNumber == "1.0"){
                        mDatabinding.videoView.pause()
                    }
                    XLog.i("videoView STATE_PLAYING   stepNumber==${stepNumber}")


                }
                BaseVideoView.STATE_PAUSED -> {
                    XLog.i("videoView STATE_PAUSED")
                }
                BaseVideoView.STATE_START_ABORT -> {
                    XLog.i("videoView STATE_START_ABORT")
                }
                BaseVideoView.STATE_PREPARING -> {
                    XLog.i("videoView STATE_PREPARING")
                }
                BaseVideoView.STATE_PREPARED -> {
                    rePlayCount = 0
                    // Jump to the part of the video that belongs to the current step
                    if (TextUtils.equals("17.0", stepNumber)) {
                        // Resulting positions: 17.0 seeks to 49917 ms, 22.0 to 93417 ms and 29.0
                        // to 58875 ms. Any other step plays from the start after a reload.
                        mDatabinding.videoView.seekTo(20417+plusTime)
                    }else if(TextUtils.equals("22.0", stepNumber)){
                        mDatabinding.videoView.seekTo(63917+plusTime)
                    }else if(TextUtils.equals("29.0", stepNumber)){
                        mDatabinding.videoView.seekTo(29375+plusTime)
                    }

                    XLog.i("videoView STATE_PREPARED")
                }
                BaseVideoView.STATE_BUFFERING -> {

                }
                BaseVideoView.STATE_BUFFERED -> {
                }
                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                    XLog.i("videoView STATE_PLAYBACK_COMPLETED")

                }
            }
        }
    }

    /**
     * Checks the media volume, sets the typing speed and bubble anchoring, and wires both players.
     * It then picks the starting step from the saved progress code and runs it.
     */
    override fun initView() {
        super.initView()

        try {
            val mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            //获取当前媒体音量
            val mediaVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            //获取媒体音量最大值
            val maxMediaVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Float division keeps the fraction: 8 of 15 gives 53, which shows the low-volume
            // toast, while 9 of 15 gives 60, which does not. Any exception from the audio service
            // is only logged.
            val volume = (mediaVolume.toFloat() / maxMediaVolume * 100).toInt()
            if (volume < 60) {
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.gd_Volume_tips))
            }
            XLog.i("mediaVolume==" + mediaVolume + "    maxMediaVolume==" + maxMediaVolume + "     volume==" + volume)
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.i("获取系统音量     e.message==" + e.message)
        }
        // Other clips are bare numbers that playAudio prefixes with the language. This name is
        // built in full here because index 3 of the progress view loads it from the guide folder
        // in assets.
        voiceStep3AudioName = LanguageUtils.getLanguage() + "17.mp3"
        if (TextUtils.equals(LanguageUtils.getLanguage(), "en")) {
            // DEFAULT_TIME_DELAY is a static field, so the value set here is shared by every
            // reader of it, not only this screen. English uses 80 and every other language uses
            // 160.
            PrinterTextView.DEFAULT_TIME_DELAY = 80
        } else {
            PrinterTextView.DEFAULT_TIME_DELAY = 160
        }

        // Must be read before the step choice below, which checks it.
        isDebug = MmkvManager.getPhotoDebug()

        val halfWidth = screenWidth / 2f
        val dp388 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_388)
        val margin: Int = ViewLayoutUtils.getMargin(this) //气泡对话框和视频view的两边margin
        val dp10: Int = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)!!
        XLog.i("halfWidth==" + halfWidth + "    dp388==" + dp388 + "    margin==" + margin + "    screenWidth==" + screenWidth + "    screenHeight==" + screenHeight + "     dp10==" + dp10)

        // When the bubble plus the side margin does not fit in the left half, it is anchored to
        // the parent's end instead. For example, a 1600 px screen with a 40 px margin leaves 760
        // px, so a dp388 of 776 px moves the bubble to the right.
        if (halfWidth - margin < dp388) {//左半屏放不下气泡时 气泡改为靠右对齐
            val layoutParams = getMDatabinding().guideBubbleBg.layoutParams as ConstraintLayout.LayoutParams
            // -1 clears the start constraint, so only the end constraint positions the bubble.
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
        // Keeps the bubble within the screen height minus dp10.
        getMDatabinding().guideBubbleBg.maxHeight = screenHeight - dp10


        getMDatabinding().videoView.setScreenScaleType(5)
        getMDatabinding().videoView.addOnStateChangeListener(playerOnStateChangeListener)
        // Audio states are compared as literals. The log line in each branch names the state it
        // stands for: -1 error, 2 prepared, 3 playing and 5 completed.
        getMDatabinding().audioPlay.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    -1 -> {
                        XLog.i("onPlayStateChanged    STATE_ERROR")
                        //播放失败时重试3次 之后上报
                        if (reAudioPlayCount < 3) {
                            // Replays the same name through playAudio, which resolves its source
                            // again, including the server fallback for remote clips.
                            reAudioPlayCount = reAudioPlayCount + 1
                            playAudio(lastAudioName)
                        } else {
                            CustomCrashUtil.upLoadCrash(
                                "新手引导音频播放失败  stepNumber==" + stepNumber + "  lastAudioName==" + lastAudioName + "    getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo()
                            )
                        }
                    }

                    5 -> {
                        XLog.i("onPlayStateChanged    STATE_PLAYBACK_COMPLETED   " + lastAudioName)
                        // Only the file from progress index 3 moves the flow on completion; every
                        // other clip just ends.
                        if (TextUtils.equals(lastAudioName, voiceStep3AudioName)) {
                            stepNumber = "29.0"
                            executeNext()
                        }
                    }

                    2 -> {
                        XLog.i("onPlayStateChanged    STATE_PREPARED")
                        // A successful prepare or play clears the retry budget, so a later failure
                        // gets three fresh attempts.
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
        getMDatabinding().videoView.setVideoController(GuideVideoController(this))
        // The saved progress code decides where the flow resumes. These are the same numbers this
        // class passes to postGuideUpdateUser: 50 at 1.0, 60 at 14.0, 51 at 16.0, 52 after the
        // look banner and 53 at 25.0. Codes 0 and 50 restart at 1.0, 52 resumes at 22.0, 53 at
        // 29.0 and 60 at 14.0. Any other value runs the default 1.0 with guideTime left at 0.
        val fromGuide = MmkvManager.getFinishGuide()
        // Reset first, so guideTime is non-zero only when the flow restarts from 1.0.
        AppDataManager.getIntance().appViewModel.guideTime = (0)
        when (fromGuide) {
            50 -> {
                AppDataManager.getIntance().appViewModel.guideTime = (System.currentTimeMillis())
                stepNumber = "1.0"
            }

            51 -> {
                // Code 51 shows a waiting hint with a spinner and runs no step. Outside debug
                // mode, the flow then advances only from a 404 event handled in createObserver.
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
        // Debug mode always jumps to 14.0, whatever step the saved code chose, including the wait
        // state of code 51.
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
        // Reports the entry event every time this screen initialises, whatever step it resumes at.
        quickHashMap["event_id"] = "guide.enter"
        AppDataManager.getIntance().appViewModel.postDataPointApp(quickHashMap)
    }

    override fun initData() {
        // Starts the socket monitoring whose results reach createObserver through
        // receiveDataLiveData.
        getMViewModel().monitorSocketReceiveData()
    }

    override fun initClick() {
        // One Next button serves every step. The branch is chosen from stepNumber at click time,
        // and a step without a branch ignores the click.
        getMDatabinding().guideButtonNext.setOnClickListener { view ->
            when {
                TextUtils.equals(stepNumber, "4.0") -> { // 说“你好”进入识别人脸
                    stepNumber = "5.0"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "7.0") || TextUtils.equals(stepNumber, "8.0") -> {//识人 识狗
                    // Sends command 2 and waits 5 s. Reply parameter 2 with result 0 moves to 9.0;
                    // anything else keeps this step, so the click can be repeated.
                    CommDataFactory.sendGuideCommand(2)
                    mHandler.sendEmptyMessageDelayed(guideXingGequeRenWhat, tcpTimeOut)
                    startGuideWhiteAnimatable()
                }

                TextUtils.equals(stepNumber, "10.0") || TextUtils.equals(stepNumber, "12.0") -> {//下一步 发下发指令“开始讲话”的指令
                    startGuideWhiteAnimatable()
                    // xinggeType was set to 3 or 4 when the user tapped a choice in the second
                    // option layout. The choice is sent as command (4, 0) or (4, 1) with a 5 s
                    // timeout, and reply parameter 4 then decides between 11.0 and 12.0.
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
                    // Both the first face prompt and the failure banner lead to 15.0.1, which
                    // sends the face request again.
                    stepNumber = "15.0.1"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "20.0") -> { //原地坐下   20-》21.0 -》开始玩耍
                    stepNumber = "21.0"
                    executeNext()
                }

                TextUtils.equals(stepNumber, "21.0") || TextUtils.equals(stepNumber, "21.0.1") || TextUtils.equals(stepNumber, "21.0.2") -> { //开始玩耍
                    // The banner has two pages. On page 0 the click turns to page 1. On page 1 it
                    // saves progress 52, sends command 7 and waits, and reply parameter 7 with
                    // result 0 moves to 22.0. A missing banner or page list also takes the send
                    // path.
                    if (guideLookFaceBannerBinding != null && guideBannerItemList != null && lastDuiShiPagePosition != guideBannerItemList!!.size - 1) {
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem = guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem + 1
                    }else{
                        getMViewModel().postGuideUpdateUser(52)
                        CommDataFactory.sendGuideCommand(7)
                        mHandler.sendEmptyMessageDelayed(guideZhilingWhat, tcpTimeOut)
                        startGuideWhiteAnimatable()
                    }
                }

                TextUtils.equals(stepNumber, "29.0") -> { //获取相机权限
                    // The camera permission is requested before command 8 is sent; see openAlbum.
                    openAlbum()
                }
            }
        }

        if (isDebug) {
            // Debug-only stepping: each tap sets the next step in a fixed chain, and executeNext
            // runs once after the when. In this chain 17.0 goes to 19.0, then 18.0, then 20.0.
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
                // Runs whatever step the tap selected, including one with no branch in executeNext
                // such as 26.0. A step with no entry in the chain, such as 29.0, simply runs
                // again.
                executeNext()
            }

        }

    }

    /**
     * Asks for the camera permission. On grant it sends command 8 with a 5 s timeout and a
     * spinner, and reply parameter 8 with result 0 opens GuideTakePhotoActivity and closes this
     * screen.
     */
    private fun openAlbum() {
        PermissionManager.request(
            this,
            object : PermissionCallback {
                override fun onGranted(isAlready: Boolean) {
                    CommDataFactory.sendGuideCommand(8)
                    mHandler.sendEmptyMessageDelayed(guideTakePotoWhat, tcpTimeOut)
                    startGuideWhiteAnimatable()
                }

                override fun onDenied(
                    deniedPermissions: List<String>,
                    neverAskPermissions: List<String>?
                ) {
                    XLog.i("deniedPermissions==" + deniedPermissions + "     neverAskPermissions==" + neverAskPermissions)
                    // A non-empty never-ask list means the system dialog will not appear again, so
                    // it gets a different toast from an ordinary denial.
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

    /**
     * Handles device replies and events against the current step. For command 100400 the int at
     * byte offset 4 is the request's result, and 0 means success.
     */
    override fun createObserver() {
        // 消息处理
        mViewModel.receiveDataLiveData.observe(this) {
            // Each entry is removed from the delivered list after it is handled, so one entry
            // never drives the flow twice if the same list object arrives again.
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val receiveDataBean = iterator.next()
                when (receiveDataBean.command) {
                    // Command 100400 answers a request this screen sent: the first int of the body
                    // names the request. A branch acts only while that request's timeout is still
                    // queued, and removing the message cancels the timeout.
                    100400 -> {
     
                        receiveDataBean.body?.let { listen ->
                            val parameter = ByteUtils.bytesToInt(listen, 0)
                            XLog.i("GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s", receiveDataBean.command, parameter, stepNumber)
                            if (parameter == 2 && mHandler.hasMessages(guideXingGequeRenWhat)) {
                                // 确认性格
                                mHandler.removeMessages(guideXingGequeRenWhat)
                                // When the body is 4 bytes or shorter, the result check is
                                // skipped: the timeout is still cancelled, but nothing else
                                // changes.
                                if (listen.size > 4){
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "9.0"
                                        executeNext()
                                    } else {
                                        stopAnimatableNextButton()
                                        ToastUtils.showFailed(R.string.set_try_again)
                                    }
                                }
                            } else if (parameter == 3 && mHandler.hasMessages(guideXingGeWhat)) {
                                // 选择性格
                                mHandler.removeMessages(guideXingGeWhat)
                                if (listen.size > 4){
                                    // Result 0 marks the option as chosen in 7.0. Any other result
                                    // shows a toast, and 8.0 restores the option.
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "7.0"
                                        executeNext()
                                    } else {
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stepNumber = "8.0"
                                        executeNext()
                                    }
                                }

                            } else if (parameter == 4 && mHandler.hasMessages(guideFirstShuoWhat)) {
                                // 说，打招呼 (给狗说：你好，我是xxx)
                                mHandler.removeMessages(guideFirstShuoWhat)
                                if (listen.size > 4){
                                    // Result 0 moves on to 11.0. Otherwise 12.0 keeps the second
                                    // option layout open for another try.
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "11.0"
                                        executeNext()
                                    } else {
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stepNumber = "12.0"
                                        executeNext()
                                    }
                                }

                            } else if (parameter == 5 && mHandler.hasMessages(guideSettingFaceWhat)) {
                                // 设置人脸
                                mHandler.removeMessages(guideSettingFaceWhat)
                                if (listen.size > 4){
                                    // On success the face report is sent with id 0. On failure the
                                    // count is incremented and reported, so the third failure
                                    // reports 3.
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        ToastUtils.showSuccess(R.string.gd_face_record_ok)
                                        stepNumber = "16.0"
                                        executeNext()
                                        //人脸录入成功
                                        upLoadFacePoint(0)
                                    } else {
                                        ToastUtils.showFailed(R.string.gd_face_record_error)
                                        stopAnimatableNextButton()
                                        stepNumber = "15.0.2"
                                        executeNext()
                                        faceErrCount++
                                        //人脸录入失败
                                        upLoadFacePoint(faceErrCount)
                                    }
                                }

                            } else if (parameter == 7 && mHandler.hasMessages(guideZhilingWhat)) {
                                // 执行一个指令
                                mHandler.removeMessages(guideZhilingWhat)
                                if (listen.size > 4){
                                    // Success moves to 22.0. On failure the step stays in 21.x, so
                                    // the last-page click sends command 7 again.
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        stepNumber = "22.0"
                                        executeNext()
                                    }else{
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stopAnimatableNextButton()
                                    }
                                }

                            } else if (parameter == 8 && mHandler.hasMessages(guideTakePotoWhat)) {
                                // 结束资料录入
                                mHandler.removeMessages(guideTakePotoWhat)
                                if (listen.size > 4){
                                    // Only a successful result leaves this screen. finish()
                                    // removes it from the back stack, so Back does not return
                                    // here.
                                    if (ByteUtils.bytesToInt(listen, 4) == 0) {
                                        startActivity(Intent(this, GuideTakePhotoActivity::class.java))
                                        finish()
                                    }else{
                                        ToastUtils.showFailed(R.string.set_try_again)
                                        stopAnimatableNextButton()
                                    }
                                }
                            }
                        }
                    }
                    // Command 404 carries events that move the flow without any pending request.
                    // The step guards make repeats harmless: 51 runs 17.0 once, 53 runs 19.0 once,
                    // 54 and 554 do not pull the flow out of the banner steps, and 57 and 58 act
                    // only while the banner is up.
                    404 -> {
                        receiveDataBean.body?.let { answer ->

                            val parameter = ByteUtils.bytesToInt(answer, 0)
                            XLog.i("GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s", receiveDataBean.command, parameter, stepNumber)
                            when (parameter) {
                                51 -> {
                                    // Without this guard, a repeated 51 would rerun 17.0 and
                                    // replay its audio and typing.
                                    if (stepNumber != "17.0") {
                                        stepNumber = "17.0"
                                        executeNext()
                                    }
                                }

                                // These codes are not filtered by the current step. Steps 23.0,
                                // 24.0 and 25.0 change stepNumber to 26.0 or 28.0 themselves, and
                                // the bar's level guards stop a repeated segment from animating
                                // again.
                                510 -> {
                                    stepNumber = "23.0"
                                    executeNext()
                                }

                                520 -> {
                                    stepNumber = "24.0"
                                    executeNext()
                                }

                                530 -> {
                                    stepNumber = "25.0"
                                    executeNext()
                                }

                                10000 -> {
                                    ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                                }

                                53 -> {
                                    if (stepNumber != "19.0") {
                                        stepNumber = "19.0"
                                        executeNext()
                                    }
                                }

                                54 -> {
                                    // Code 54 enters 20.0 from any step except 20.0 itself and the
                                    // three banner steps.
                                    if (stepNumber != "20.0" && stepNumber != "21.0" && stepNumber != "21.0.1" &&
                                        stepNumber != "21.0.2"
                                    ) {
                                        stepNumber = "20.0"
                                        executeNext()
                                    }
                                }

                                // Codes 57 and 58 mark banner page 0 or page 1 as done. The
                                // matching step then checks that this page is the one on screen.
                                57 -> {
                                    if (stepNumber == "21.0" || stepNumber == "21.0.1" || stepNumber == "21.0.2") {
                                        stepNumber = "21.0.1"
                                        executeNext()
                                    }
                                }

                                58 -> {
                                    if (stepNumber == "21.0" || stepNumber == "21.0.1" || stepNumber == "21.0.2") {
                                        stepNumber = "21.0.2"
                                        executeNext()
                                    }
                                }

                                // Played on the separate name player, so the guide audio in
                                // audioPlay is not released.
                                59 -> {
                                    playNiChengAudio("flutter_assets/assets/rives/games/bullfighting/combo-1513535.mp3")
                                }

                                551 -> {
                                    // Codes 551 and 552 replace the waiting hint with a caution
                                    // icon and a message, stopping the spinner first; 553 hides
                                    // the hint.
                                    bottomHitAnimatable?.stop()
                                    mDatabinding.bottomHit.visibility = View.VISIBLE
                                    mDatabinding.bottomHit.setText(LanguageUtils.getLanguageString(R.string.gd_up))
                                    ViewLayoutUtils.setDrawableLeft(mDatabinding.bottomHit, R.drawable.icon_photo_caution)
                                }

                                552 -> {
                                    bottomHitAnimatable?.stop()
                                    mDatabinding.bottomHit.visibility = View.VISIBLE
                                    mDatabinding.bottomHit.setText(LanguageUtils.getLanguageString(R.string.gd_down))
                                    ViewLayoutUtils.setDrawableLeft(mDatabinding.bottomHit, R.drawable.icon_photo_caution)
                                }

                                553 -> {
                                    bottomHitAnimatable?.stop()
                                    mDatabinding.bottomHit.visibility = View.GONE
                                }

                                554 -> {
                                    // The same idea as code 54: it does not replace 18.0 itself or
                                    // any banner step.
                                    if (stepNumber != "18.0" && stepNumber != "21.0"
                                        && stepNumber != "21.0.1" && stepNumber != "21.0.2"
                                    ) {
                                        stepNumber = "18.0"
                                        executeNext()
                                    }
                                }
                            }
                        }
                    }
                }
                iterator.remove()
            }
        }


    }

    /**
     * Runs the step named by stepNumber, so callers assign the field first and then call this. A
     * step string with no branch or an empty one, such as "3.0", "26.0" or "28.0", does nothing.
     * Several branches call goneAllViews and then showBubbleJiaoBubbleBgAndTopTitle before adding
     * their content, and some branches change stepNumber themselves.
     */
    fun executeNext() {
        XLog.i("executeNext   stepNumber==" + stepNumber)
        when (stepNumber) {
            /**
             * 首屏指引
             */
            "1.0" -> {

                //播放开场白视屏
                playVideo(guide_3_0_0)


                //记录用户指引进度
                mViewModel.postGuideUpdateUser(50)

                //图片的尺寸
                var imageFinalWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_500)

                //图片最大尺寸
                val imageMaxWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_450)

                //间隔
                val px20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)

                //油画纸的宽度
                var withBodyWidth = ((screenWidth - px20 - ViewLayoutUtils.getMargin(this) * 2) / 2f).toInt()

                //油画纸的高度
                val withBodyHeight = screenHeight - 2 * px20

                //图片原始尺寸截取一把
                if (imageFinalWidth > minOf(withBodyHeight, withBodyWidth)) {
                    // Example: on a 2000 × 1200 px screen with px20 = 40 and a 60 px margin, the
                    // body is (2000 − 40 − 120) / 2 = 920 px wide and 1120 px tall, so a 1000 px
                    // image is cut to 920. This check runs before the body cap below, so it
                    // compares against the uncapped width.
                    imageFinalWidth = minOf(withBodyHeight, withBodyWidth)
                }

                //防止图片无限变大
                if (withBodyWidth > imageMaxWidth) {
                    // Caps the body width after the image check. For example, 920 becomes 900 when
                    // dp450 resolves to 900 px.
                    withBodyWidth = imageMaxWidth
                }

                //Ui的装载和海报
                var stepBinding: GuideStepItem1Binding? =
                    GuideStepItem1Binding.inflate(
                        layoutInflater
                    )

                //设置首屏默认的背景图片
                GlideUtils.setImageResNoMemoryCache(R.drawable.home_new_bg, stepBinding!!.guideStep1Bg)
                //把海报图片设置成宽高一致
                ViewLayoutUtils.setLayoutWidhtAndHeight(
                    stepBinding!!.guideBannerStepImage,
                    imageFinalWidth,
                    imageFinalWidth
                )
                //设置油画纸宽度
                ViewLayoutUtils.setLayoutWidth(stepBinding!!.rightBg, withBodyWidth)
                //加载海报图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_banner_imag1, stepBinding!!.guideBannerStepImage
                )

                ViewLayoutUtils.setMovementMethod(stepBinding!!.guideStep1Hit)

                //设置油画纸颜色和圆角
                ViewColorUtils.setShapeSolid(
                    stepBinding!!.rightBg,
                    ViewColorUtils.getColor(R.color.color_f6f1d3),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )
                //标题
                val title = LanguageUtils.getLanguageString(R.string.gd_0_hello1)

                //标题高亮部分
                val lighttitle = LanguageUtils.getLanguageString(R.string.gd_0_hello1_light)

                //标题中包含高亮文字时才设置高亮颜色
                if (title.contains(lighttitle)) {
                    // Colours only the first occurrence of the highlight text. For example, the
                    // title "Hi friend" with highlight "friend" gets a span from index 3 to 9.
                    val mapString = title.indexOf(lighttitle)
                    stepBinding!!.guideStep1Title.text = StringUtils.setSpanColor(
                        title, mapString, mapString + lighttitle.length,
                        ViewColorUtils.getColor(R.color.color_FF8303)
                    )
                }else{
                    stepBinding!!.guideStep1Title.text = title
                }


                //设置警示
                stepBinding!!.guideStep1Hit.text = LanguageUtils.getLanguageString(R.string.gd_0_warn1)
                //下一步
                stepBinding!!.bottomBtn.text = LanguageUtils.getLanguageString(R.string.gd_0_go)

                // Go hides the overlay parts, removes the overlay root from the layout, drops the
                // captured binding and moves to 2.0.
                stepBinding!!.bottomBtn.setOnClickListener {
                    stepBinding!!.bottomBtn.visibility = View.GONE
                    stepBinding!!.rightBg.visibility = View.GONE
                    stepBinding!!.guideStep1Title.visibility = View.GONE
                    stepBinding!!.guideStep1Hit.visibility = View.GONE
                    mDatabinding.constraintLayout.removeView(stepBinding!!.root)
                    stepBinding = null
                    stepNumber = "2.0"
                    executeNext()
                }

                //添加到父布局
                mDatabinding.constraintLayout.addView(
                    stepBinding!!.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )

            }

            /**
             * 播放第一段语音
             */
            "2.0" -> {
                // playAudio turns "1" into a language-prefixed clip. The video that was paused
                // during 1.0 continues from where it stopped.
                playAudio("1")
                //恢复播放器
                mDatabinding.videoView.resume()
            }
            "3.0" -> {
            }
            //第一聊天(创建第一次聊天)
            "4.0" -> {
                //隐藏其他的view
                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()
                //按钮文案
                mDatabinding.guideButtonNext.setText(LanguageUtils.getLanguageString(R.string.gd_start_create))
                //标题 第一次聊天
                mDatabinding.guideTopTitle.setText(LanguageUtils.getLanguageString(R.string.gd_create_first))

                // PrinterTextView types the text in. The Next button stays hidden until the
                // listener reports completion.
                val printerTextView = PrinterTextView(this@NewGuideFirstActivity)
                printerTextView.gravity = Gravity.CENTER_VERTICAL
                ViewLayoutUtils.setTextSize(this, printerTextView, R.dimen.sp_16)
                printerTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                printerTextView.setPrintText(LanguageUtils.getLanguageString(R.string.gd_create_first_tips))
                printerTextView.startPrint()
                printerTextView.setPrinterListener(object : PrinterTextView.PrinterListener {
                    // The button is made visible before the two layout helpers run because both
                    // read its visibility. The scroll area then ends above the button, and the
                    // height cap subtracts dp104 instead of dp64.
                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView)
                    }

                    override fun stopPrint() {

                    }
                })
                val layoutParams2 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                mDatabinding.guideBubbleContent.addView(printerTextView, layoutParams2)

            }
            "5.0" ->{
                // Seeks to 32083 + 29500 = 61583 ms and stops any Next spinner left from an
                // earlier step.
                goneAllViews()
                stopAnimatableNextButton()
                mDatabinding.videoView.seekTo(32083 + plusTime)
            }
            "6.0" -> {
                //跳转视频进度
                mDatabinding.videoView.seekTo(55833 + plusTime)
                goneAllViews()
                // Step 6.0 seeks to 85333 ms and opens the first option layout, where a tap sends
                // the choice directly.
                switchChangeXingGeLayout(1)
            }
            //性格选择成功
            "7.0" -> {
                // Clears the flag set in sendXingGeCommand and stops the option spinner before
                // restyling. xinggeType still holds the 1 or 2 stored by the tap.
                mDatabinding.guideBubbleBg.isOnIntercept = false
                blackAnimatable?.stop()
                xinggeSelectSuccess(xinggeType, guideSelectXinggeBinding)
                // sendXingGeCommand replaced the button background with a solid colour; this
                // restores the drawable.
                mDatabinding.guideButtonNext.background = ViewLayoutUtils.getDrawable(this@NewGuideFirstActivity, R.drawable.yello_btn40)
            }
            //性格选择失败
            "8.0" -> {
                // The same cleanup as 7.0, but xinggeSelectFail restores only the tapped option's
                // icon.
                mDatabinding.guideBubbleBg.isOnIntercept = false
                xinggeSelectFail(xinggeType, guideSelectXinggeBinding)
                blackAnimatable?.stop()
                mDatabinding.guideButtonNext.background = ViewLayoutUtils.getDrawable(this@NewGuideFirstActivity, R.drawable.yello_btn40)
            }
            "9.0" -> {
                stopAnimatableNextButton()
                goneAllViews()
                // 57875 + 29500 = 87375 ms.
                mDatabinding.videoView.seekTo(57875 + plusTime)
            }
            "10.0" -> {
                // Second option layout: taps there only record 3 or 4, and the Next button sends
                // the choice.
                switchChangeXingGeLayout(2)
            }

            "11.0" -> {
                goneAllViews()
                mDatabinding.guideBubbleBg.isOnIntercept = false
                stopAnimatableNextButton()
                // 39250 + 29500 = 68750 ms.
                mDatabinding.videoView.seekTo(39250 + plusTime)
            }
            "12.0" -> {
                // Keeps the second option layout on screen and re-enables Next so the user can
                // send again.
                mDatabinding.guideBubbleBg.isOnIntercept = false
                stopAnimatableNextButton()
            }

            "13.0" -> {
                // Seeks to 49000 + 29500 = 78500 ms. 1250 ms later the handler runs 14.0, unless
                // debug mode is on.
                mDatabinding.videoView.seekTo(49000 + plusTime)
                // 1.25秒
                mHandler.sendEmptyMessageDelayed(showFaceUiDelayed, 1250)
            }


            //启动名字
            "14.0" -> {
                //记录用户指引进度
                mViewModel.postGuideUpdateUser(60)

                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()
                //下一步
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_50_continue)
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_call)



                // A new binding is inflated every time 14.0 runs. Only the listeners and click
                // handlers set up below keep a reference to it.
                var guideSettingNameItemBingding =  GuideSettingNameItemBinding.inflate(layoutInflater)

                //不展示 昵称设置
                guideSettingNameItemBingding.nichengGroup.visibility = View.GONE


                // The listener is registered before startPrint, so the completion callback already
                // has it in place.
                guideSettingNameItemBingding.guideSettingNameTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(guideSettingNameItemBingding.root)
                    }

                    override fun stopPrint() {

                    }
                })
                guideSettingNameItemBingding.guideSettingNameTitle.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_50_call_tips)
                )
                guideSettingNameItemBingding.guideSettingNameTitle.startPrint()

                playAudio("4")
                mDatabinding.guideBubbleContent.addView(
                    guideSettingNameItemBingding.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                //指定名字
                val selectGuideSettingName1 = mutableMapOf<Int, GuideSettingName>()
                //爸爸
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingPapa.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_papa),
                    R.drawable.icon_guide_papa, R.color.color_FF4F4E, 0
                )
                //妈妈
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingMama.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_mom),
                    R.drawable.icon_guide_mama, R.color.color_FF4F4E, 1
                )
                //宝贝
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingKiddo.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_kiddo),
                    R.drawable.icon_guide_kiddo, R.color.color_4E7E40, 2
                )
                //哥们
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingBro.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_bro),
                    R.drawable.icon_guide_bro, R.color.color_FF9A40, 3
                )
                //朋友
                selectGuideSettingName1[guideSettingNameItemBingding.guideSettingFriend.id] = GuideSettingName(
                    LanguageUtils.getLanguageString(R.string.set_et_friend),
                    R.drawable.icon_guide_friend, R.color.color_0056A8, 4
                )

                // Walks the layout's direct children, skipping the title. Only AppCompatTextView
                // children become clickable, and only those whose id is a key in the map get a
                // label, colour and icons.
                val viewGroup: ViewGroup = guideSettingNameItemBingding.layout
                val length = viewGroup.childCount


                for (i in 0..< length) {
                    val viewView: View = viewGroup[i]
                    if (viewView.id != guideSettingNameItemBingding.guideSettingNameTitle.id) {
                        if (viewView is AppCompatTextView) {
                            val textView: TextView = viewView
                            //获取该名字_在列表中指定的位置信息
                            val indexGuideSettingName = selectGuideSettingName1[textView.id]
                            // Null when the view id is not one of the five keys; that view keeps
                            // its layout text.
                            indexGuideSettingName?.let {
                                textView.text = it.name
                                ViewColorUtils.setStore180(viewView, ViewColorUtils.getColor(it.bgColor))
                                ViewLayoutUtils.setDrawables(
                                    textView,
                                    it.iconLeft, 0, it.iconRight, 0
                                )
                            }
                            //设置等级栏目的名字的点击事件
                            viewView.setOnClickListener { //选择 设置等级栏目名称
                                // The whole map is passed so selectSettingName can restyle every
                                // option, not just the tapped one.
                                selectSettingName(
                                    selectGuideSettingName1,
                                    viewView,
                                    guideSettingNameItemBingding
                                )
                            }
                        }
                    }


                }

                // Starts the video only when it is idle. The PREPARED handler has no seek for
                // 14.0, so a fresh start plays from 0.
                if(!mDatabinding.videoView.isPlaying){
                    playVideo()
                }
            }


            //启动名字_2
            "15.0" -> {
                //记录开始录入的时间戳(秒)
                faceTime = (System.currentTimeMillis() / 1000).toInt()

                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()

                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_remember)
                //按钮
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_start_record)


                // Binding for the face prompt. Its image and body text become visible only when
                // the title finishes typing.
                var printerTextView = GuideSettingFaceItem1Binding.inflate(layoutInflater)

                printerTextView.guideSettingFaceContent.text = LanguageUtils.getLanguageString(R.string.gd_50_remember_tips2)
                printerTextView.guideSettingFaceTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {

                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        printerTextView.guideSettingFaceImage.visibility = View.VISIBLE
                        printerTextView.guideSettingFaceContent.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView.root)
                    }

                    override fun stopPrint() {

                    }
                })
                printerTextView.guideSettingFaceTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_remember_tips1))
                printerTextView.guideSettingFaceTitle.startPrint()
                playAudio("5")

                mDatabinding.guideBubbleContent.addView(
                    printerTextView.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            //开始拍摄图片
            "15.0.1" -> {
                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()

                //隐藏标题
                mDatabinding.guideTopTitle.visibility = View.GONE
                //按钮
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_start_recording)

                //录入提示界面
                val guideSettingFaceItemBinding =
                    GuideSettingFaceItem2Binding.inflate(layoutInflater)

                guideSettingFaceItemBinding.guideSettingFaceTitle.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //执行下一步按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(guideSettingFaceItemBinding.root)
                    }

                    override fun stopPrint() {

                    }
                })

                guideSettingFaceItemBinding.guideSettingFaceTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_start_record_tip))
                guideSettingFaceItemBinding.guideSettingFaceTitle.startPrint()

                //播放声音
                playAudio("6")

                //添加到父布局
                mDatabinding.guideBubbleContent.addView(
                    guideSettingFaceItemBinding.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                //调整父布局
                changeScrollBottomMargin()
                //自动滚动
                setScrollMaxHeight(guideSettingFaceItemBinding.root)

                // Payload for command 5. callingName and callingNameIndex are included only after
                // a choice in 14.0; otherwise those keys are absent, and the remaining fields
                // carry empty values.
                val languag = mutableMapOf<String,Any>()
                languag["index"] = 0
                // The choice persists across retries, so every resend from 15.0.2 carries the same
                // name.
                if(selectGuideSettingName != null){
                    languag["callingName"] = selectGuideSettingName!!.name
                    languag["callingNameIndex"] = selectGuideSettingName!!.callingNameIndex
                }
                languag["myName"] = ""
                languag["birthday"] = ""
                languag["gender"] = ""
                languag["likeColor"] = Any()
                languag["luckyNum"] = ""
                languag["otherInfo"] = ""
                //发送指令
                CommDataFactory.sendGuideCommand(5, JsonTricks.getSimpleString(languag))


                //录入逻辑
                startGuideWhiteAnimatable()
                // The face entry gets 30 s before the handler treats it as failed. Reply parameter
                // 5 cancels this message.
                mHandler.sendEmptyMessageDelayed(guideSettingFaceWhat, settingFaceTimeOut)
            }

            //录入失败
            "15.0.2" -> {
                // Failure screen. Next from here returns to 15.0.1, which sends the request again.
                initLuRuFaceFailBanner()
            }


            //对视指令
            "16.0" -> {
                // Step 16.0 saves progress 51, stops the Next spinner and seeks to 73958 + 29500 =
                // 103458 ms. The flow then waits for 404 events.
                goneAllViews()

                //记录用户指引进度
                mViewModel.postGuideUpdateUser(51)

                stopAnimatableNextButton()
                mDatabinding.videoView.seekTo(73958 + plusTime)
            }
            //	摸摸头
            "17.0" -> {
                XLog.i("摸摸头ui切换不同文案     stepNumber==$stepNumber")
                //盖印Ui
                if (guideTouchHeadItemBinding == null) {
                    // The first entry into 17.0 builds the view. Later entries only rerun the
                    // fade, text and audio on the existing binding.
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    bottomHitAnimatable?.stop()
                    mDatabinding.bottomHit.visibility = View.GONE

                    guideTouchHeadItemBinding = GuideTouchHeadItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideTouchHeadItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                //摸头
                animatorAlpha()

                //视频未在播放时
                if (!mDatabinding.videoView.isPlaying) {
                    //只需要播放一次
                    if(mDatabinding.videoView.currentPosition <= 0) {
                        // A position of 0 or less means nothing has played since the last release.
                        // A full start is then used, and the PREPARED handler seeks to 49917 ms;
                        // otherwise a direct seek to the same position is enough.
                        playVideo()
                    }else{
                        mDatabinding.videoView.seekTo(20417 + plusTime)
                    }

                }

                // The listener is replaced on every run. It checks the field again because 18.0 or
                // 19.0 may clear it before typing ends.
                guideTouchHeadItemBinding!!.guideTouchHeadHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        if (guideTouchHeadItemBinding != null) {
                            guideTouchHeadItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE

                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideTouchHeadItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                guideTouchHeadItemBinding!!.guideTouchHeadHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_imprint_tips)
                )
                guideTouchHeadItemBinding!!.guideTouchHeadHit.startPrint()

                //摸头提示语音
                playAudio("7")
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_imprint)
            }
            "18.0" -> {
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    // Clearing the head binding makes a later 17.0 inflate and add a new view
                    // instead of reusing this one.
                    guideTouchHeadItemBinding = null
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        if (guideLookFaceItemBinding != null) {
                            guideLookFaceItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideLookFaceItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                //eye_error
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_eyes_error)
                )
                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face_err,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )
                // Step 18.0 shows the error image and text but plays no audio and does not seek.
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()
            }
            "19.0" -> {
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    guideTouchHeadItemBinding = null
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrinterListener(object :
                    PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        if (guideLookFaceItemBinding != null) {
                            guideLookFaceItemBinding!!.guideTouchHeadImage.visibility =
                                View.VISIBLE
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(
                                guideLookFaceItemBinding!!.root
                            )
                        }
                    }

                    override fun stopPrint() {

                    }
                })
                //eye_ok
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_eyes_ok)
                )
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()
                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face1,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )
                playAudio("8")
                // 22292 + 29500 = 51792 ms.
                mDatabinding.videoView.seekTo(22292 + plusTime)
            }
            "20.0" -> {
                //判断是否已经初始化对视
                if (guideLookFaceItemBinding == null) {
                    goneAllViews()
                    showBubbleJiaoBubbleBgAndTopTitle()
                    guideLookFaceItemBinding = GuideLookFaceItemBinding.inflate(layoutInflater)
                    mDatabinding.guideBubbleContent.addView(
                        guideLookFaceItemBinding!!.root,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                // Step 20.0 shows Next at once, so the user can continue to 21.0 without waiting
                // for the typing.
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_51_understand)
                //下一步
                ViewLayoutUtils.setDrawableLeft(
                    mDatabinding.guideButtonNext,
                    R.drawable.icon_guide_right_next
                )
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
                //执行下一步按钮
                mDatabinding.guideButtonNext.visibility = View.VISIBLE
                //对视ui
                guideLookFaceItemBinding!!.guideLookFaceHit.setPrintText(
                    LanguageUtils.getLanguageString(R.string.gd_51_lookme)
                )
                guideLookFaceItemBinding!!.guideLookFaceHit.startPrint()

                //播放对视语音
                playAudio("9")

                //设置图片
                GlideUtils.setImageResNoMemoryCache(
                    R.drawable.guide_face2,
                    guideLookFaceItemBinding!!.guideTouchHeadImage
                )

                //调整父布局
                changeScrollBottomMargin()
                //自动滚动
                setScrollMaxHeight(
                    guideLookFaceItemBinding!!.root
                )
            }

            //对视指令_2
            "21.0" -> {
                // Builds the two-page banner. Codes 57 and 58 and the Next button move the flow
                // through it.
                initDuiShiBanner()
            }

            //对视第一页成功
            "21.0.1" -> {
                // Acts only when page 0 is on screen and the banner exists, so a 57 that arrives
                // while page 1 is shown is ignored.
                if (lastDuiShiPagePosition == 0 && guideLookFaceBannerBinding != null) {
                    if (guideBannerItemList != null) {
                        val itemBinding = guideBannerItemList!![lastDuiShiPagePosition]
                        val okTips: CharSequence = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1_ok)
                        //文案未切换时才更新
                        if (!TextUtils.equals(okTips, itemBinding.guideLookFaceHit.text)) {
                            // The text comparison above keeps repeated events from replaying audio
                            // 11. onPageSelected writes the plain tip back, so revisiting the page
                            // allows the success text again.
                            itemBinding.guideLookFaceHit.text = okTips
                            GlideUtils.setImageResNoMemoryCache(
                                R.drawable.guide_look_face_item1_success,
                                itemBinding.guideTouchHeadImage
                            )
                            // The height is the text and image's current measured heights plus
                            // dp16, the same formula onPageSelected uses.
                            ViewLayoutUtils.setLayoutHeight(
                                guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                                itemBinding.guideLookFaceHit.height
                                        + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                                        + itemBinding.guideTouchHeadImage.height
                            )
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                            playAudio("11")
                        }
                    }
                }
            }

            //对视第二页成功
            "21.0.2" -> {
                // Mirrors 21.0.1 for page 1, with its own success text and image and audio 13.
                if (lastDuiShiPagePosition == 1 && guideLookFaceBannerBinding != null) {
                    if (guideBannerItemList != null) {
                        val itemBinding = guideBannerItemList!![lastDuiShiPagePosition]
                        val okTips: CharSequence = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2_ok)
                        //文案未切换时才更新
                        if (!TextUtils.equals(okTips, itemBinding.guideLookFaceHit.text)) {
                            itemBinding.guideLookFaceHit.text = okTips
                            GlideUtils.setImageResNoMemoryCache(
                                R.drawable.guide_look_face_item2_success,
                                itemBinding.guideTouchHeadImage
                            )
                            ViewLayoutUtils.setLayoutHeight(
                                guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                                itemBinding.guideLookFaceHit.height
                                        + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                                        + itemBinding.guideTouchHeadImage.height
                            )
                            //调整父布局
                            changeScrollBottomMargin()
                            //自动滚动
                            setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                            playAudio("13")
                        }
                    }
                }
            }

            //ttm三指令
            "22.0" -> {
                goneAllViews()
                stopAnimatableNextButton()
                // Index 0 builds the progress view if needed, types the first prompt and plays
                // audio 14 without moving the bar.
                setTingZhiLingProgressWidth()
                // Steps 21.0.1 and 21.0.2 check this field and do nothing while it is null.
                guideLookFaceBannerBinding = null
                // From a fresh start, the PREPARED handler seeks to 93417 ms; when the video is
                // already playing, the same position is sought directly.
                if (!mDatabinding.videoView.isPlaying) {
                    playVideo()
                }else{
                    mDatabinding.videoView.seekTo(63917 + plusTime)
                }
            }

            "23.0" -> {
                // Steps 23.0, 24.0 and 25.0 each advance the bar to the next third and seek to
                // 70708 + 29500 = 100208 ms. They then set a step that has no branch in
                // executeNext.
                setTingZhiLingProgressWidth(1)
                stepNumber = "26.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
            }

            "24.0" -> {
                setTingZhiLingProgressWidth(2)
                stepNumber = "26.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
            }

            "25.0" -> {
                setTingZhiLingProgressWidth(3)
                // 25.0 also saves progress 53, so a restart resumes at 29.0.
                stepNumber = "28.0"
                mDatabinding.videoView.seekTo(70708 + plusTime)
                //记录用户指引进度
                mViewModel.postGuideUpdateUser(53)
            }


            //拍照指引
            "29.0" -> {
                // Step 29.0 is reached from the audio completion branch, from progress code 53 or
                // by a debug tap.
                goneAllViews()
                showBubbleJiaoBubbleBgAndTopTitle()
                // Clearing the voice binding makes a later 22.0 rebuild the progress view from
                // scratch.
                guideVoiceItemBinding = null

                //按钮文案
                mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_53_takephoto_btn)
                //标题
                mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_53_takephoto)

                val printerTextView = PrinterTextView(this@NewGuideFirstActivity)
                printerTextView.gravity = Gravity.CENTER_VERTICAL
                printerTextView.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        //按钮
                        mDatabinding.guideButtonNext.visibility = View.VISIBLE
                        mDatabinding.guideSkip.visibility = View.VISIBLE
                        //调整父布局
                        changeScrollBottomMargin()
                        //自动滚动
                        setScrollMaxHeight(printerTextView)
                    }

                    override fun stopPrint() {

                    }
                })


                mDatabinding.guideSkip.text = LanguageUtils.getLanguageString(R.string.hm_guide_skip)
                // Skip leaves the photo part by opening NewGuideAnimationActivity and closing this
                // screen, while Next asks for the camera permission.
                mDatabinding.guideSkip.setOnClickListener {
                    startActivity(Intent(this@NewGuideFirstActivity, NewGuideAnimationActivity::class.java))
                    this@NewGuideFirstActivity.finish()
                }
                ViewLayoutUtils.setTextViewUnderline(mDatabinding.guideSkip)

                printerTextView.setPrintText(LanguageUtils.getLanguageString(R.string.gd_53_takephoto_tips))
                printerTextView.startPrint()
                playAudio("18")
                ViewLayoutUtils.setTextSize(this, printerTextView, R.dimen.sp_16)
                printerTextView.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                val layoutParams1 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )

                mDatabinding.guideBubbleContent.addView(printerTextView, layoutParams1)


                // The same idle check as in 14.0. The PREPARED handler seeks to 58875 ms for 29.0.
                if(!mDatabinding.videoView.isPlaying){
                    playVideo()
                }
            }
        }
    }

    /**
     * Builds the two-page retry banner for a failed face entry. Both pages show the same title and
     * tip with different images, and the pager height is the measured text plus dp136. The banner
     * binding is local, so this screen is rebuilt on every failure.
     */
    private fun initLuRuFaceFailBanner() {
        goneAllViews()
        showGuideUi()
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_face_record_again_start)
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideTopTitle.text  = LanguageUtils.getLanguageString(R.string.gd_50_remember)
        val luruFaceBannerBinding =  GuideLuruFaceBannerBinding.inflate(layoutInflater)
        val guideBannerItemList = mutableListOf<GuideLuruFaceBannerItemBinding>()
        // Pages are added in order, so list index equals pager position for the adapter and the
        // page listener.
        for (i in 0 until 2) {
            val guideBannerItemBinding = GuideLuruFaceBannerItemBinding.inflate(layoutInflater)
            when (i) {
                0 ->{
                    val bean = GuideBannerBean()
                    bean.imageRes = R.drawable.guide_luru_face_item1
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    bean.hit3 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerItemBinding.guideLuruFaceHit.text = bean.hit2
                    guideBannerItemBinding.guideLuruFaceHit2.text = bean.hit3
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideLuruItemImage)
                }
                1 ->{
                    val bean = GuideBannerBean()
                    bean.imageRes = R.drawable.guide_luru_face_item2
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    bean.hit3 = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerItemBinding.guideLuruFaceHit.text = bean.hit2
                    guideBannerItemBinding.guideLuruFaceHit2.text = bean.hit3
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideLuruItemImage)
                }

            }
            guideBannerItemList.add(guideBannerItemBinding)
        }
        luruFaceBannerBinding.guideLookFaceBannerView.addOnPageChangeListener(object : BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                luruFaceBannerBinding.guideLookFaceIndicatorView.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==$position")
                luruFaceBannerBinding.guideLookFaceIndicatorView.onPageSelected(position)
                val guideBannerBinding = guideBannerItemList[position]
                // Both branches set the same strings and differ only in the image. Each selection
                // recomputes the pager height from that page's measured text.
                if (position == guideBannerItemList.size - 1) {
                    val guideLookFaceHitString = LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    guideBannerBinding.guideLuruFaceHit.text = guideLookFaceHitString
                    val guideLookFaceHit2String = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerBinding.guideLuruFaceHit2.text = guideLookFaceHit2String
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_luru_face_item2, guideBannerBinding.guideLuruItemImage)
                    ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                        guideBannerBinding.guideLuruFaceHit.height + guideBannerBinding.guideLuruFaceHit2.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                    changeScrollBottomMargin()
                    setScrollMaxHeight(luruFaceBannerBinding.root)
                } else {
                    val guideLookFaceHitString =  LanguageUtils.getLanguageString(R.string.gd_face_record_again_title)
                    guideBannerBinding.guideLuruFaceHit.text = guideLookFaceHitString
                    val guideLookFaceHit2String = LanguageUtils.getLanguageString(R.string.gd_face_record_again_tips1)
                    guideBannerBinding.guideLuruFaceHit2.text = guideLookFaceHit2String
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_luru_face_item1, guideBannerBinding.guideLuruItemImage)
                    ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                        guideBannerBinding.guideLuruFaceHit.height + guideBannerBinding.guideLuruFaceHit2.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                    changeScrollBottomMargin()
                    setScrollMaxHeight(luruFaceBannerBinding.root)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        //自定义PagerAdapter
        val myAdapter = object : BannerPagerAdapter(false) {
            // The adapter returns the already inflated page roots instead of creating views per
            // position.
            override fun getTruthCount(): Int {
                return guideBannerItemList.size
            }

            override fun getItem(container: ViewGroup?, position: Int): View? {
                return guideBannerItemList[position].root
            }
        }
        val indicatorView: IndicatorViews = luruFaceBannerBinding.guideLookFaceIndicatorView
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )

        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        //设置指示器宽和选中时的宽度
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5), ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        // The page count is set first, and notifyDataChanged then applies it to the indicator.
        indicatorView.setPageSize(guideBannerItemList.size)
        indicatorView.notifyDataChanged()

        // zhanwei and zhanwei2 receive page 0's text. After layout, their combined height plus
        // dp136 becomes the pager height, so text of 80 and 60 px with a dp136 of 136 px gives a
        // 276 px pager.
        luruFaceBannerBinding.zhanwei.text = guideBannerItemList[0].guideLuruFaceHit.text
        luruFaceBannerBinding.zhanwei2.text = guideBannerItemList[0].guideLuruFaceHit2.text
        XLog.i("guideLookFaceHitHeight==")
        luruFaceBannerBinding.zhanwei.post {
            if (luruFaceBannerBinding.zhanwei != null) {
                val height = luruFaceBannerBinding.zhanwei.height + luruFaceBannerBinding.zhanwei2.height
                XLog.i("guideLookFaceHitHeight==$height")
                ViewLayoutUtils.setLayoutHeight(luruFaceBannerBinding.guideLookFaceBannerView,
                    height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_136))
                changeScrollBottomMargin()
                setScrollMaxHeight(luruFaceBannerBinding.root)
            }
        }

        luruFaceBannerBinding.guideLookFaceBannerView.setAdapter(myAdapter)
        // The banner fills the bubble's width, and
        // its height comes from the value set on the pager.
        mDatabinding.guideBubbleContent.addView(
            luruFaceBannerBinding.root,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        // Clip 21 plays as soon as the retry banner is added.
        playAudio("21")
    }

    /**
     * Builds the look banner: two pages with page-turn buttons, tracking lastDuiShiPagePosition
     * and playing audio 10 or 12 on selection. Unlike the retry banner, its binding and page list
     * live in fields, so steps 21.0.1 and 21.0.2 and the Next click can reach them.
     */
    private fun initDuiShiBanner() {
        // Reset before the pages exist, so 21.0.1 treats page 0 as current from the start.
        lastDuiShiPagePosition = 0
        goneAllViews()
        showGuideUi()
        // Drops the single-image look view of steps 18.0 to 20.0, so those steps build it again if
        // they run later.
        guideLookFaceItemBinding = null
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.cr_next)
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideTopTitle.text  = LanguageUtils.getLanguageString(R.string.gd_51_eyes)
        guideLookFaceBannerBinding = GuideLookFaceBannerBinding.inflate(layoutInflater)
        guideBannerItemList = mutableListOf()
        for (i in 0 until 2) {
            val guideBannerItemBinding = GuideLookFaceBannerItemBinding.inflate(layoutInflater)
            val bean = GuideBannerBean()
            when (i) {
                0 ->{
                    guideBannerItemBinding.nextPage.visibility = View.VISIBLE
                    // The page buttons move the pager by one page: page 0 has only a forward
                    // button and page 1 only a back button.
                    guideBannerItemBinding.nextPage.setOnClickListener() {
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem = guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem + 1;
                    }
                    bean.imageRes = R.drawable.guide_look_face_item1
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1)
                    guideBannerItemBinding.guideLookFaceHit.text = bean.hit2
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideTouchHeadImage)
                }

                1 ->{
                    guideBannerItemBinding.lastPage.visibility = View.VISIBLE
                    guideBannerItemBinding.lastPage.setOnClickListener() {
                        guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem =  guideLookFaceBannerBinding!!.guideLookFaceBannerView.viewPager.currentItem - 1;
                    }

                    bean.imageRes = R.drawable.guide_look_face_item2
                    bean.hit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2)
                    guideBannerItemBinding.guideLookFaceHit.text = bean.hit2
                    GlideUtils.setImageResNoMemoryCache(bean.imageRes, guideBannerItemBinding.guideTouchHeadImage)


                }

            }

            guideBannerItemList!!.add(guideBannerItemBinding)
        }
        guideLookFaceBannerBinding!!.guideLookFaceBannerView.addOnPageChangeListener(  object : BannerViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                guideLookFaceBannerBinding!!.guideLookFaceIndicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==$position")
                guideLookFaceBannerBinding!!.guideLookFaceIndicatorView.onPageSelected(position)
                // Stored first, so the Next click and steps 21.0.1 and 21.0.2 see the new page at
                // once.
                lastDuiShiPagePosition = position
                val guideBannerItemBinding = guideBannerItemList!![position]
                // Selecting a page always writes the plain tip back and replays that page's audio,
                // even if the success text was showing.
                if (position == guideBannerItemList!!.size - 1) {
                    val guideLookFaceHit2 = LanguageUtils.getLanguageString(R.string.gd_51_understand_tips2)
                    guideBannerItemBinding.guideLookFaceHit.text= guideLookFaceHit2
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_look_face_item2, guideBannerItemBinding.guideTouchHeadImage)
                    ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                        guideBannerItemBinding.guideLookFaceHit.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16) + guideBannerItemBinding.guideTouchHeadImage.height)
                    changeScrollBottomMargin()
                    setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                    playAudio("12")
                }else{
                    val guideLookFaceHit2 =  LanguageUtils.getLanguageString(R.string.gd_51_understand_tips1)
                    guideBannerItemBinding.guideLookFaceHit.text= guideLookFaceHit2
                    GlideUtils.setImageResNoMemoryCache(R.drawable.guide_look_face_item1, guideBannerItemBinding.guideTouchHeadImage)
                    ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                        guideBannerItemBinding.guideLookFaceHit.height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_16) + guideBannerItemBinding.guideTouchHeadImage.height)
                    changeScrollBottomMargin()
                    setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
                    playAudio("10")
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val myAdapter = object :BannerPagerAdapter(false){
            override fun getTruthCount(): Int {
                return guideBannerItemList!!.size
            }

            override fun getItem(container: ViewGroup?, position: Int): View? {
                XLog.i("getItem  position==%d", position)
                return guideBannerItemList!![position].root
            }
        }

        val indicatorView: IndicatorViews = guideLookFaceBannerBinding!!.guideLookFaceIndicatorView
        indicatorView.setSliderColor(
            ViewColorUtils.getColor(R.color.black_translucent_30),
            ViewColorUtils.getColor(R.color.color_FF961C)
        )

        indicatorView.setSliderHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5))
        //设置指示器宽和选中时的宽度
        indicatorView.setSliderWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_5), ViewLayoutUtils.getDimensionDp(R.dimen.dp_14))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setPageSize(guideBannerItemList!!.size)
        indicatorView.notifyDataChanged()

        // Only zhanwei is measured here, with dp156 added, whereas the retry banner measures two
        // texts and adds dp136.
        guideLookFaceBannerBinding!!.zhanwei.text = guideBannerItemList!![0].guideLookFaceHit.text
        XLog.i("guideLookFaceHitHeight==")
        guideLookFaceBannerBinding!!.zhanwei.post { //等所有展示的view都加载完 调用
            if (guideLookFaceBannerBinding!!.zhanwei != null) {
                //打印此时的高度
                val height = guideLookFaceBannerBinding!!.zhanwei.height
                XLog.i("guideLookFaceHitHeight==$height")
                ViewLayoutUtils.setLayoutHeight(guideLookFaceBannerBinding!!.guideLookFaceBannerView,
                    height + ViewLayoutUtils.getDimensionDp(R.dimen.dp_156))
                changeScrollBottomMargin()
                setScrollMaxHeight(guideLookFaceBannerBinding!!.root)
            }
        }

        guideLookFaceBannerBinding!!.guideLookFaceBannerView.setAdapter(myAdapter)
        mDatabinding.guideBubbleContent.addView(
            guideLookFaceBannerBinding!!.root,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        // Audio 10 plays for page 0 on creation; onPageSelected plays it again only when page 0 is
        // selected later.
        playAudio("10")
    }

    /**
     * 停止指令界面语音进度条动画
     * @param  index 进度条标记的点的位置 【1：停止指令】 【2：确定】【3：下一步】
     */
    private fun setTingZhiLingProgressWidth(index: Int = 0) {
        // Builds the progress view once per visit. Index 0 types the intro and plays audio 14,
        // then returns. Indices 1, 2 and 3 show the group, type the matching text, play the effect
        // and a clip, and then animate the bar to one, two or three thirds of its width.
        if (guideVoiceItemBinding == null) {
            goneAllViews()
            //设置气泡背景和边角弧度
            showBubbleJiaoBubbleBgAndTopTitle()
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_52_helloloona_title)
            //初始化第一步停止指令界面
            guideVoiceItemBinding = GuideVoiceItemBinding.inflate(layoutInflater)
            // 设置背景圆角
            ViewColorUtils.setShapeSolid(guideVoiceItemBinding!!.guideVoiceBg, ViewColorUtils.getColor(R.color.black_translucent_30), ViewLayoutUtils.getDimensionDp(R.dimen.dp_10))
            //试机界面停止指令颜色处理
            val conner = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10).toFloat()
            ViewColorUtils.setGradientRadii(
                guideVoiceItemBinding!!.guideVoiceFirst,
                intArrayOf(ViewColorUtils.getColor(R.color.color_ffa400), ViewColorUtils.getColor(R.color.color_FF8303)),
                floatArrayOf(conner, conner, conner, conner, conner, conner, conner, conner)
            )
            //绑定横向声波动画
            GlideUtils.setImageResNoMemoryCache(R.drawable.guide_voice_image, guideVoiceItemBinding!!.guideVoiceImage)
            mDatabinding.guideBubbleContent.addView(guideVoiceItemBinding!!.root, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The height cap is applied immediately, while the group is still hidden; finishing
            // the typing applies it again.
            setScrollMaxHeight(guideVoiceItemBinding!!.root)
        }

        when (index) {
            0 -> {//第一步 打印字符   播放音频14
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            group.visibility = View.VISIBLE
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()

                playAudio("14")
                // The early return leaves the bar and its level untouched for index 0, the default
                // argument.
                return
            }

            else -> {
                // Indices 1 to 3 also play the effect sound on the separate name player.
                playNiChengAudio("flutter_assets/assets/rives/games/bullfighting/combo-1513535.mp3")
            }
        }

        // The group is made visible for indices 1 to 3 even if the index 0 typing has not finished
        // yet.
        if (guideVoiceItemBinding!!.group.visibility == View.GONE) {
            guideVoiceItemBinding!!.group.visibility = View.VISIBLE
        }

        when (index) {
            1 -> {//停止指令 确定按钮  播放音频15
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok1))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                playAudio("15")
            }

            2 -> {//停止指令 重启按钮  播放音频16
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok2))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                playAudio("16")
            }

            3 -> {//停止指令 下一步  播放音频
                guideVoiceItemBinding!!.guideVoiceHit.setPrinterListener(object : PrinterTextView.PrinterListener {
                    override fun printComplete() {
                        guideVoiceItemBinding?.apply {
                            changeScrollBottomMargin()
                            setScrollMaxHeight(root)
                        }
                    }

                    override fun stopPrint() {
                    }
                })
                guideVoiceItemBinding!!.guideVoiceHit.setPrintText(LanguageUtils.getLanguageString(R.string.gd_52_helloloona_ok3))
                guideVoiceItemBinding!!.guideVoiceHit.startPrint()
                // Index 3 plays the language-specific file from assets. When it completes, the
                // audio listener moves the flow to 29.0.
                playAudio(voiceStep3AudioName, true)
            }
        }


        //根据设定规则设置进度条长度，

        val lavelDrawable = guideVoiceItemBinding!!.guideVoiceProgress.drawable as ClipDrawable
        // A ClipDrawable level runs from 0 to 10000 and reveals that share of its image.
        val lastLevel = lavelDrawable.level
        XLog.i("setTingZhiLingProgressWidth lastLevel==$lastLevel   count==$index")
        // These guards make each segment animate once. After index 1 the level is about 3333, so a
        // repeat of 1 stops here, as do index 2 above 3400 and index 3 above 6700. The text and
        // audio above still replay.
        if (index == 1 && lastLevel > 100) { //不重复播放
            return
        }
        if (index == 2 && lastLevel > 3400) { //不重复播放
            return
        }
        if (index == 3 && lastLevel > 6700) { //不重复播放
            return
        }

        //这里弄个动画
        val baseLevel = 3333
        // The target level is 3333 × index, so levelDiff is the distance still to cover. For
        // example, at level 3333 with index 2, levelDiff is 3333.
        val levelDiff = baseLevel * index - lastLevel

        // Usable bar width is dp360 minus dp24 on each side. At one pixel per dp that is 312 px,
        // so each third is 104 px.
        val fullWidth = ViewLayoutUtils.getDimensionDp(R.dimen.dp_360) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_24) * 2
        val oneDesWidth = fullWidth / 3f

        val lastWidth = guideVoiceItemBinding!!.guideVoiceFirst.width
        // Width still to grow. For example, index 2 with the bar at 104 px adds 104 px more.
        val desWidth = oneDesWidth * index - lastWidth
        // lastLevel and lastWidth were read before this cancel, so the new animation continues
        // from the last frame that was drawn.
        valueAnimator?.cancel()
        // Animates an integer from 0 to desWidth over 2 s, and each frame maps the same fraction
        // to both level and width.
        valueAnimator = ValueAnimator.ofInt(0, desWidth.toInt())
        val dp2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
        valueAnimator?.apply {
            duration = 2000L
            addUpdateListener { value ->
                val addwidth = value.animatedValue as Int
                // Once the starting level is 10000 or more, frames change nothing.
                if (lastLevel < 10000) {
                    val toWidth = (lastWidth + addwidth) + dp2
                    // desWidth is a Float, so the ratio keeps its fraction. Halfway through, 52 /
                    // 104 × 3333 adds 1666 to the level.
                    lavelDrawable.level = lastLevel + (addwidth / desWidth * levelDiff).toInt()
                    // Within 3 px of the full width, the bar switches to MATCH_PARENT. Because
                    // toWidth includes dp2, the last frame of index 3 ends above fullWidth, for
                    // example 312 + 2 = 314 px, which swaps the static image for the celebration
                    // animation.
                    if (toWidth >= (fullWidth - 3)) {
                        val layoutParams = guideVoiceItemBinding!!.guideVoiceFirst.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        guideVoiceItemBinding!!.guideVoiceFirst.layoutParams = layoutParams
                        if (toWidth >= fullWidth) {
                            // 增加横向声波动画
                            guideVoiceItemBinding!!.guideVoiceImage.visibility = View.GONE
                            guideVoiceItemBinding!!.guideVoicePag.visibility = View.VISIBLE
                            startSaHuaPag(guideVoiceItemBinding!!.guideVoicePag)
                        }
                    } else {
                        // Below that threshold, the bar width follows the animation frame by
                        // frame.
                        ViewLayoutUtils.setLayoutWidth(guideVoiceItemBinding!!.guideVoiceFirst, toWidth)
                    }
                }
            }
            start()
        }
    }

    /**
     * Marks the tapped name as selected and resets every other map entry to its default look. It
     * also plays that name's sound, stores the choice for 15.0.1 and reveals Next on the first
     * pick.
     */
    private fun selectSettingName(settingNameMap: MutableMap<Int, GuideSettingName>, selectTextView: AppCompatTextView, settingNameBinding: GuideSettingNameItemBinding) {
        // 遍历所有昵称缓存
        for (key in settingNameMap.keys) {
            val keyId = key
            val guideSettingName = settingNameMap[keyId]
            // 选择的按钮
            if (keyId == selectTextView.id) {
                // 昵称语音
                when (guideSettingName!!.name) {
                    // Names are matched by their localized text, so the first branch whose string
                    // equals the chosen name picks the sound. The sound files are fixed and not
                    // language-specific.
                    LanguageUtils.getLanguageString(R.string.set_et_papa) -> playNiChengAudio("guide/PAPA.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_mom) -> playNiChengAudio("guide/MAMA.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_kiddo) -> playNiChengAudio("guide/Boss.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_bro) -> playNiChengAudio("guide/Buddy.mp3")

                    LanguageUtils.getLanguageString(R.string.set_et_friend) -> playNiChengAudio("guide/Bestie.mp3")
                }
                // Read by step 15.0.1 when it builds the face payload.
                selectGuideSettingName = guideSettingName
                selectTextView.setTextColor(ViewColorUtils.getColor(R.color.white))
                ViewColorUtils.setShape180(selectTextView, ViewColorUtils.getColor(guideSettingName.bgColor))
                ViewLayoutUtils.setDrawables(selectTextView, guideSettingName.iconLeft, 0, R.drawable.icon_guide_xingge_select, 0)
                // The first choice reveals Next, which is why the layout helpers run at the end of
                // this method.
                if (!mDatabinding.guideButtonNext.isVisible) mDatabinding.guideButtonNext.visibility = View.VISIBLE
            } else {
                // Other options are looked up by id inside the layout and cast, so every map key
                // must name an AppCompatTextView there.
                val findViewById = settingNameBinding.layout.findViewById<View>(keyId)
                val findTV = findViewById as AppCompatTextView
                findTV.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
                ViewColorUtils.setStore180(findViewById, ViewColorUtils.getColor(guideSettingName!!.bgColor))
                ViewLayoutUtils.setDrawables(findTV, guideSettingName.iconLeft, 0, guideSettingName.iconRight, 0)
            }
        }
        changeScrollBottomMargin()
        setScrollMaxHeight(settingNameBinding.root)
    }

    private fun stopAnimatableNextButton() {
        // Enables Next and restores its arrow icon. It also works when no spinner was started,
        // because the field is null-checked.
        mDatabinding.guideButtonNext.isEnabled = true
        whiteAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
    }

    /**
     * Collapses the bubble only when it is visible, releasing the guide audio if it is playing. As
     * the note in bubbleBgAnimator says, the end of the collapse also removes the content.
     */
    private fun goneAllViews() {
        if (mDatabinding.guideBubbleBg.visibility == View.VISIBLE) {
            // Releasing stops the previous step's voice, so it does not overlap the next step's
            // audio.
            if (mDatabinding.audioPlay.isPlaying) {
                mDatabinding.audioPlay.release()
            }
            bubbleBgAnimator(true)
        }
    }

    /**
     * 移除guide_bubble_content 下的 view，并还原滚动区域高度
     */
    fun removeScrollViews() {
        // Also resets the height that setScrollMaxHeight may have fixed, so the next content
        // starts at WRAP_CONTENT.
        mDatabinding.guideBubbleContent.removeAllViews()
        val layoutParams = mDatabinding.guideContentScroll.layoutParams
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        mDatabinding.guideContentScroll.layoutParams = layoutParams
    }

    /**
     * Shows the bubble together with Next. The banners use this because they show Next before any
     * typing.
     */
    private fun showGuideUi() {
        showBubbleJiaoBubbleBgAndTopTitle()
        mDatabinding.guideButtonNext.visibility = View.VISIBLE
    }

    private fun showBubbleJiaoBubbleBgAndTopTitle() {
        // Any running collapse is cancelled first (see bubbleBgAnimator), and then the bubble
        // scales in from its top-left corner.
        bubbleBgAnimator()
        mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        mDatabinding.guideTopTitle.visibility = View.VISIBLE
    }

    /**
     * 切换性格layout
     */
    private fun switchChangeXingGeLayout(type: Int) {
        // A type of 1 lays out the first pair of options; any other value lays out the second
        // pair.
        ViewLayoutUtils.setDrawableLeft(mDatabinding.guideButtonNext, R.drawable.icon_guide_right_next)
        mDatabinding.guideButtonNext.text = LanguageUtils.getLanguageString(R.string.gd_i_confirm)
        showBubbleJiaoBubbleBgAndTopTitle()

        // Each call inflates a new binding and overwrites the field, so 7.0, 8.0 and Next always
        // see the latest layout.
        guideSelectXinggeBinding = GuideSelectXinggeBinding.inflate(layoutInflater)
        val xinggeBg1 = ViewColorUtils.getColor(R.color.color_749BFF)
        val xinggeBg2 = ViewColorUtils.getColor(R.color.color_FF8177)

        ViewColorUtils.setStore180(guideSelectXinggeBinding!!.guideXingge1Bg, xinggeBg1)
        ViewColorUtils.setStore180(guideSelectXinggeBinding!!.guideXingge2Bg, xinggeBg2)

        val xingGe1RightIcon: Int
        val xingGe2RightIcon: Int
        if (type == 1) {
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_character_tips))
            guideSelectXinggeBinding!!.guideXinggeTitle.startPrint()
            playAudio("2")
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrinterListener(object : PrinterTextView.PrinterListener {
                override fun stopPrint() {
                }

                override fun printComplete() {
                    if (guideSelectXinggeBinding != null) {
                        guideSelectXinggeBinding!!.groupContent.visibility = View.VISIBLE
                        changeScrollBottomMargin()
                        setScrollMaxHeight(guideSelectXinggeBinding!!.root)
                    }
                }
            })
            guideSelectXinggeBinding!!.guideXingge1Name.setText(LanguageUtils.getLanguageString(R.string.gd_behavior_quitely))
            guideSelectXinggeBinding!!.guideXingge2Name.setText(LanguageUtils.getLanguageString(R.string.gd_behavior_lively))
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_character_title)
            xingGe1RightIcon = R.drawable.icon_guide_anjing
            xingGe2RightIcon = R.drawable.icon_guide_huopo
        } else {
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrintText(LanguageUtils.getLanguageString(R.string.gd_50_guanxi_tips))
            guideSelectXinggeBinding!!.guideXinggeTitle.startPrint()
            playAudio("3")
            guideSelectXinggeBinding!!.guideXinggeTitle.setPrinterListener(object : PrinterTextView.PrinterListener {
                override fun stopPrint() {
                }

                override fun printComplete() {
                    if (guideSelectXinggeBinding != null) {
                        guideSelectXinggeBinding!!.groupContent.visibility = View.VISIBLE
                        changeScrollBottomMargin()
                        setScrollMaxHeight(guideSelectXinggeBinding!!.root)
                    }
                }
            })
            guideSelectXinggeBinding!!.guideXingge1Name.setText(LanguageUtils.getLanguageString(R.string.gd_50_harmonious))
            guideSelectXinggeBinding!!.guideXingge2Name.setText(LanguageUtils.getLanguageString(R.string.gd_50_free))
            mDatabinding.guideTopTitle.text = LanguageUtils.getLanguageString(R.string.gd_50_guanxi)
            xingGe1RightIcon = R.drawable.icon_guide_jizhang_nor
            xingGe2RightIcon = R.drawable.icon_guide_qinqin
        }
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding!!.guideXingge1Name, xingGe1RightIcon, 0, R.drawable.icon_guide_xingge_nor, 0)
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding!!.guideXingge2Name, xingGe2RightIcon, 0, R.drawable.icon_guide_xingge_nor, 0)

        guideSelectXinggeBinding!!.guideXingge1Bg.setOnClickListener {
            // In the first layout, a tap sends command 3 immediately with option 1 or 2. In the
            // second, a tap only records 3 or 4 and highlights it, and Next sends it.
            if (type == 1) {
                sendXingGeCommand(
                    guideSelectXinggeBinding!!.guideXingge1Name,
                    1,
                    3,
                    0,
                    guideXingGeWhat
                )
            } else {
                xinggeType = 3
                xinggeSelectSuccess(3, guideSelectXinggeBinding)
            }
        }
        guideSelectXinggeBinding!!.guideXingge2Bg.setOnClickListener {
            if (type == 1) {
                sendXingGeCommand(
                    guideSelectXinggeBinding!!.guideXingge2Name,
                    2,
                    3,
                    1,
                    guideXingGeWhat
                )
            } else {
                xinggeType = 4
                xinggeSelectSuccess(4, guideSelectXinggeBinding)
            }
        }
        mDatabinding.guideBubbleContent.addView(
            guideSelectXinggeBinding!!.root,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * 发送切换的命令
     */
    private fun sendXingGeCommand(guideName: TextView, type: Int, beh1: Int, beh2: Int, what: Int) {
        // The flag stays set for the whole wait and is cleared by steps 7.0, 8.0, 11.0 and 12.0.
        mDatabinding.guideBubbleBg.isOnIntercept = true
        // Records which option is pending, so steps 7.0 and 8.0 can restyle that option.
        xinggeType = type
        // beh1 equals the reply parameter createObserver checks for this request: 3 for the first
        // layout, 4 for the second. beh2 is the option index, 0 or 1.
        CommDataFactory.sendGuideCommand(beh1, beh2)
        // Options 1 and 2 get a recoloured Next button, a spinner on the option and a 10 s
        // timeout. Options 3 and 4 use the 5 s timeout and the Next spinner that the click
        // started.
        if (xinggeType == 1 || xinggeType == 2) {
            ViewColorUtils.setShapeSolid(mDatabinding.guideButtonNext,
                ViewColorUtils.getColor(R.color.color_96C3FF),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))
            startGuideXingeAnimatable(guideName, type)
            mHandler.sendEmptyMessageDelayed(what, 10000)
        } else {
            mHandler.sendEmptyMessageDelayed(what, tcpTimeOut)
        }
    }

    /**
     * 选择成功后刷新选项的颜色和图标
     */
    private fun xinggeSelectSuccess(type: Int, guideSelectXinggeBinding: GuideSelectXinggeBinding?) {
        // Chooses both options' icons by type: 1 and 3 select the first option, 2 and 4 the
        // second. For any other type, every icon id stays 0 and neither colour branch runs.
        if (guideSelectXinggeBinding == null) return
        var xingGe1RightIcon = 0
        var xingGe2RightIcon = 0
        var xingge1BgIn = 0
        var xingge2BgIn = 0
        val xinggeBg1 = ViewColorUtils.getColor(R.color.color_749BFF)
        val xinggeBg2 = ViewColorUtils.getColor(R.color.color_FF8177)
        val textWhite = ViewColorUtils.getColor(R.color.white)
        val xinggeTextHave = ViewColorUtils.getColor(R.color.color_692E03)
        when (type) {
            1 -> {
                xingGe1RightIcon = R.drawable.icon_guide_anjing
                xingGe2RightIcon = R.drawable.icon_guide_huopo
                xingge1BgIn = R.drawable.icon_guide_xingge_select
                xingge2BgIn = R.drawable.icon_guide_xingge_nor
            }

            2 -> {
                xingGe1RightIcon = R.drawable.icon_guide_anjing
                xingGe2RightIcon = R.drawable.icon_guide_huopo
                xingge1BgIn = R.drawable.icon_guide_xingge_nor
                xingge2BgIn = R.drawable.icon_guide_xingge_select
            }

            3 -> {
                xingGe1RightIcon = R.drawable.icon_guide_jizhang_select
                xingGe2RightIcon = R.drawable.icon_guide_qinqin
                xingge1BgIn = R.drawable.icon_guide_xingge_select
                xingge2BgIn = R.drawable.icon_guide_xingge_nor
            }

            4 -> {
                xingGe1RightIcon = R.drawable.icon_guide_jizhang_nor
                xingGe2RightIcon = R.drawable.icon_guide_qinqin_select
                xingge1BgIn = R.drawable.icon_guide_xingge_nor
                xingge2BgIn = R.drawable.icon_guide_xingge_select
            }
        }
        if (type == 1 || type == 3) {
            guideSelectXinggeBinding.guideXingge1Name.setTextColor(textWhite)
            guideSelectXinggeBinding.guideXingge2Name.setTextColor(xinggeTextHave)
            ViewColorUtils.setShape180(guideSelectXinggeBinding.guideXingge1Bg, xinggeBg1)
            ViewColorUtils.setStore180(guideSelectXinggeBinding.guideXingge2Bg, xinggeBg2)
        } else if (type == 2 || type == 4) {
            guideSelectXinggeBinding.guideXingge1Name.setTextColor(xinggeTextHave)
            guideSelectXinggeBinding.guideXingge2Name.setTextColor(textWhite)
            ViewColorUtils.setShape180(guideSelectXinggeBinding.guideXingge2Bg, xinggeBg2)
            ViewColorUtils.setStore180(guideSelectXinggeBinding.guideXingge1Bg, xinggeBg1)
        }
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge1Name, xingGe1RightIcon, 0, xingge1BgIn, 0)
        ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge2Name, xingGe2RightIcon, 0, xingge2BgIn, 0)

        // Shows Next the first time a choice succeeds and fits the scroll area to the taller
        // layout.
        if (mDatabinding.guideButtonNext.visibility != View.VISIBLE) {
            mDatabinding.guideButtonNext.visibility = View.VISIBLE
            changeScrollBottomMargin()
            setScrollMaxHeight(guideSelectXinggeBinding.root)
        }
    }

    /**
     * 失败 取出来旋转的动画
     */
    private fun xinggeSelectFail(type: Int, guideSelectXinggeBinding: GuideSelectXinggeBinding?) {
        // Only the pending option's right icon goes back to the unselected drawable, which also
        // replaces its spinner. Types 3 and 4 change nothing.
        if (guideSelectXinggeBinding == null) return
        when (type) {
            1 -> {
                ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge1Name,
                    R.drawable.icon_guide_anjing,
                    0,
                    R.drawable.icon_guide_xingge_nor,
                    0)
            }

            2 -> {
                ViewLayoutUtils.setDrawables(guideSelectXinggeBinding.guideXingge2Name,
                    R.drawable.icon_guide_huopo,
                    0,
                    R.drawable.icon_guide_xingge_nor,
                    0)
            }
        }
    }

    /**
     * 开始加载动画
     */
    private fun startGuideXingeAnimatable(guideName: TextView, type: Int) {
        // Puts the loading drawable on the option's right side and starts it, stopping the
        // previous option spinner first so only one runs.
        when (type) {
            1 -> {
                ViewLayoutUtils.setDrawables(guideName, R.drawable.icon_guide_anjing, 0, R.drawable.animal_loading_black, 0)
            }

            2 -> {
                ViewLayoutUtils.setDrawables(guideName, R.drawable.icon_guide_huopo, 0, R.drawable.animal_loading_black, 0)
            }
        }
        if (blackAnimatable != null) {
            blackAnimatable!!.stop()
        }
        // Index 2 of compoundDrawables is the right drawable. The cast requires the loading
        // drawable to implement Animatable.
        val drawable: Drawable = guideName.compoundDrawables[2]
        blackAnimatable = drawable as Animatable
        blackAnimatable?.start()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a playing video; the audio players are left as they are.
        if (mDatabinding.videoView.isPlaying) {
            mDatabinding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the 1.0 video paused behind the start overlay when the screen returns.
        if (!TextUtils.equals(stepNumber, "1.0")) {
            mDatabinding.videoView.resume()
        }
    }

    /**
     * Releases all three players and drops pending messages, so no timeout runs a step after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabinding.videoView.release()
        mDatabinding.audioPlay.release()
        mDatabinding.audioNichengPlay.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Empty override, so a language switch does not update the text already on this screen.
     */
    override fun switchLanguage() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_guide_first_activity
    }

    private fun playVideo(videoName: String = guide_3_0_0, isLoop: Boolean = false) {
        try {
            val playerFactoryInVideoView =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            // The factory is read before release, and then the old source is dropped before the
            // new one is set.
            mDatabinding.videoView.release()
            if (playerFactoryInVideoView is ExoMediaPlayerFactory) {
                mDatabinding.videoView.setUrl("file:///android_asset/$videoName")
            } else {
                val afd = resources.assets.openFd(videoName)
                mDatabinding.videoView.setAssetFileDescriptor(afd)
            }
            mDatabinding.videoView.setLooping(isLoop)
            // The video, guide and name players all turn off audio focus handling the same way.
            mDatabinding.videoView.setEnableAudioFocus(false)
            mDatabinding.videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Plays a guide clip. A remote name resolves to a file under Constant.USER_HOME_AUDIO_PATH
     * with the language code twice, so "7" in English gives en/en7.mp3 under that path. If that
     * file is missing, the server URL ending in public/guide_audio/en7.mp3 is used instead.
     * isLocal loads the name from the guide folder in assets. Errors are only logged.
     */
    internal fun playAudio(audioName: String, isLocal: Boolean = false) {
        try {
            // Recorded before anything can fail, so the retry and completion branches always see
            // the latest request.
            lastAudioName = audioName
            val playerFactoryInVideoView =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.audioPlay)
            mDatabinding.audioPlay.release()
            if (playerFactoryInVideoView is ExoMediaPlayerFactory || !isLocal) {
                var url = if (isLocal) "file:///android_asset/guide/$audioName" else Constant.USER_HOME_AUDIO_PATH + "${LanguageUtils.getLanguage()}/${LanguageUtils.getLanguage()}$audioName.mp3"
                // Fall back to the server copy when the audio file is not stored locally
                if (!isLocal && !File(url).exists()) {
                    url = ApiHelper.getBaseFileUrl() + "public/guide_audio/${LanguageUtils.getLanguage()}" + "$audioName.mp3"
                }
                XLog.i( "playAudio    url==$url")
                mDatabinding.audioPlay.setUrl(url)
            } else {
                val afd = resources.assets.openFd("guide/$audioName")
                mDatabinding.audioPlay.setAssetFileDescriptor(afd)
            }
            mDatabinding.audioPlay.setEnableAudioFocus(false)
            mDatabinding.audioPlay.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Separate player for name sounds and effects, so releasing it leaves the guide clip in
     * audioPlay untouched.
     */
    private fun playNiChengAudio(audioName: String) {
        try {
            val playerFactoryInVideoView =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.audioNichengPlay)
            mDatabinding.audioNichengPlay.release()
            if (playerFactoryInVideoView is ExoMediaPlayerFactory) {
                mDatabinding.audioNichengPlay.setUrl("file:///android_asset/$audioName")
            } else {
                val afd = resources.assets.openFd(audioName)
                mDatabinding.audioNichengPlay.setAssetFileDescriptor(afd)
            }
            mDatabinding.audioNichengPlay.setEnableAudioFocus(false)
            mDatabinding.audioNichengPlay.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    private fun startGuideWhiteAnimatable() {
        // Disables Next while a request is pending, so it cannot be sent twice;
        // stopAnimatableNextButton enables it again.
        mDatabinding.guideButtonNext.isEnabled = false
        whiteAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.guideButtonNext,
            R.drawable.animal_loading
        )
        // Index 0 is the left drawable just set. The cast requires the loading drawable to
        // implement Animatable.
        whiteAnimatable = mDatabinding.guideButtonNext.compoundDrawables[0] as Animatable
        whiteAnimatable?.start()
    }

    internal fun startGuideBottomHitAnimatable() {
        bottomHitAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.bottomHit,
            R.drawable.animal_loading
        )
        // Same spinner as on Next, shown on the bottom hint while resuming at progress code 51.
        bottomHitAnimatable = mDatabinding.bottomHit.compoundDrawables[0] as Animatable
        bottomHitAnimatable?.start()
    }

    /**
     * Caps the scroll area so the bubble's title, content and button fit on screen.
     */
    internal fun setScrollMaxHeight(scrollChild: View) {
        // Deferred with post so the child and the title are measured first. The cap only ever
        // lowers the scroll height, and removeScrollViews resets it.
        scrollChild.post {
            val buttonHeight = if (mDatabinding.guideButtonNext.visibility == View.VISIBLE) {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_104)
            } else {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_64)
            }
            // Example: a 1200 px screen, dp10 = 10, Next visible (dp104 = 104) and a 40 px title
            // give 1046 px. A 1100 px child fixes the scroll area at 1046 px, while a 900 px child
            // leaves it unchanged.
            val contentMaxHeight =
                screenHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_10) - buttonHeight - mDatabinding.guideTopTitle.height
            val height = scrollChild.height
            XLog.i("height==$height     contentMaxHeight==$contentMaxHeight")
            if (height > contentMaxHeight) {
                ViewLayoutUtils.setLayoutHeight(mDatabinding.guideContentScroll, contentMaxHeight)
            }
        }
    }

    internal fun changeScrollBottomMargin() {
        val layoutParams =
            mDatabinding.guideContentScroll.layoutParams as ConstraintLayout.LayoutParams
        // With Next visible, the scroll area ends dp16 above the button; otherwise it ends dp24
        // above the parent bottom. Setting -1 clears the other constraint, so the two never apply
        // together.
        if (mDatabinding.guideButtonNext.visibility == View.VISIBLE) {
            layoutParams.bottomToBottom = -1
            layoutParams.bottomToTop = mDatabinding.guideButtonNext.id
            layoutParams.bottomMargin =
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToTop = -1
            layoutParams.bottomMargin =
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_24)
        }
        mDatabinding.guideContentScroll.layoutParams = layoutParams
    }

    private fun animatorAlpha() {
        alphaAnimator?.cancel()
        // Fades the video from fully transparent to opaque over 1000 ms.
        alphaAnimator = ObjectAnimator.ofFloat(mDatabinding.videoView, "alpha", 0f, 1f)
        alphaAnimator?.duration = 1000
        alphaAnimator?.start()
    }

    /**
     * Scales the bubble in when isEnd is false and out when it is true, over 300 ms.
     */
    private fun bubbleBgAnimator(isEnd: Boolean = false) {
        XLog.i("isEnd====$isEnd")
        // cancel() on a running set also delivers onAnimationEnd, so cancelling a collapse still
        // runs the listener's end branch.
        bubbleBgAnimator?.cancel()
        val startScale = if (isEnd) 1f else 0f
        val endScale = if (isEnd) 0f else 1f
        // A pivot at 0,0 makes the bubble grow from, and shrink toward, its top-left corner.
        mDatabinding.guideBubbleBg.pivotX = 0f
        mDatabinding.guideBubbleBg.pivotY = 0f
        val scaleX =
            ObjectAnimator.ofFloat(mDatabinding.guideBubbleBg, "scaleX", startScale, endScale)
        val scaleY =
            ObjectAnimator.ofFloat(mDatabinding.guideBubbleBg, "scaleY", startScale, endScale)
        bubbleBgAnimator = AnimatorSet()
        bubbleBgAnimator?.play(scaleX)?.with(scaleY)
        bubbleBgAnimator?.duration = 300
        bubbleBgAnimator?.removeAllListeners()
        // True means the bubble collapses and the guide views are removed when the animation
        // ends. False means the bubble is shown and stays visible.
        bubbleBgAnimator?.addListener(BubbleBgAnimatorListener(isEnd, this))
        bubbleBgAnimator?.start()
    }

    private fun startSaHuaPag(saHuaPagView: PAGView) {
        // Loads the celebration animation from assets on every call and plays it once; the
        // listener's callbacks are empty.
        val pagFile = PAGFile.Load(assets, "pag/guide_celebration.pag")
        saHuaPagView.composition = pagFile
        saHuaPagView.setRepeatCount(1)
        saHuaPagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) {
            }

            override fun onAnimationEnd(view: PAGView) {
            }

            override fun onAnimationCancel(view: PAGView) {
            }

            override fun onAnimationRepeat(view: PAGView) {
            }

            override fun onAnimationUpdate(view: PAGView) {
            }
        })
        saHuaPagView.play()
    }

    /**
     * Sends the face event: an event id plus a property map holding faceTime and the id. Callers
     * pass 0 on success and the current failure count on failure.
     */
    private fun upLoadFacePoint(id: Int) {
        val postValue = linkedMapOf<String, Any>()
        postValue["event_id"] = "guide.face.error"
        val hashMapOf = linkedMapOf<String, Any>()
        hashMapOf["time"] = faceTime
        hashMapOf["id"] = id
        postValue["property"] = hashMapOf
        AppDataManager.getIntance().appViewModel.postDataPointApp(postValue)
    }
}
