package com.lanbera.cutedogbot.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceBannerItemBinding
import com.lanbera.cutedogbot.databinding.GuideLookFaceItemBinding
import com.lanbera.cutedogbot.databinding.GuideSelectXinggeBinding
import com.lanbera.cutedogbot.databinding.GuideTouchHeadItemBinding
import com.lanbera.cutedogbot.databinding.GuideVoiceItemBinding
import com.lanbera.cutedogbot.guide.bean.GuideSettingName
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import xyz.doikki.videoplayer.player.BaseVideoView

class NewGuideFirstActivity : BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {
    val guide_3_0_0 = "guide/guide_start2.mp4" //引导开机视频

    var stepNumber = "1.0" //步骤编号

    var screenWidth = ViewLayoutUtils.getWidth()
    var screenHeight = ViewLayoutUtils.getHeight()

    var reAudioPlayCount = 0  //音频播放失败重试次数
    var rePlayCount = 0  //视频播放失败重试最大3次

    var valueAnimator: ValueAnimator? = null
    var alphaAnimator: ObjectAnimator? = null
    var bottomHitAnimatable: Animatable? = null
    var whiteAnimatable: Animatable? = null
    var blackAnimatable: Animatable? = null

    var bubbleBgAnimator: AnimatorSet? = null


    var lastDuiShiPagePosition = 0 //上一页的页数
    var guideBannerItemList: List<GuideLookFaceBannerItemBinding>? = null

    var guideLookFaceBannerBinding: GuideLookFaceBannerBinding? = null
    var guideLookFaceItemBinding: GuideLookFaceItemBinding? = null
    var guideSelectXinggeBinding: GuideSelectXinggeBinding? = null
    var guideTouchHeadItemBinding: GuideTouchHeadItemBinding? = null
    var guideVoiceItemBinding: GuideVoiceItemBinding? = null

    // Handler message codes for the guide steps
    val guideXingGequeRenWhat = 1

    val guideXingGeWhat = 2

    val guideFirstShuoWhat = 3

    val guideSettingFaceWhat = 4

    val guideZhilingWhat = 5

    val guideTakePotoWhat = 6

    val showFaceUiDelayed = 7

    private val tcpTimeOut = 5000L
    private val settingFaceTimeOut = 30000L
    val plusTime = 29500L

    var isDebug = false

    /**
     * Bound to the main looper, so timeout handling runs on the UI thread and may touch views and
     * stepNumber directly. Each what code below is one timeout.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            XLog.i("what==%d", what)
            if (what == guideXingGeWhat) {
                // With isDebug set, a timeout does not change the step and shows no toast.
                if (!isDebug) {
                    stepNumber = "8.0"
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)
                }
            } else if (what == guideFirstShuoWhat) {
                if (!isDebug) {
                    stepNumber = "12.0"
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)
                }
            } else if (what == guideSettingFaceWhat) {
                if (!isDebug) {
                    stopAnimatableNextButton()
                    // A face setting timeout moves to step 15.0.2 and uploads the running failure
                    // count. It goes up by one on every timeout and is never reset here.
                    stepNumber = "15.0.2"
                    executeNext()
                    ToastUtils.showFailed(R.string.cr_tcp_timeout)

                    faceErrCount += 1
                    upLoadFacePoint(faceErrCount)
                }
            } else if (what == guideZhilingWhat) {
                // This timeout, like the photo and confirm timeouts, changes no step and ignores
                // isDebug. It only stops the button animation and shows the toast.
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            } else if (what == guideTakePotoWhat) {
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            } else if(what == showFaceUiDelayed){
                // This delay is not a failure, so no toast is shown. It only moves on to step
                // 14.0.
                if (!isDebug) {
                    stepNumber = "14.0"
                    executeNext()
                }
            }else if(what == guideXingGequeRenWhat){
                stopAnimatableNextButton()
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            }
        }
    }

    private var lastAudioName = ""

    var selectGuideSettingName: GuideSettingName? = null
    var xinggeType = 0
    var faceTime = 0
    var faceErrCount = 0

    var voiceStep3AudioName = "en17.mp3"

    private val playerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            XLog.i("videoView playerState==$playerState")
        }

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_ERROR -> {
                    XLog.i("videoView STATE_ERROR")
                    // Retries while the count is 0, 1 or 2, so a run of failures replays the video
                    // at most three times before the crash report is uploaded. The count goes back
                    // to 0 on PREPARED or PLAYING, so only consecutive failures add up.
                    if(rePlayCount<3){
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
                    // In step 1.0 the video is paused as soon as it starts, so playback does not
                    // go past its opening there.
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
                        // The offsets are shifted by plusTime, so step 17.0 seeks to 20417 + 29500
                        // = 49917 ms, step 22.0 to 93417 ms and step 29.0 to 58875 ms. Any other
                        // step starts from the beginning.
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


}
