/*
 * Runs a multi-stage onboarding screen as a state machine keyed by the string stepNumber: a
 * transition assigns a step and then calls executeNext, which shows or hides views, plays asset
 * videos and sends guide commands for that step. Steps advance from three sources: button clicks,
 * socket packets observed through the view model's receiveDataLiveData, and a main-thread Handler
 * that polls the intro video position every 10 ms and fires timed effects. Three video views share
 * the screen: videoView plays the current clip, loopVideoView is preloaded paused and resumed
 * later, and threeVideoView plays the closing clip; each has its own state listener and retry
 * counter. Dialog results arrive as events matched by fragment tag. The final step opens a photo
 * activity once permissions are granted.
 */
package com.lanbera.cutedogbot.guide

import android.Manifest
import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.aliya.permission.PermissionCallback
import com.aliya.permission.PermissionManager
import com.aliya.view.banner.view.BannerViewPager
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityFirstGuideBinding
import com.lanbera.cutedogbot.databinding.GuideTingzhilingBottomItemBinding
import com.lanbera.cutedogbot.databinding.GuideVoiceDialogBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.AppDataManager.Companion.intance
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.ByteUtils.bytesToInt
import com.lanbera.cutedogbot.utils.DateUtil.getDateToString
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils.showLoonaLanguageDialog
import com.lanbera.cutedogbot.utils.os.OsUtils
import com.lanbera.cutedogbot.utils.os.VoiceFileUtils
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.CommonTitleDialog
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.TopDrawableNoTitleDialog
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.App
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.JsonTricks.getSimpleObject
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.StringUtils.isEmpty
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewColorUtils.setGradientRadii
import com.lorvinix.lib.utlis.ViewColorUtils.setShape180
import com.lorvinix.lib.utlis.ViewColorUtils.setShapeSolid
import com.lorvinix.lib.utlis.ViewColorUtils.setStore180
import com.lorvinix.lib.utlis.ViewLayoutUtils.getDimensionDp
import com.lorvinix.lib.utlis.ViewLayoutUtils.getDimensionSP
import com.lorvinix.lib.utlis.ViewLayoutUtils.getHeight
import com.lorvinix.lib.utlis.ViewLayoutUtils.getMargin
import com.lorvinix.lib.utlis.ViewLayoutUtils.getWidth
import com.lorvinix.lib.utlis.ViewLayoutUtils.setDrawableLeft
import com.lorvinix.lib.utlis.ViewLayoutUtils.setDrawableRight
import com.lorvinix.lib.utlis.ViewLayoutUtils.setLayoutHeight
import com.lorvinix.lib.utlis.ViewLayoutUtils.setLayoutWidth
import com.lorvinix.lib.utlis.ViewLayoutUtils.setMovementMethod
import com.lorvinix.lib.utlis.ViewLayoutUtils.setTextSize

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.libpag.PAGFile
import org.libpag.PAGView

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 新手引导页面
 */
class GuideFirstActivity : BaseGuideActivity<ActivityFirstGuideBinding, GuideFirstViewModel>() {
    /**
     * Created lazily when the first command 100400 packet with parameter 401 arrives, just before
     * the instruction loader is launched.
     */
    var voiceFileUtils: VoiceFileUtils? = null
    /**
     * Holds the PAG view added by startPag at handler message 2; animatorScaleRotate removes it
     * from the layout when the card animation ends.
     */
    var pagView: PAGView? = null
    val guide_3_0_0 = "guide/guide_start2.mp4"
    val guide_4_0_0 = "guide/guide_4_0_0.mp4"
    val guide_5_0_0 = "guide/guide_5_0_0.mp4"
    val guide_6_0_0 = "guide/guide_6_0_0.mp4"
    val guide_7_0_0 = "guide/guide_7_0_0.mp4"
    /**
     * Current step id. It is compared only with TextUtils.equals or prefix checks, so values are
     * exact strings such as "1.10" and "1.12_1", not numbers, and "1.10" and "1.1" are different
     * steps. Defaults to "1.0", which initView keeps unless the saved progress maps to another
     * step.
     */
    var stepNumber = "1.0"
    /**
     * Spinner drawable set on the left of guideStartRecord by startGuideStartRecordAnimatable;
     * stopped when step 2.3 or 4.0 runs, or before a new spinner replaces it.
     */
    var animatable: Animatable? = null
    /**
     * Progress bar animator from setTingZhiLingProgressWidth; canceled before each new run, so two
     * fills never update the ClipDrawable level at once.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Help icon and label created once by showUseGuideUi and afterwards only made visible again.
     */
    var useGuideImageView: AppCompatImageView? = null
    var useGuideTextView: AppCompatTextView? = null
    /**
     * Command bubbles added to constraintLayout by setZhilingUIData; createZhiLingOs and
     * goneGuideVoiceUI remove each one from the layout before clearing the list, so no bubble is
     * left behind.
     */
    val osList: ArrayList<View> = ArrayList()
    /**
     * List the bubbles are drawn from. It is replaced by the server list whenever that list is
     * non-empty, otherwise getZhiLingList fills it once from the embedded JSON.
     */
    var zhilingList: List<String>? = null
    /**
     * Server-provided command list, assigned whenever voiceListUiBean emits.
     */
    var qequestZhilingList: List<String>? = null
    /**
     * Text shown in executeVoiceMessage2 at steps 5.5 and 7.3 and by setVoiceViews; starts empty.
     */
    var executeInstructContent = ""
    /**
     * Bottom tips card inflated on the first setHelloLoona call and reused afterwards.
     */
    var guideTingzhilingBottomItem: View? = null
    /**
     * Loop flag of the last playVideo call, kept so an error retry replays with the same looping.
     */
    var loopVideo = false
    /**
     * Consecutive error retries for each player. Each is capped at 3 and reset to 0 when that
     * player reaches the prepared or playing state.
     */
    var rePlayCount = 0
    var loopRePlayCount = 0
    var threeLoopRePlayCount = 0
    var exectCount = 0

    /**
     * Last asset started on each player, replayed by the matching error branch.
     */
    var loopLastVideoName = ""
    var threeLastVideoName = ""
    var lastVideoName = ""

    // Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered, 8 start abort
    private val loopPlayerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                -1 -> {
                    XLog.i("loopPlayer STATE_ERROR")
                    // An error retries preparation of loopLastVideoName up to three consecutive
                    // times. The crash report is uploaded on every error, including those after
                    // the retries are used up.
                    if (loopRePlayCount < 3) {
                        loopRePlayCount += 1
                        preparedLoopVideoResource(loopLastVideoName)
                    }
                    CustomCrashUtil.upLoadCrash(
                        "新手引导循环视频播放失败  stepNumber==" + stepNumber + "   getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo()
                    )
                }

                0 -> XLog.i("loopPlayer STATE_IDLE")
                1 -> XLog.i("loopPlayer STATE_PREPARING")
                2 -> {
                    loopRePlayCount = 0
                    XLog.i("loopPlayer STATE_PREPARED")
                }

                3 -> {
                    loopRePlayCount = 0
                    // the loop video is only prepared here and resumed later
                    mDatabinding.loopVideoView.pause()
                }

                4 -> XLog.i("loopPlayer STATE_PAUSED")
                6 -> XLog.i("loopPlayer STATE_BUFFERING")
                7 -> XLog.i("loopPlayer STATE_BUFFERED")
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
        }
    }

    private val playerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            XLog.i("videoView playerState==$playerState")
        }

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                -1 -> {
                    XLog.i("videoView STATE_ERROR")
                    // Retries playVideo with the stored clip and loop flag; after three
                    // consecutive failures only the crash report is left.
                    if (rePlayCount < 3) {
                        rePlayCount += 1
                        playVideo(lastVideoName, loopVideo)
                    }
                    CustomCrashUtil.upLoadCrash(
                        "新手引导视频播放失败  stepNumber==" + stepNumber + "    getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo()
                    )
                }

                0 -> XLog.i("videoView STATE_IDLE")
                1 -> XLog.i("videoView STATE_PREPARING")
                2 -> {
                    rePlayCount = 0
                    XLog.i("videoView STATE_PREPARED")
                }

                3 -> {
                    rePlayCount = 0
                    XLog.i("videoView STATE_PLAYING")
                }

                4 -> XLog.i("videoView STATE_PAUSED")
                5 -> {
                    // Completion drives two transitions: 1.12_1 goes to 1.13 and 1.14 goes to 2.0.
                    // For any other step executeNext still runs and re-applies the current step.
                    if (TextUtils.equals("1.12_1", stepNumber)) {
                        stepNumber = "1.13"
                    } else if (TextUtils.equals("1.14", stepNumber)) {
                        // skipStep1 is made visible by the first-step button when
                        // AppUtils.isLoonTest passes; it is hidden on the way to 2.0.
                        if (mDatabinding.skipStep1.visibility == VISIBLE) {
                            mDatabinding.skipStep1.visibility = GONE
                        }
                        stepNumber = "2.0"
                    }
                    executeNext()
                }

                6 -> XLog.i("videoView STATE_BUFFERING")
                7 -> XLog.i("videoView STATE_BUFFERED")
                8 -> XLog.i("videoView STATE_START_ABORT")
            }
        }
    }

    private val threePlayerOnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                -1 -> {
                    if (threeLoopRePlayCount < 3) {
                        threeLoopRePlayCount += 1
                        playThreeVideoPlay(threeLastVideoName)
                    }
                    XLog.i("threePlayerOnStateChangeListener videoView STATE_ERROR")
                    CustomCrashUtil.upLoadCrash(
                        "新手引导最后一个视频播放失败  stepNumber==" + stepNumber + "     getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo()
                    )
                }

                0 -> XLog.i("threePlayerOnStateChangeListener videoView STATE_IDLE")
                1 -> XLog.i("threePlayerOnStateChangeListener videoView STATE_PREPARING")
                2 -> {
                    threeLoopRePlayCount = 0
                    XLog.i("threePlayerOnStateChangeListener videoView STATE_PREPARED")
                }

                3 -> {
                    // Playing starts the closing timeline on mHandler, measured from this moment:
                    // message 1 at once fades the clip in, 3 at 5000 ms fades it out, 2 at 5620 ms
                    // starts the PAG animation and 4 at 7000 ms runs the card flip. A retry that
                    // reaches playing again schedules the timeline once more.
                    threeLoopRePlayCount = 0
                    mHandler?.sendEmptyMessage(1)
                    mHandler?.sendEmptyMessageDelayed(2, 5620)
                    mHandler?.sendEmptyMessageDelayed(3, 5000)
                    mHandler?.sendEmptyMessageDelayed(4, 7000)
                    val currentPosition = mDatabinding.threeVideoView.currentPosition
                    val duration = mDatabinding.threeVideoView.duration
                    XLog.i("currentPosition==%d   duration==%d", currentPosition, duration)
                }

                4 -> XLog.i("threePlayerOnStateChangeListener videoView STATE_PAUSED")
                5 -> {
                    // Completion only hides the view; no step change happens here.
                    if (mDatabinding.threeVideoView.visibility == VISIBLE) {
                        mDatabinding.threeVideoView.visibility = GONE
                    }
                }

                6 -> XLog.i("threePlayerOnStateChangeListener videoView STATE_BUFFERING")
                7 -> XLog.i("videoView STATE_BUFFERED")
                8 -> XLog.i("threePlayerOnStateChangeListener videoView STATE_START_ABORT")
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
        }
    }

    /**
     * Sets the localized texts, restores the step from saved progress and runs it once with
     * executeNext before the main player's state listener is registered.
     */
    override fun initView() {
        super.initView()
        // Closes any dialog still registered under the skip_guide and GD_VOICE_DIALOG tags before
        // the first step is shown.
        dismissDialog(null, "skip_guide")
        dismissGDVoiceDialog()
        mDatabinding.guideFindText2.text =
            getLanguageString(R.string.gd_find_face_1)
        setMovementMethod(mDatabinding.guideFindText2)
        mDatabinding.guideStep1Message.text =
            getLanguageString(R.string.gd_robot)
        mDatabinding.guideNextStep1Button.text =
            getLanguageString(R.string.gd_robot_new)
        mDatabinding.guideNpcMakeDialogTitle.text =
            getLanguageString(R.string.gd_create_first)
        mDatabinding.guideNpcMakeDialogButton.text =
            getLanguageString(R.string.gd_start_create)
        mDatabinding.guideIssueTitle.text =
            getLanguageString(R.string.gd_8_question)
        mDatabinding.tingzhilingSuccessMessage.text =
            getLanguageString(R.string.gd_4_lister_ok)
        mDatabinding.lookMessage.text =
            getLanguageString(R.string.gd_2_make_master)
        mDatabinding.guideOpenCamera.text =
            getLanguageString(R.string.gd_open_camera)
        mDatabinding.guideStartRecord.text =
            getLanguageString(R.string.gd_start_record)

        val margin = getMargin(this@GuideFirstActivity)

        mDatabinding.lookTitle.setPadding(margin, 0, margin, 0)

        // With photoDebug on, saved progress is ignored and the guide starts from 0.
        val finishGuide = if (MmkvManager.photoDebug) 0 else MmkvManager.finishGuide
        val dp20 = getDimensionDp(R.dimen.dp_20)
        setGradientRadii(
            mDatabinding.executeVoiceMessage2,
            intArrayOf(ViewColorUtils.getColor(R.color.color_57EE0D), ViewColorUtils.getColor(R.color.color_17C500)),
            floatArrayOf(
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat(),
                dp20.toFloat()
            )
        )

        // Saved progress mapping: 0 and 1 go to 1.0 (0 also posts the guide.start data point), 2
        // to 2.0, 3 and 4 to 4.0, 5 and 30 to 7.0, and 6 to 6.0. Any other value, including
        // negatives and values of 100 or more, leaves the default "1.0".
        if (finishGuide < 100 && finishGuide >= 0) {
            when (finishGuide) {
                0, 1 -> {
                    if (finishGuide == 0) {
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["event_id"] = "guide.start"
                        intance.appViewModel.postDataPointApp(map)
                    }
                    stepNumber = "1.0"
                }

                6 -> stepNumber = "6.0"
                30 -> stepNumber = "7.0"
                4 -> {
                    stepNumber = "4.0"
                }

                3 -> {
                    stepNumber = "4.0"
                }

                5 -> stepNumber = "7.0"
                2 -> {
                    stepNumber = "2.0"
                }
            }
        }
        // All three players get scale type 5 before any clip starts.
        mDatabinding.videoView.setScreenScaleType(5)
        mDatabinding.loopVideoView.setScreenScaleType(5)
        mDatabinding.threeVideoView.setScreenScaleType(5)
        // Starts the restored step. For 2.0, 4.0 and 6.0 this already starts videoView, and the
        // listener below is attached to the running player afterwards.
        executeNext()
        setDrawableRight(mDatabinding.skipCurrentMode, R.drawable.icon_guide_right_next)
        setStore180(mDatabinding.skipCurrentMode, ViewColorUtils.getColor(R.color.white))

        mDatabinding.videoView.addOnStateChangeListener(playerOnStateChangeListener)
        // Only logs which player kernel is active; the URL-or-descriptor choice is made on each
        // call in playVideo and the other play methods.
        val currentPlayerFactory = Utils.getCurrentPlayerFactory()
        if (currentPlayerFactory is ExoMediaPlayerFactory) {
            XLog.i("播放器内核ExoPlayer")
        } else if (currentPlayerFactory is AndroidMediaPlayerFactory) {
            XLog.i("播放器内核MediaPlayer")
        } else {
            XLog.i("播放器内核unknown")
        }

    }

    /**
     * Starts the socket monitoring whose packets reach receiveDataLiveData, and calls
     * postLanguageControlApi, which setLoonaLanguageHit repeats on success.
     */
    override fun initData() {
        mViewModel.monitorSocketReceiveData()
        mViewModel.postLanguageControlApi()
    }

    override fun initClick() {
        mDatabinding.guideNextStep1Button.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                // At 1.1 this moves to 1.8, the intro clip. At any other step executeNext just
                // re-applies the current step.
                if (TextUtils.equals("1.1", stepNumber)) {
                    stepNumber = "1.8"
                }

                // skipStep1 appears only when AppUtils.isLoonTest passes; its click is handled by
                // GuideFirstSkipClick.
                if (AppUtils.isLoonTest(App.instance)) {
                    mDatabinding.skipStep1.visibility = VISIBLE
                    mDatabinding.skipStep1.setOnClickListener(
                        GuideFirstSkipClick(
                            this@GuideFirstActivity
                        )
                    )
                }

                executeNext()
            }
        })
        // Moves 1.9 to 1.10, which hides the NPC dialog and restarts polling until the question
        // panel appears.
        mDatabinding.guideNpcMakeDialogButton.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stepNumber = "1.10"
                executeNext()
            }
        })
        // Of the four answer buttons, A and B send behavior value 0 and C and D send 1, but
        // sendBehaviorSetting only transmits at step 1.11. Every answer then advances 1.10 to
        // 1.11, 1.11 to 1.12, and 1.12 to 1.12_1.
        mDatabinding.guideIssueA.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                sendBehaviorSetting(0)
                issueSelectPlayVideo()
            }
        })
        mDatabinding.guideIssueB.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                sendBehaviorSetting(0)

                issueSelectPlayVideo()
            }
        })
        mDatabinding.guideIssueC.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                sendBehaviorSetting(1)
                issueSelectPlayVideo()
            }
        })
        mDatabinding.guideIssueD.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {

                sendBehaviorSetting(1)
                issueSelectPlayVideo()
            }
        })
        // The camera button opens the privacy dialog first; that dialog's center button leads on
        // to the name dialog (see createObserver).
        mDatabinding.guideOpenCamera.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showFacePrivacy()
            }
        })
        // Closing the find-face panel returns to 2.2, which shows the open-camera button again.
        mDatabinding.guideFindClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stepNumber = "2.2"
                executeNext()
            }
        })
        mDatabinding.guideStartRecord.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                stepNumber = "2.4"
                executeNext()
            }
        })

        // Behavior depends on the step. During 5.x and 7.x it logs skip id 5, sends guide command
        // 400 and jumps to 6.0. At 1.8 it seeks the intro clip to 42300, so the next poll moves to
        // 1.9. At 1.12_1 it moves to 1.13 without waiting for the clip to end. At any other step
        // it asks for confirmation with the skip dialog.
        mDatabinding.skipCurrentMode.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (TextUtils.isEmpty(stepNumber)) {
                    return
                }

                if (stepNumber.startsWith("5") || stepNumber.startsWith(
                        "7"
                    )
                ) {
                    pointApp(5, "语控指令")
                    CommDataFactory.sendGuideCommand(400)
                    stepNumber = "6.0"
                    executeNext()
                } else {
                    if (TextUtils.equals(stepNumber, "1.8")) {
                        mDatabinding.videoView.seekTo(42300)
                    } else if (TextUtils.equals("1.12_1", stepNumber)) {
                        stepNumber = "1.13"
                        executeNext()
                    } else {
                        showSkipStep6()
                    }
                }
            }
        })
        // This button serves two roles, set up by setVoiceViews and by step 6.0. At 5.1 and 7.2 it
        // redraws random command bubbles; at 6.0 it sends command 500 and requests photo
        // permissions. At any other step it only shows the step id in a failure toast.
        mDatabinding.guideIdCardCamera.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (TextUtils.equals(stepNumber, "5.1") || TextUtils.equals(stepNumber, "7.2")) {
                    showZhiLingUI()
                } else if (TextUtils.equals(stepNumber, "6.0")) {
                    CommDataFactory.sendGuideCommand(500)
                    openAlbum()
                } else {
                    ToastUtils.showFailed("stepNumber==$stepNumber")
                }
            }
        })
        // With photoDebug on, tapping the dim background or either video steps through debugSkip.
        // The background tap first turns 2.6 into 2.7, so debugSkip moves that step on to 4.0.
        if (MmkvManager.photoDebug) {
            mDatabinding.dialogBg.setOnClickListener {
                if (TextUtils.equals(stepNumber, "2.6")) {
                    stepNumber = "2.7"
                }
                debugSkip()
            }
            mDatabinding.videoView.setOnClickListener {
                debugSkip()
            }

            mDatabinding.loopVideoView.setOnClickListener {
                debugSkip()
            }
        }

    }

    /**
     * Posts a guide.skipStep data point with a nested property holding id and msg. Id 2 is used by
     * the skip dialog and id 5 by the skip button.
     */
    private fun pointApp(id: Int, msg: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["event_id"] = "guide.skipStep"
        val objectMap: MutableMap<String, Any> = LinkedHashMap()
        objectMap["id"] = id
        objectMap["msg"] = msg
        map["property"] = objectMap
        intance.appViewModel.postDataPointApp(map)
    }

    /**
     * The behavior setting is sent only while step 1.11, the second question, is open; answers to
     * the other questions send nothing.
     */
    private fun sendBehaviorSetting(command: Int) {
        if (TextUtils.equals(stepNumber, "1.11")) {
            CommDataFactory.sendBehaviorSetting(command)
        }
    }

    override fun createObserver() {
        // Each emission is a mutable list of received packets. Every bean is removed after
        // handling, so the list is drained and no packet is handled twice. At 6.0 the list is
        // cleared unread, so no packet can move the guide back once the final step runs.
        mViewModel.receiveDataLiveData.observe(this) { data ->
            if (TextUtils.equals(stepNumber, "6.0")) {
                data.clear()
                return@observe
            }
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                when (bean.command) {
                    404 -> {
                        bean.body?.let {
                            // The parameter is decoded by ByteUtils.bytesToInt from offset 0 of
                            // the body; a null body skips the packet.
                            val bytesToInt = bytesToInt(it, 0)
                            XLog.i(
                                "GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s",
                                bean.command,
                                bytesToInt,
                                stepNumber
                            )
                            // Each known parameter sets a fixed step without checking the current
                            // one: for example 52 gives 2.2, 53 gives 2.6, 54 gives 2.5, 57 gives
                            // 2.7, 56 gives 4.0 and 51 gives 1.14. Value 10000 only shows a toast,
                            // and unlisted values are only logged.
                            when (bytesToInt) {
                                52 -> {
                                    stepNumber = "2.2"
                                    executeNext()
                                }

                                53 -> {
                                    stepNumber = "2.6"
                                    executeNext()
                                }

                                54 -> {
                                    stepNumber = "2.5"
                                    executeNext()
                                }

                                57 -> {
                                    stepNumber = "2.7"
                                    executeNext()
                                }

                                58 -> {
                                    stepNumber = "4.2"
                                    executeNext()
                                }

                                56 -> {
                                    stepNumber = "4.0"
                                    executeNext()
                                }

                                51 -> {
                                    stepNumber = "1.14"
                                    executeNext()
                                }

                                59 -> {
                                    stepNumber = "4.1"
                                    executeNext()
                                }

                                10000 -> {
                                    ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                                }

                                // 510, 520 and 530 fill the progress bar to one, two and three
                                // thirds through steps 4.3 to 4.5; the third fill ends in 7.0.
                                510 -> {
                                    stepNumber = "4.3"
                                    executeNext()
                                }

                                520 -> {
                                    stepNumber = "4.4"
                                    executeNext()
                                }

                                530 -> {
                                    stepNumber = "4.5"
                                    executeNext()
                                }

                                540 -> {
                                    stepNumber = "4.6"
                                    executeNext()
                                }

                                // 580 shows the command bubbles (5.1). 5100, 5200, 5300, 5600 and
                                // 5700 show the warnings of 5.2, 5.3, 5.4, 5.6 and 5.7. 5900 gives
                                // 7.1, 51000 gives 7.2 and 52000 gives 5.0. No packet value here
                                // sets 5.5.
                                580 -> {
                                    stepNumber = "5.1"
                                    executeNext()
                                }

                                5100 -> {
                                    stepNumber = "5.2"
                                    executeNext()
                                }

                                5200 -> {
                                    stepNumber = "5.3"
                                    executeNext()
                                }

                                5300 -> {
                                    stepNumber = "5.4"
                                    executeNext()
                                }

                                5600 -> {
                                    stepNumber = "5.6"
                                    executeNext()
                                }

                                5700 -> {
                                    stepNumber = "5.7"
                                    executeNext()
                                }

                                5900 -> {
                                    stepNumber = "7.1"
                                    executeNext()
                                }

                                51000 -> {
                                    stepNumber = "7.2"
                                    executeNext()
                                }

                                52000 -> {
                                    stepNumber = "5.0"
                                    executeNext()
                                }

                            }
                        }
                    }


                    5 -> {
                        bean.body?.let {
                            // The first int is read only when the body has at least 4 bytes, else
                            // it is -1. Value 1 clears and hides lookTitle. Value 0 with at least
                            // 8 bytes shows the text for the id OsUtils.getOsId reads, but only
                            // outside steps 1.x and 6.x, or at 1.13 or 1.14. Example: at 2.3 it
                            // shows; at 1.9 it is ignored.
                            val bytesToInt = if (it.size >= 4) bytesToInt(it, 0) else -1
                            if (bytesToInt == 1) {
                                mDatabinding.lookTitle.text = ""
                                mDatabinding.lookTitle.visibility = INVISIBLE
                            } else {
                                if (it.size >= 8) {
                                    val osId = OsUtils.getOsId(it)
                                    if (bytesToInt == 0 && (!stepNumber.startsWith("1") && !stepNumber.startsWith("6")
                                                || TextUtils.equals(stepNumber, "1.13")
                                                || TextUtils.equals(stepNumber, "1.14"))
                                    ) {
                                        mDatabinding.lookTitle.visibility = VISIBLE
                                        OsUtils.osLoadById(
                                            osId,
                                            mDatabinding.lookTitle,
                                        )
                                    }

                                }
                            }
                        }
                    }


                    100400 -> {
                        bean.body?.let {
                            val bytesToInt = bytesToInt(it, 0)
                            XLog.i(
                                "GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s",
                                bean.command,
                                bytesToInt,
                                stepNumber
                            )
                            // Parameter 401 with more than 4 bytes hands the whole body to
                            // GuideFirstInstructLoader on the IO dispatcher. lifecycleScope ties
                            // the job to the activity, so it is canceled on destroy.
                            if (bytesToInt == 401 && it.size > 4) {
                                if (voiceFileUtils == null) {
                                    voiceFileUtils = VoiceFileUtils()
                                }
                                lifecycleScope.launch(Dispatchers.IO) {
                                    GuideFirstInstructLoader(this@GuideFirstActivity, it).load()
                                }
                            }
                        }
                    }

                    100600 -> {
                        bean.body?.let {
                            val bytesToInt = bytesToInt(it, 0)
                            XLog.i(
                                "GuideFirstActivity  command==%d   parameter==%d  stepNumber==%s",
                                bean.command,
                                bytesToInt,
                                stepNumber
                            )
                            // Parameter 10 is handled only while message 6, the 5 s timeout
                            // scheduled by showSettingLoonaMasterName, is still pending, so a
                            // reply after the failure toast is ignored. The int at offset 4 is the
                            // result: 0 shows success and moves to 2.3; any other value shows the
                            // failure toast and the step stays.
                            if (bytesToInt == 10 && mHandler!!.hasMessages(6)) {
                                mHandler!!.removeMessages(6)
                                dismissLoading()
                                val bytesToInt1 = ByteUtils.bytesToInt(it, 4)
                                if (bytesToInt1 == 0) {
                                    ToastUtils.showSuccess(getLanguageString(R.string.set_et_success))
                                    stepNumber = "2.3"
                                    executeNext()
                                } else {
                                    ToastUtils.showFailed(getLanguageString(R.string.set_et_failed))
                                }
                            }
                        }
                    }
                }
                iterator.remove()
            }
        }

        // Dialog clicks arrive on an Rx event stream observed on the main thread and are routed by
        // fragmentTag; the subscription is handed to setDialogDisposable.
        setDialogDisposable(
            intance.dialogClickChangeEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bean ->
                        if (TextUtils.equals(bean.fragmentTag, "find_face_fail_dialog")) {
                            if (bean != null) {
                                // The no-face dialog's center button retries recording by going
                                // back to 2.3, or in photoDebug mode steps on with debugSkip.
                                if (bean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                                    dismissGuideLoonaErrDialog(null)
                                    if (MmkvManager.photoDebug) {
                                        debugSkip()
                                    } else {
                                        recoverStartRecord()
                                    }

                                }
                            }
                        } else if (TextUtils.equals(bean.fragmentTag, "skip_guide")) {
                            if (bean != null) {
                                // The left button confirms skipping: it logs skip id 2 when the
                                // step is 2.x or 4.x, sends guide command 400 and jumps to 6.0.
                                // The right button only closes the dialog, and the step stays.
                                if (bean.clickType == AppDataManager.intance.LEFT_BUTTON_CLICK) {
                                    if (stepNumber.startsWith("2")) {
                                        pointApp(2, "找人")
                                    } else if (stepNumber.startsWith("4")) {
                                        pointApp(2, "叫名字")
                                    }
                                    dismissDialog(null, "skip_guide")
                                    CommDataFactory.sendGuideCommand(400)
                                    stepNumber = "6.0"
                                    executeNext()
                                } else if (bean.clickType == AppDataManager.intance.RIGHT_BUTTON_CLICK) {
                                    dismissDialog(null, "skip_guide")
                                }
                            }
                        } else if (TextUtils.equals(
                                bean.fragmentTag,
                                "find_face_privacy_dialog"
                            )
                        ) {
                            // In the privacy dialog, the center button leads on to name entry; the
                            // close button just dismisses it.
                            if (bean.clickType == AppDataManager.intance.CENTER_BUTTON_CLICK) {
                                dismissDialog(null, bean.fragmentTag)
                                showSettingLoonaMasterName()
                            } else if (bean.clickType == AppDataManager.intance.CLOSE_BUTTON_CLICK) {
                                dismissDialog(null, bean.fragmentTag)
                            }
                        }
                    }, Consumer { u -> u })
        )
        // Server commands are kept apart from zhilingList and are only copied over in
        // createZhiLingOs, so a list that arrives late takes effect at the next refresh.
        mViewModel.voiceListUiBean.observe(this) {
            qequestZhilingList = it
        }
    }

    /**
     * Fills the progress bar to count thirds. The ClipDrawable level (0 to 10000) grows by 3333
     * per third while the bar view widens to the same point, both over 2000 ms. Example: count 2
     * with level 3333 gives clipLevel 3333. With a 1500 px container and a 200 px bar, endX =
     * 500*2-200 = 800; at value 400 the width is 600 and the level is 3333+1666 = 4999.
     */
    private fun setTingZhiLingProgressWidth(count: Int) {
        setVoiceMessageVisibily(View.GONE)
        setLookTitle(R.id.tingzhiling_success_bg)
        mDatabinding.tingzhilingSuccessGroup.visibility = VISIBLE
        val drawable = mDatabinding.tingzhilingProgress.drawable as ClipDrawable
        val level = drawable.level
        XLog.i("setTingZhiLingProgressWidth lastLevel==$level   count==$count")
        // Each guard is the level left by the previous fill (0, 3333, 6666) plus a margin, so a
        // repeated packet does not replay a third. Example: level 3333 with count 2 passes, while
        // level 6666 with count 2 returns.
        if (count == 1 && level > 100) {
            return
        }
        if (count == 2 && level > 3400) {
            return
        }
        if (count == 3 && level > 6700) {
            return
        }
        val onceClipLevel = 3333
        val clipLevel = onceClipLevel * count - level
        val progressContainerWidth = getDimensionDp(R.dimen.dp_512) - getDimensionDp(R.dimen.dp_3)
        val width = mDatabinding.tingzhilingSuccessBg2.width
        // endX is the extra width: the container split in thirds, times count, minus the bar's
        // current width. width is read once here, so the bar must already be laid out.
        val endX = progressContainerWidth / 3 * count - width
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofInt(0, endX)
        valueAnimator?.let {
            it.duration = 2000
            it.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // level is the value captured before the animation; at 10000 the bar is full and
                // only the count-3 check below still runs.
                if (level < 10000) {
                    val targetWidth: Int = width + value
                    val currentClipLevel = (value.toFloat() / endX * clipLevel).toInt()
                    XLog.i("setTingZhiLingProgressWidth  width==$width   value==$value   clipLeve==$currentClipLevel   endX==$endX   count==$count")
                    drawable.level = level + currentClipLevel
                    mDatabinding.tingzhilingSuccessBg2?.let {
                        setLayoutWidth(it, targetWidth)
                    }

                }
                // Only the third fill ends the step: when the animator reaches endX it moves to
                // 7.0 and plays the celebration.
                if (count == 3) {
                    if (value >= endX) {
                        stepNumber = "7.0"
                        executeNext()
                        startSaHuaPag()
                    }

                }
            }
            it.start()
        }
    }

    /**
     * Anchors lookTitle's bottom to the top of the given view, so the title sits above whichever
     * message block is showing.
     */
    private fun setLookTitle(id: Int) {
        val layoutParams = mDatabinding.lookTitle.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.bottomToTop = id
        mDatabinding.lookTitle.layoutParams = params
    }

    /**
     * Applies the UI and side effects of the current stepNumber. It does not pick the next step,
     * except at 2.0, which sets 2.1 and recurses once. Step strings that match no branch do
     * nothing, and calling it twice for the same step re-applies that step.
     */
    internal fun executeNext() {
        XLog.i("executeNext   stepNumber==$stepNumber")
        // Step 1.0 records progress 1 with the server and shows the three-page welcome banner.
        // Step 1.1 swaps the banner for a flat background and the first-step button.
        if (TextUtils.equals("1.0", stepNumber)) {
            mViewModel.postGuideUpdateUser(1)
            initBanner()
        } else if (TextUtils.equals("1.1", stepNumber)) {
            mDatabinding.guideBannerView.visibility = GONE
            mDatabinding.guideIndicatorView.visibility = GONE
            mDatabinding.guideBottomMessage.visibility = GONE
            mDatabinding.guideBottomMessage.background = null

            setGuideNextStep1ButtonVisibility(VISIBLE)
            mDatabinding.guideBannerBg.setImageResource(0)
            mDatabinding.guideBannerBg.setBackgroundColor(
                Color.argb(
                    255, 188, 191, 193
                )
            )
            GlideUtils.setImageUrl(R.drawable.guide_loona, mDatabinding.guideLoona)
        } else if (TextUtils.equals("1.8", stepNumber)) {
            mDatabinding.guideBannerBg.visibility = GONE
            setSkipCurrentModeText(R.string.hm_guide_skip)
            playVideo(guide_3_0_0, false)
            setGuideNextStep1ButtonVisibility(GONE)
            mHandler?.removeMessages(5)
            mHandler?.sendEmptyMessage(5)
        } else if (TextUtils.equals("1.9", stepNumber)) {
            mDatabinding.skipCurrentMode.visibility = GONE
            setNpcDialogViewVisibility(VISIBLE)
            mDatabinding.triangle.setColor(ViewColorUtils.getColor(R.color.color_3D69DE))
            setLayoutHeight(mDatabinding.guideNpcMakeDialogBg, getDimensionDp(R.dimen.dp_200))
        } else if (TextUtils.equals("1.10", stepNumber)) {
            setNpcDialogViewVisibility(GONE)
            mHandler?.removeMessages(5)
            mHandler?.sendEmptyMessage(5)
        } else if (TextUtils.equals("1.11", stepNumber)) {
            setGuideIssue1GroupVisibility(GONE)
            mDatabinding.videoView.seekTo(53300)
            mHandler?.removeMessages(5)
            mHandler?.sendEmptyMessage(5)
        } else if (TextUtils.equals("1.12", stepNumber)) {
            setGuideIssue1GroupVisibility(GONE)
            mDatabinding.videoView.seekTo(78000)
            mHandler?.removeMessages(5)
            mHandler?.sendEmptyMessage(5)
        } else if (TextUtils.equals("1.12_1", stepNumber)) {
            mDatabinding.videoView.seekTo(94000)
            setGuideIssue1GroupVisibility(GONE)
            mHandler?.removeMessages(5)
            preparedLoopVideoResource(guide_4_0_0)
            setSkipCurrentModeText(R.string.hm_guide_skip)
        } else if (TextUtils.equals("1.13", stepNumber)) {
            mDatabinding.skipCurrentMode.visibility = GONE
            CommDataFactory.sendGuideCommand(101)
            playLoopVideo()
        } else if (TextUtils.equals("1.14", stepNumber)) {
            playVideo(guide_5_0_0, false)
        } else if (TextUtils.equals("2.0", stepNumber)) {
            mViewModel.postGuideUpdateUser(2)
            playVideo(guide_6_0_0, true)
            stepNumber = "2.1"
            executeNext()
        } else if (TextUtils.equals("2.1", stepNumber)) {
            mDatabinding.guideFindFaceGroup.visibility = GONE
            mDatabinding.dialogBg.visibility = GONE
            mDatabinding.guideFindClose.visibility = GONE
        } else if (TextUtils.equals("2.2", stepNumber)) {
            setSkipCurrentModeText()
            mDatabinding.guideFindFaceGroup.visibility = GONE
            mDatabinding.dialogBg.visibility = GONE
            mDatabinding.guideFindClose.visibility = GONE
            setLookMessage(R.string.gd_2_make_master)
            mDatabinding.guideOpenCamera.visibility = VISIBLE
        } else if (TextUtils.equals("2.3", stepNumber)) {
            animatable?.stop()
            mDatabinding.guideOpenCamera.visibility = GONE
            mDatabinding.guideFindFaceGroup.visibility = VISIBLE
            mDatabinding.dialogBg.visibility = VISIBLE
            mDatabinding.guideFindClose.visibility = VISIBLE
            mDatabinding.guideStartRecord.isEnabled = true
            setDrawableLeft(mDatabinding.guideStartRecord, 0)
            mDatabinding.guideStartRecord.background =
                ContextCompat.getDrawable(this, R.drawable.currency_btn1)
            mDatabinding.guideStartRecord.text =
                getLanguageString(R.string.gd_start_record)
        } else if (TextUtils.equals("2.4", stepNumber)) {
            CommDataFactory.sendGuideCommand(200)
            mDatabinding.guideFindClose.visibility = GONE
            mDatabinding.guideStartRecord.text = ""
            mDatabinding.guideStartRecord.isEnabled = false
            startGuideStartRecordAnimatable()
            setShape180(mDatabinding.guideStartRecord, ViewColorUtils.getColor(R.color.color_96C3FF))
        } else if (TextUtils.equals("2.5", stepNumber)) {
            showGuideLoonaErrDialog()
        } else if (TextUtils.equals("2.6", stepNumber)) {
            mDatabinding.guideFindClose.visibility = GONE
            mDatabinding.guideStartRecord.text =
                getLanguageString(R.string.gd_start_recording)
            mDatabinding.guideStartRecord.isEnabled = false
            startGuideStartRecordAnimatable()
        } else if (TextUtils.equals("2.7", stepNumber)) {
            ToastUtils.showFailed(R.string.gd_face_record_error)
            recoverStartRecord()
        } else if (TextUtils.equals("4.0", stepNumber)) {
            animatable?.stop()
            setSkipCurrentModeText()
            mViewModel.postGuideUpdateUser(4)
            mDatabinding.guideOpenCamera.visibility = GONE
            mDatabinding.guideFindFaceGroup.visibility = GONE
            mDatabinding.dialogBg.visibility = GONE
            mDatabinding.guideFindClose.visibility = GONE
            mDatabinding.guideStartRecord.background =
                ContextCompat.getDrawable(this, R.drawable.currency_btn1)
            mDatabinding.guideStartRecord.visibility = GONE
            mDatabinding.lookMessage.visibility = GONE
            if (!mDatabinding.videoView.isPlaying) {
                playVideo(guide_6_0_0, true)
            }
            startSaHuaPag()
        } else if (TextUtils.equals("4.1", stepNumber)) {
            mDatabinding.tingzhilingSuccessGroup.visibility = GONE
            setVoiceMessageVisibily(VISIBLE)
            setLookTitle(R.id.look_message)
            val desc = getLanguageString(R.string.gd_record_hello)
            val split = desc.split("【#】")
            if (split.size > 1) {
                mDatabinding.voiceMessage1.maxWidth =
                    getWidth() - getMargin(this@GuideFirstActivity) * 2
                val voiceMessage = getLanguageString(R.string.gd_hello_loona)
                val voiceMessageText = split[0] + "  " + voiceMessage + "  " + split[1]
                setVoiceMessage1Data(voiceMessageText, voiceMessage)
            }
        } else if (TextUtils.equals("4.2", stepNumber)) {
            setVoiceMessageVisibily(GONE)
        } else if (TextUtils.equals("4.3", stepNumber)) {
            setTingZhiLingProgressWidth(1)
        } else if (TextUtils.equals("4.4", stepNumber)) {
            setTingZhiLingProgressWidth(2)
        } else if (TextUtils.equals("4.5", stepNumber)) {
            setTingZhiLingProgressWidth(3)
        } else if (TextUtils.equals("4.6", stepNumber)) {
            mDatabinding.tingzhilingSuccessGroup.visibility = GONE
            setVoiceMessageVisibily(VISIBLE)
            setLookTitle(R.id.look_message)
        } else if (TextUtils.equals("5.0", stepNumber)) {
            goneGuideVoiceUI()
            startInstructView()
            setHelloLoona()
        } else if (TextUtils.equals("5.1", stepNumber)) {
            setVoiceViews()
        } else if (TextUtils.equals("5.2", stepNumber)) {
            goneGuideVoiceUI()
            setGuideBottomMessage(R.string.gd_5_unknow)
        } else if (TextUtils.equals("5.3", stepNumber)) {
            goneGuideVoiceUI()
            setGuideBottomMessage(R.string.gd_net_low)
        } else if (TextUtils.equals("5.4", stepNumber)) {
            goneGuideVoiceUI()
            setGuideBottomMessage(R.string.gd_5_nospack)
        } else if (TextUtils.equals("5.5", stepNumber)) {
            showExecuteVoiceMessage()
        } else if (TextUtils.equals("5.6", stepNumber)) {
            goneGuideVoiceUI()
            setGuideBottomMessage(R.string.rb_hollowness_undo)
        } else if (TextUtils.equals("5.7", stepNumber)) {
            goneGuideVoiceUI()
            setGuideBottomMessage(R.string.gd_net_timeout)
        } else if (TextUtils.equals("6.0", stepNumber)) {
            if (mDatabinding.loopVideoView.isPlaying) {
                mDatabinding.loopVideoView.release()
            }
            mViewModel.postGuideUpdateUser(6)
            if (!mDatabinding.videoView.isPlaying) {
                playVideo(guide_6_0_0, true)
            }

            playThreeVideoPlay(guide_7_0_0)
            goneGuideVoiceUI()
            val guideIcIdBg =
                findViewById<AppCompatImageView>(R.id.guide_id_card_bg)
            GlideUtils.setImageUrl(R.drawable.guide_id_card, guideIcIdBg)
            val layoutParams = mDatabinding.guideIdCardCamera.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToEnd = -1
                params.topToTop = -1
                params.bottomToBottom = PARENT_ID
                params.startToStart = PARENT_ID
                params.bottomMargin = getDimensionDp(R.dimen.dp_21)
                layoutParams.height = getDimensionDp(R.dimen.dp_40)
                mDatabinding.guideIdCardCamera.layoutParams = layoutParams
            }
            mDatabinding.guideIdCardCamera.background =
                ContextCompat.getDrawable(this, R.drawable.currency_btn1)
            mDatabinding.guideIdCardCamera.text =
                getLanguageString(R.string.gd_take_solo)
            setDrawableLeft(mDatabinding.guideIdCardCamera, R.drawable.community_icon_camara)
            mDatabinding.lookTitle.visibility = INVISIBLE
        } else if (TextUtils.equals("7.0", stepNumber)) {
            mViewModel.postGuideUpdateUser(5)
            goneAllView()
            startInstructView()
        } else if (TextUtils.equals("7.1", stepNumber)) {
            if (!mDatabinding.videoView.isPlaying) {
                playVideo(guide_6_0_0, true)
            }
            mViewModel.postGuideUpdateUser(5)
            goneGuideVoiceUI()
            mDatabinding.skipCurrentMode.visibility = VISIBLE
            setLookTitle(R.id.look_message)
            showUseGuideUi()
        } else if (TextUtils.equals("7.2", stepNumber)) {
            setVoiceViews()
            showUseGuideUi()
        } else if (TextUtils.equals("7.3", stepNumber)) {
            showExecuteVoiceMessage()
        }
    }

    /**
     * The card is attached below look_message only once. Later calls refresh tips2, since
     * OsUtils.kissMe is read again each time, and make the card visible after goneAllView hid it.
     */
    private fun setHelloLoona() {
        XLog.i("setHelloLoona   setHelloLoona")
        mDatabinding.lookMessage.textSize = getDimensionSP(R.dimen.sp_16).toFloat()
        setLookMessage(R.string.gd_5_guide2_title)
        if (guideTingzhilingBottomItem == null) {
            val binding: GuideTingzhilingBottomItemBinding =
                GuideTingzhilingBottomItemBinding.inflate(layoutInflater, null, false)
            binding.textTips1.text =
                getLanguageString(R.string.gd_5_guide2_tips1)
            binding.textTips2.text =
                getLanguageString(R.string.gd_5_guide2_tips2, OsUtils.kissMe)

            binding.text2.text = OsUtils.kissMe
            binding.text1.text =
                getLanguageString(R.string.gd_hello_loona)
            setMovementMethod(binding.textTips1)
            setMovementMethod(binding.textTips2)

            setShapeSolid(
                binding.root,
                ViewColorUtils.getColor(R.color.black_translucent_30),
                getDimensionDp(R.dimen.dp_16)
            )
            val dp600 = getDimensionDp(R.dimen.dp_600)
            val dp120 = getDimensionDp(R.dimen.dp_120)
            val params = ConstraintLayout.LayoutParams(dp600, dp120)
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToBottom = R.id.look_message
            val dp20 = getDimensionDp(R.dimen.dp_20)
            params.topMargin = dp20
            guideTingzhilingBottomItem = binding.root
            mDatabinding.constraintLayout.addView(guideTingzhilingBottomItem, params)
        } else {
            // findViewById on the card root finds the tips2 text by its layout id.
            guideTingzhilingBottomItem?.findViewById<AppCompatTextView>(R.id.text_tips2)
                ?.apply {
                    text = getLanguageString(R.string.gd_5_guide2_tips2, OsUtils.kissMe)
                }
            guideTingzhilingBottomItem?.visibility = VISIBLE
        }
    }

    /**
     * voiceMessage2 is kept INVISIBLE, not GONE, while voiceMessage1 shows, so it still gets a
     * measured size for the bitmap capture in setVoiceMessage1Data.
     */
    private fun setVoiceMessageVisibily(visibily: Int) {
        mDatabinding.voiceMessage1.visibility = visibily
        if (visibily == VISIBLE) {
            mDatabinding.voiceMessage2.visibility = INVISIBLE
        } else {
            mDatabinding.voiceMessage2.visibility = visibily
        }

    }

    /**
     * Turns the phrase into an image. voiceMessage2 is styled as a bubble and drawn into a bitmap
     * after layout (post); the bitmap then replaces the phrase inside voiceMessage1 as an image
     * span. If the view has zero width or height, createBitmap throws and the catch shows plain
     * text instead.
     */
    private fun setVoiceMessage1Data(voiceMessageText: String, voiceMessage: String) {
        mDatabinding.voiceMessage2.text = voiceMessage
        mDatabinding.voiceMessage2.background =
            ContextCompat.getDrawable(this, R.drawable.guide_os_bg2)
        setDrawableLeft(
            mDatabinding.voiceMessage2,
            R.drawable.icon_guide_people
        )
        mDatabinding.voiceMessage2.post {
            try {
                val bitmap = Bitmap.createBitmap(
                    mDatabinding.voiceMessage2.width,
                    mDatabinding.voiceMessage2.height,
                    Bitmap.Config.ARGB_8888
                )
                bitmap?.let {
                    val canvas = Canvas(it)
                    mDatabinding.voiceMessage2.draw(canvas)
                    // Detaches the bitmap from the canvas before it is handed to the span.
                    canvas.setBitmap(null)
                    mDatabinding.voiceMessage2.visibility = GONE
                    // indexOf finds the first occurrence, so if the phrase also appears earlier in
                    // the sentence, the span covers that one.
                    val indexOf = voiceMessageText.indexOf(voiceMessage)

                    mDatabinding.voiceMessage1.text = StringUtils.setImageSpan(
                        this@GuideFirstActivity,
                        voiceMessageText,
                        indexOf,
                        indexOf + voiceMessage.length,
                        it
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mDatabinding.voiceMessage1.text = voiceMessageText
                mDatabinding.voiceMessage2.visibility = GONE
                XLog.e("setVoiceMessage1Data  e.message==" + e.message)
            }
        }
    }

    /**
     * The drawable set by setDrawableLeft is read back from compoundDrawables[0] and cast to
     * Animatable, so R.drawable.animal_loading must be an animatable drawable.
     */
    private fun startGuideStartRecordAnimatable() {
        animatable?.stop()
        setDrawableLeft(mDatabinding.guideStartRecord, R.drawable.animal_loading)
        animatable = mDatabinding.guideStartRecord.compoundDrawables[0] as Animatable
        animatable?.start()
    }

    /**
     * Clears the voice UI, then shows executeInstructContent in the gradient bubble set up in
     * initView.
     */
    private fun showExecuteVoiceMessage() {
        goneGuideVoiceUI()
        mDatabinding.executeVoiceMessage2.visibility = VISIBLE
        mDatabinding.executeVoiceMessage2.text = executeInstructContent
    }

    /**
     * Shows the skip button with the command-phase text, anchors lookTitle above lookMessage, and
     * starts the looping background clip only if the main player is not playing.
     */
    private fun startInstructView() {
        setSkipCurrentModeText(R.string.gd_5_skip)
        setLookTitle(R.id.look_message)
        if (!mDatabinding.videoView.isPlaying) {
            playVideo(guide_6_0_0, true)
        }
    }

    /**
     * Places lookMessage and guideIdCardCamera side by side in a packed horizontal chain, with the
     * button vertically centered on the message, and turns the button into a refresh button.
     * setLookMessage must run before the chain is set, because it resets endToEnd and endToStart.
     */
    private fun setVoiceViews() {
        goneGuideVoiceUI()
        mDatabinding.executeVoiceMessage2.text = executeInstructContent
        mDatabinding.skipCurrentMode.visibility = VISIBLE
        mDatabinding.lookMessage.textSize = getDimensionSP(R.dimen.sp_16).toFloat()
        setLookMessage(R.string.gd_5_subTip)
        val layoutParams = mDatabinding.lookMessage.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            constraintLayoutParams.endToStart = mDatabinding.guideIdCardCamera.id
            constraintLayoutParams.horizontalChainStyle =
                ConstraintLayout.LayoutParams.CHAIN_PACKED
            mDatabinding.lookMessage.layoutParams = layoutParams
        }
        val layoutParams1 = mDatabinding.guideIdCardCamera.layoutParams
        if (layoutParams1 is ConstraintLayout.LayoutParams) {
            val params = layoutParams1 as ConstraintLayout.LayoutParams
            params.startToEnd = mDatabinding.lookMessage.id
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = mDatabinding.lookMessage.id
            params.bottomToBottom = mDatabinding.lookMessage.id
            layoutParams1.height = getDimensionDp(R.dimen.dp_32)
            params.bottomMargin = 0
            mDatabinding.guideIdCardCamera.layoutParams = layoutParams1
            val dimensionPixelSize = getDimensionDp(R.dimen.dp_100)
            mDatabinding.guideIdCardCamera.minWidth = dimensionPixelSize
        }
        mDatabinding.guideIdCardCamera.background =
            ContextCompat.getDrawable(this, R.drawable.currency_btn_blu_32)
        mDatabinding.guideIdCardCamera.visibility = VISIBLE
        mDatabinding.guideIdCardCamera.text =
            getLanguageString(R.string.gd_5_refresh)
        setDrawableLeft(mDatabinding.guideIdCardCamera, R.drawable.ap_refresh)
        showZhiLingUI()
    }

    /**
     * Centers lookMessage between the parent edges again, undoing the chain from setVoiceViews,
     * then shows the localized text.
     */
    private fun setLookMessage(textRes: Int) {
        val layoutParams = mDatabinding.lookMessage.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            constraintLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            constraintLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            mDatabinding.lookMessage.layoutParams = layoutParams
        }
        mDatabinding.lookMessage.visibility = VISIBLE
        mDatabinding.lookMessage.text = getLanguageString(textRes)
    }

    private fun setGuideBottomMessage(strRes: Int) {
        mDatabinding.guideBottomMessage.visibility = VISIBLE
        mDatabinding.guideBottomMessage.text = getLanguageString(strRes)
        setDrawableLeft(
            mDatabinding.guideBottomMessage,
            R.drawable.icon_dance_guide_warn
        )
    }

    /**
     * Hides every direct child of constraintLayout that is not a VideoView, including views added
     * at runtime. It then restores lookTitle's earlier visibility, so lookTitle keeps whatever
     * state command 5 gave it.
     */
    private fun goneAllView() {
        XLog.i("goneAllView   goneAllView")
        val count = mDatabinding.constraintLayout.childCount
        val visibility = mDatabinding.lookTitle.visibility
        for (index in 0 until count) {
            val child = mDatabinding.constraintLayout.getChildAt(index)
            if (child !is VideoView) {
                child.visibility = GONE
            }
        }
        mDatabinding.lookTitle.visibility = visibility
    }

    /**
     * Called without an argument it uses gd_skip_btn; it always makes the button visible.
     */
    private fun setSkipCurrentModeText(strRes: Int = R.string.gd_skip_btn) {
        mDatabinding.skipCurrentMode.text =
            getLanguageString(strRes)
        mDatabinding.skipCurrentMode.visibility = VISIBLE
    }

    private fun setNpcDialogViewVisibility(visibility: Int) {
        mDatabinding.guideNpcMakeDialogGroup.visibility = visibility
        mDatabinding.guideNpcMakeDialogBg.visibility = visibility
        mDatabinding.triangle.visibility = visibility
    }

    /**
     * Both views are created on the first call only. The icon gets the fixed id guide_use_guide_id
     * because the label is constrained to it, so the icon must be added first. While loonaLexFirst
     * is set, the language dialog opens on every call.
     */
    private fun showUseGuideUi() {
        if (useGuideImageView == null) {
            useGuideImageView =
                AppCompatImageView(this)
            useGuideImageView?.id = R.id.guide_use_guide_id
            val layoutParams = ConstraintLayout.LayoutParams(
                getDimensionDp(R.dimen.dp_30),
                getDimensionDp(R.dimen.dp_30)
            )
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.marginStart = getDimensionDp(R.dimen.dp_40)
            layoutParams.bottomMargin = getDimensionDp(R.dimen.dp_22)
            val padding = getDimensionDp(R.dimen.dp_3)
            useGuideImageView?.setPadding(padding, padding, padding, padding)
            mDatabinding.constraintLayout.addView(useGuideImageView, layoutParams)
            useGuideImageView?.setImageResource(R.drawable.common_icon_help_act)
            useGuideImageView?.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    showUseGuideDialog()
                }
            })
        } else {
            useGuideImageView?.visibility = VISIBLE
            useGuideTextView?.visibility = VISIBLE
        }

        if (useGuideTextView == null) {
            useGuideTextView =
                AppCompatTextView(this)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.startToEnd = R.id.guide_use_guide_id
            layoutParams.topToTop = R.id.guide_use_guide_id
            layoutParams.bottomToBottom = R.id.guide_use_guide_id
            mDatabinding.constraintLayout.addView(useGuideTextView, layoutParams)
            useGuideTextView?.text =
                getLanguageString(R.string.gd_voice_help)
            useGuideTextView?.setTextColor(ViewColorUtils.getColor(R.color.white))
            useGuideTextView?.gravity = Gravity.CENTER
            useGuideTextView?.textSize = getDimensionSP(R.dimen.sp_16).toFloat()
            useGuideTextView?.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    showUseGuideDialog()
                }
            })
        } else {
            useGuideTextView?.visibility = VISIBLE
        }

        //显示语控助手引导弹窗
        if (MmkvManager.loonaLexFirst){
            showLoonaLanguageDialog(this,1)
        }
    }

    /**
     * Clears the first-time flag, so showUseGuideUi stops opening the language dialog; success 1
     * requests the language control data again. The voice help dialog follows either way.
     */
    fun setLoonaLanguageHit(success: Int = 0) {
        MmkvManager.loonaLexFirst =false
        if (success == 1){
            mViewModel.postLanguageControlApi()
        }
        //显示提示
        showUseGuideDialog()
    }

    /**
     * Builds a fresh binding on each call and shows it under GD_VOICE_DIALOG; the close button
     * dismisses it and shows the bottom tips card through setHelloLoona.
     */
    private fun showUseGuideDialog() {
        val binding: GuideVoiceDialogBinding =
            GuideVoiceDialogBinding.inflate(layoutInflater)
        GlideUtils.setImageUrl(R.drawable.img_guide_zhling_info_1, binding.gdImage1)
        GlideUtils.setImageUrl(R.drawable.img_guide_zhling_info_2, binding.gdImage2)

        binding.gdText1.text = getLanguageString(R.string.gd_5_guide2_tips1)
        binding.gdText2.text = getLanguageString(R.string.gd_5_guide2_tips2, OsUtils.kissMe)
        setMovementMethod(binding.gdText1)
        setMovementMethod(binding.gdText2)
        showDialog(
            DialogFactory.createNewSubTitleDIYContentViewDialog(
                binding.root,
                getLanguageString(R.string.gd_5_guide2_title),
                getLanguageString(R.string.gd_5_guide2_subtitle),
                object : DialogClickListener {
                    override fun closeImageClickListener(view: View) {
                        dismissGDVoiceDialog()
                        setHelloLoona()
                    }
                },
                width = getDimensionDp(R.dimen.dp_300),
                height = getDimensionDp(R.dimen.dp_500)),
            "GD_VOICE_DIALOG"
        )
    }

    private fun dismissGDVoiceDialog() {
        dismissDialog(null, "GD_VOICE_DIALOG")
    }

    /**
     * Shown under find_face_fail_dialog, the tag createObserver matches.
     */
    private fun showGuideLoonaErrDialog() {
        showDialog(
            DialogFactory.createTopDrawableNoTitleDialog(
                getLanguageString(R.string.gd_can_no_face),
            ),
            "find_face_fail_dialog"
        )
    }

    /**
     * Jumps back to 2.3, which resets the start-record button for another try.
     */
    private fun recoverStartRecord() {
        stepNumber = "2.3"
        executeNext()
    }

    private fun dismissGuideLoonaErrDialog(dialog: TopDrawableNoTitleDialog?) {
        dismissDialog(dialog, "find_face_fail_dialog")
    }

    private fun setGuideNextStep1ButtonVisibility(visibility: Int) {
        mDatabinding.guideNextStep1Button.visibility = visibility
        mDatabinding.guideStep1Message.visibility = visibility
        mDatabinding.guideLoona.visibility = visibility
        mDatabinding.guideStep1Image.visibility = visibility
    }

    /**
     * Advances one question per answer; at any other step an answer does nothing.
     */
    private fun issueSelectPlayVideo() {
        if (TextUtils.equals("1.10", stepNumber)) {
            stepNumber = "1.11"
            executeNext()
        } else if (TextUtils.equals("1.11", stepNumber)) {
            stepNumber = "1.12"
            executeNext()
        } else if (TextUtils.equals("1.12", stepNumber)) {
            stepNumber = "1.12_1"
            executeNext()
        }
    }

    /**
     * Hides all non-video views, closes the voice dialog and removes the command bubbles.
     */
    private fun goneGuideVoiceUI() {
        goneAllView()
        dismissGDVoiceDialog()
        osList.forEach {
            mDatabinding.constraintLayout.removeView(it)
        }
        osList.clear()
    }

    private fun showZhiLingUI() {
        createZhiLingOs()
    }

    /**
     * Fills the shared question panel with the current step's texts; 1.10, 1.11 and 1.12 each have
     * their own question and four answers. At other steps the panel shows with its previous texts.
     */
    private fun showIssueUI() {
        setGuideIssue1GroupVisibility(VISIBLE)
        if (TextUtils.equals("1.10", stepNumber)) {
            mDatabinding.guideIssueTitle.text =
                getLanguageString(R.string.gd_8_question)
            mDatabinding.guideIssueA.text =
                getLanguageString(R.string.gd_8_A)
            mDatabinding.guideIssueB.text =
                getLanguageString(R.string.gd_8_B)
            mDatabinding.guideIssueC.text =
                getLanguageString(R.string.gd_8_C)
            mDatabinding.guideIssueD.text =
                getLanguageString(R.string.gd_8_D)
        } else if (TextUtils.equals("1.11", stepNumber)) {
            mDatabinding.guideIssueTitle.text =
                getLanguageString(R.string.gd_9_question)
            mDatabinding.guideIssueA.text =
                getLanguageString(R.string.gd_9_A)
            mDatabinding.guideIssueB.text =
                getLanguageString(R.string.gd_9_B)
            mDatabinding.guideIssueC.text =
                getLanguageString(R.string.gd_9_C)
            mDatabinding.guideIssueD.text =
                getLanguageString(R.string.gd_9_D)
        } else if (TextUtils.equals("1.12", stepNumber)) {
            mDatabinding.guideIssueTitle.text =
                getLanguageString(R.string.gd_10_question)
            mDatabinding.guideIssueA.text =
                getLanguageString(R.string.gd_10_A)
            mDatabinding.guideIssueB.text =
                getLanguageString(R.string.gd_10_B)
            mDatabinding.guideIssueC.text =
                getLanguageString(R.string.gd_10_C)
            mDatabinding.guideIssueD.text =
                getLanguageString(R.string.gd_10_D)
        }
    }

    /**
     * Shares guideNpcMakeDialogBg and triangle with the NPC dialog. Only showing resizes the
     * background to 260 dp, where the NPC dialog uses 200 dp.
     */
    private fun setGuideIssue1GroupVisibility(visibility: Int) {
        mDatabinding.guideIssueTitle.visibility = visibility
        mDatabinding.guideNpcMakeDialogBg.visibility = visibility
        mDatabinding.guideIssue1Group.visibility = visibility
        mDatabinding.triangle.visibility = visibility
        if (visibility == VISIBLE) {
            setLayoutHeight(mDatabinding.guideNpcMakeDialogBg, getDimensionDp(R.dimen.dp_260))
        }
    }


    /**
     * Always plays in videoView. It makes the view visible, releases the previous clip and stops
     * the loop player if playing, then loads the asset by URL for ExoPlayer or by file descriptor
     * otherwise, without requesting audio focus. Any exception is logged and playback is skipped.
     */
    @SuppressLint("CheckResult")
    private fun playVideo(videoName: String, isLoop: Boolean = false) {
        try {
            // Stored before any call that can throw, so a retry from the error callback replays
            // the same clip with the same looping.
            loopVideo = isLoop
            lastVideoName = videoName
            val currentPlayerFactory = Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            if (mDatabinding.videoView.visibility == View.INVISIBLE || mDatabinding.videoView.visibility == View.GONE) {
                mDatabinding.videoView.visibility = View.VISIBLE
            }
            mDatabinding.videoView.release()
            // The loop player is released only while playing, so a preloaded clip that is paused
            // survives this call.
            if (mDatabinding.loopVideoView.isPlaying) mDatabinding.loopVideoView.release()
            if (currentPlayerFactory is ExoMediaPlayerFactory) {
                mDatabinding.videoView.setUrl("file:///android_asset/$videoName")
            } else {
                // openFd works only for assets stored uncompressed; a failure throws an
                // IOException, which the catch below logs.
                val assetFileDescriptor: AssetFileDescriptor = resources.assets.openFd(videoName)
                mDatabinding.videoView.setAssetFileDescriptor(assetFileDescriptor)
            }
            mDatabinding.videoView.setLooping(isLoop)
            mDatabinding.videoView.setEnableAudioFocus(false)
            mDatabinding.videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Loads a looping clip into loopVideoView and starts it; its listener pauses it once playing,
     * so it waits ready for playLoopVideo. The player factory is read from videoView, so the loop
     * player follows the main player's choice.
     */
    internal fun preparedLoopVideoResource(videoName: String) {
        try {
            loopLastVideoName = videoName
            val currentPlayerFactory = Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            mDatabinding.loopVideoView.release()
            if (currentPlayerFactory is ExoMediaPlayerFactory) {
                mDatabinding.loopVideoView.setUrl("file:///android_asset/$videoName")
            } else {
                val assetFileDescriptor: AssetFileDescriptor = resources.assets.openFd(videoName)
                mDatabinding.loopVideoView.setAssetFileDescriptor(assetFileDescriptor)
            }
            mDatabinding.loopVideoView.setLooping(true)
            mDatabinding.loopVideoView.setEnableAudioFocus(false)
            mDatabinding.loopVideoView.addOnStateChangeListener(loopPlayerOnStateChangeListener)
            mDatabinding.loopVideoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Stops the main clip, hides videoView with INVISIBLE so its space is kept, and resumes the
     * paused loop clip. The pausing listener must be removed before resume, or the next playing
     * state would pause the clip again.
     */
    private fun playLoopVideo() {
        try {
            if (mDatabinding.videoView.isPlaying) mDatabinding.videoView.release()
            if (mDatabinding.videoView.visibility == View.VISIBLE) {
                mDatabinding.videoView.visibility = View.INVISIBLE
            }
            mDatabinding.loopVideoView.removeOnStateChangeListener(loopPlayerOnStateChangeListener)
            mDatabinding.loopVideoView.resume()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Starts the closing clip on threeVideoView without setting looping, after releasing the loop
     * player if it still plays; the three-player listener then drives the timeline.
     */
    private fun playThreeVideoPlay(videoName: String) {
        try {
            threeLastVideoName = videoName
            val currentPlayerFactory = Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            if (mDatabinding.loopVideoView.isPlaying) {
                mDatabinding.loopVideoView.release()
            }
            if (mDatabinding.threeVideoView.visibility == View.GONE) {
                mDatabinding.threeVideoView.visibility = View.VISIBLE
            }

            if (currentPlayerFactory is ExoMediaPlayerFactory) {
                mDatabinding.threeVideoView.setUrl("file:///android_asset/$videoName")
            } else {
                val assetFileDescriptor: AssetFileDescriptor = resources.assets.openFd(videoName)
                mDatabinding.threeVideoView.setAssetFileDescriptor(assetFileDescriptor)
            }
            mDatabinding.threeVideoView.setEnableAudioFocus(false)
            mDatabinding.threeVideoView.addOnStateChangeListener(threePlayerOnStateChangeListener)
            mDatabinding.threeVideoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Replaces the six command bubbles. Old ones are removed; the server list is used when
     * non-empty, otherwise getZhiLingList supplies the embedded list. Six random indices are drawn
     * independently, so the same command can appear more than once, and empty entries leave their
     * slot out.
     */
    private fun createZhiLingOs() {
        osList.forEach {
            mDatabinding.constraintLayout.removeView(it)
        }
        osList.clear()
        if (qequestZhilingList != null && !qequestZhilingList!!.isEmpty()) {
            zhilingList = qequestZhilingList
        }
        getZhiLingList()
        for (index in 0 until 6) {
            val random = Random()
            var nextInt = random.nextInt(zhilingList!!.size)
            if (nextInt >= zhilingList!!.size - 1) {
                nextInt = zhilingList!!.size - 1
            }
            XLog.i("createZhiLingOs    index==$nextInt")
            val zhiling = zhilingList!![nextInt]
            if (!TextUtils.isEmpty(zhiling)) {
                setZhilingUIData(index, zhiling)
            }
        }

    }

    /**
     * Each bubble is centered in the parent and then shifted by bias. Slots go clockwise from the
     * top: 0 top center, 1 upper right, 2 lower right, 3 bottom center, 4 lower left, 5 upper
     * left. Slots 0 and 3 keep the default 0.5 horizontal bias.
     */
    private fun setZhilingUIData(index: Int, zhiling: String) {
        val tvZhiling = AppCompatTextView(this)
        // generateViewId gives each runtime bubble a unique id.
        tvZhiling.id = View.generateViewId()
        tvZhiling.text = zhiling
        tvZhiling.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
        setTextSize(this, tvZhiling, R.dimen.sp_16)
        tvZhiling.compoundDrawablePadding = getDimensionDp(R.dimen.dp_4)
        tvZhiling.minHeight = getDimensionDp(R.dimen.dp_44)
        tvZhiling.gravity = Gravity.CENTER
        setDrawableLeft(tvZhiling, R.drawable.icon_guide_people)
        osList.add(tvZhiling)
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.startToStart = PARENT_ID
        layoutParams.endToEnd = PARENT_ID
        layoutParams.topToTop = PARENT_ID
        layoutParams.bottomToBottom = PARENT_ID
        XLog.i("i==" + index)
        tvZhiling.background = ContextCompat.getDrawable(this, R.drawable.guide_os_bg2)
        when (index) {
            0 -> {
                layoutParams.verticalBias = 0.11f
            }

            1 -> {
                layoutParams.verticalBias = 0.27f
                layoutParams.horizontalBias = 0.87f
            }

            2 -> {
                layoutParams.verticalBias = 0.73f
                layoutParams.horizontalBias = 0.87f
            }

            3 -> {
                layoutParams.verticalBias = 0.89f
            }

            4 -> {
                layoutParams.verticalBias = 0.73f
                layoutParams.horizontalBias = 0.123f
            }

            5 -> {
                layoutParams.verticalBias = 0.27f
                layoutParams.horizontalBias = 0.123f
            }
        }
        tvZhiling.layoutParams = layoutParams
        mDatabinding.constraintLayout.addView(tvZhiling)
    }

    /**
     * Fills the ID card fields from stored values: the serial through Utils.getSplitLoonaSn and
     * the activation time as yyyy-MM-dd. It then pops the card in, scaling from 0 to 1 with a full
     * turn around the Y axis over 1000 ms. The listener is added after start, which still works
     * because the end comes later on the same thread. At the end, the PAG view from startPag is
     * removed.
     */
    private fun animatorScaleRotate() {
        val set = AnimatorSet()
        val guideLoonaName = findViewById<TextView>(R.id.guide_loona_name)
        val guideLoonaTitle = findViewById<TextView>(R.id.guide_loona_birthday_title)
        val guideLoNameTitle = findViewById<TextView>(R.id.guide_loona_name_title)
        val guideLoonaIdTitle = findViewById<TextView>(R.id.guide_loona_id_title)
        val guideLoonaBirthday = findViewById<TextView>(R.id.guide_loona_birthday)
        val guideLoonaId = findViewById<TextView>(R.id.guide_loona_id)
        guideLoonaId.text = isEmpty(Utils.getSplitLoonaSn(MmkvManager.apSN))
        guideLoonaName.text =
            getLanguageString(R.string.cr_lovely)
        guideLoonaTitle.text =
            getLanguageString(R.string.cr_birth) + ":"
        guideLoNameTitle.text =
            getLanguageString(R.string.cr_name) + ":"
        guideLoonaIdTitle.text =
            getLanguageString(R.string.gd_loona_id) + ":"
        guideLoonaBirthday.text = getDateToString(MmkvManager.loonaActiveTime, "yyyy-MM-dd")
        mDatabinding.guideIdCardCamera.visibility = VISIBLE
        mDatabinding.guideIdCardGroup.visibility = VISIBLE
        val anim1 = ObjectAnimator.ofFloat(mDatabinding.guideIdCardGroup, "scaleX", 0f, 1f)
        val anim2 = ObjectAnimator.ofFloat(mDatabinding.guideIdCardGroup, "scaleY", 0f, 1f)
        val anim3 = ObjectAnimator.ofFloat(mDatabinding.guideIdCardGroup, "rotationY", 0f, 360f)
        set.duration = 1000
        set.play(anim3).with(anim1).with(anim2)
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (pagView != null) {
                    mDatabinding.constraintLayout.removeView(pagView)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

    }

    /**
     * Fades the view's alpha between the two values over 1000 ms.
     */
    private fun animatorAlpha(startAlpha: Float, endAlpha: Float, view: View) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", startAlpha, endAlpha)
        alpha.duration = 1000
        alpha.start()
    }

    /**
     * Runs on the main looper, so every step change made here shares the UI thread with clicks and
     * observers. It is set to null in onDestroy, which turns every later mHandler?. call into a
     * no-op.
     */
    var mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Alpha is set to 0.5 first, but the animator starts from 0, so the visible
                    // fade runs from 0 to 1.
                    mDatabinding.threeVideoView.alpha = 0.5f
                    animatorAlpha(0f, 1f, mDatabinding.threeVideoView)
                }

                2 -> {
                    startPag()
                }

                3 -> {
                    animatorAlpha(1f, 0f, mDatabinding.threeVideoView)
                }

                4 -> {
                    animatorScaleRotate()
                }

                5 -> {
                    // polls the playback position to loop sections of the intro video
                    val currentPosition = mDatabinding.videoView.currentPosition
                    // At 1.9 the position is sent back from 44120 to 42300, so that 1820 ms
                    // section repeats until the button moves to 1.10. At 1.10 the panel appears
                    // after 44160 and, once visible, 51100 to 52920 repeats. 1.11 and 1.12 do the
                    // same with 75700 to 77680 and 88560 to 91120.
                    if (TextUtils.equals(stepNumber, "1.8") && currentPosition >= 42300) {
                        stepNumber = "1.9"
                        executeNext()
                    } else if (TextUtils.equals(stepNumber, "1.9") && currentPosition >= 44120) {
                        mDatabinding.videoView.seekTo(42300)
                    } else if (TextUtils.equals(
                            stepNumber,
                            "1.10"
                        ) && currentPosition >= 44160
                    ) {
                        if (mDatabinding.guideIssueTitle.visibility == VISIBLE) {
                            if (currentPosition >= 52920) {
                                mDatabinding.videoView.seekTo(51100)
                            }
                        } else {
                            showIssueUI()
                        }
                    } else if (TextUtils.equals(
                            stepNumber,
                            "1.11"
                        ) && currentPosition >= 69880
                    ) {
                        if (mDatabinding.guideIssue1Group.visibility == GONE) {
                            showIssueUI()
                        }

                        if (currentPosition >= 77680) {
                            mDatabinding.videoView.seekTo(75700)
                        }
                    } else if (TextUtils.equals(
                            stepNumber,
                            "1.12"
                        ) && currentPosition >= 81920
                    ) {
                        if (mDatabinding.guideIssue1Group.visibility == GONE) {
                            showIssueUI()
                        }

                        if (currentPosition >= 91120) {
                            mDatabinding.videoView.seekTo(88560)
                        }
                    }
                    // Re-posts itself unconditionally, so polling continues every 10 ms at every
                    // step until removeMessages(5) at 1.12_1 or onDestroy stops it.
                    sendEmptyMessageDelayed(5, 10)
                }

                // Fires only if no command 100600 reply removed it within 5000 ms of
                // showSettingLoonaMasterName.
                6 -> {
                    dismissLoading()
                    ToastUtils.showFailed(getLanguageString(R.string.set_et_failed))
                }
            }
        }
    }

    /**
     * Plays the guide_start PAG once over the layout; the view is kept in pagView so
     * animatorScaleRotate can remove it after the card animation.
     */
    private fun startPag() {
        pagView = PAGView(this)
        mDatabinding.constraintLayout.addView(pagView)
        val file = PAGFile.Load(assets, "pag/guide_start.pag")
        pagView?.setComposition(file)
        pagView?.setRepeatCount(1)
        pagView?.play()
    }

    /**
     * Each call adds a new 200 dp celebration view at the bottom start, which removes itself when
     * its single play ends. Overlapping calls, such as 4.0 and the third progress fill, each clean
     * up their own view.
     */
    internal fun startSaHuaPag() {
        val saHuaPagView = PAGView(this)
        val saHuaParams = ConstraintLayout.LayoutParams(
            getDimensionDp(R.dimen.dp_200),
            getDimensionDp(R.dimen.dp_200)
        )
        saHuaParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        saHuaParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        mDatabinding.constraintLayout.addView(saHuaPagView, saHuaParams)
        val saHuaFile = PAGFile.Load(assets, "pag/guide_celebration.pag")
        saHuaPagView.setComposition(saHuaFile)
        saHuaPagView.setRepeatCount(1)
        saHuaPagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                XLog.i("startSaHuaPag   onAnimationStart")
            }

            override fun onAnimationEnd(view: PAGView?) {
                XLog.i("startSaHuaPag   onAnimationEnd")
                mDatabinding.constraintLayout.removeView(saHuaPagView)
            }

            override fun onAnimationCancel(view: PAGView?) {
                XLog.i("startSaHuaPag   onAnimationCancel")
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
                XLog.i("startSaHuaPag   onAnimationUpdate")
            }

        })
        saHuaPagView.play()

    }

    /**
     * On Android 13 (TIRAMISU) and later, the media-read permissions replace the external-storage
     * write permission. If granted, the photo activity opens with jumpType 110 and this activity
     * finishes. If denied, the toast text depends on whether any permission is set to never ask
     * again.
     */
    @SuppressLint("CheckResult")
    private fun openAlbum() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        PermissionManager.request(this, object :
            PermissionCallback {
            override fun onGranted(isAlready: Boolean) {
                // finish follows the start, so going back from the photo activity does not return
                // to this guide.
                startActivity(
                    Intent(
                        this@GuideFirstActivity,
                        GuideTakePhotoActivity::class.java
                    ).putExtra("jumpType", 110)
                )
                finish()
            }

            override fun onDenied(
                deniedPermissions: MutableList<String>,
                neverAskPermissions: MutableList<String>?
            ) {
                XLog.i("deniedPermissions==$deniedPermissions     neverAskPermissions==$neverAskPermissions")
                if (neverAskPermissions != null && !neverAskPermissions.isEmpty()) {
                    ToastUtils.showBottom("Denied permission without ask never again")
                } else {
                    ToastUtils.showBottom("Can't enable the permission")
                }
            }
        },
            *permission
        )
    }

    /**
     * Confirmation dialog under skip_guide; its left button skips to 6.0 and its right button
     * cancels (see createObserver).
     */
    private fun showSkipStep6() {
        showDialog(
            DialogFactory.createCommonTitleDialog(
                getLanguageString(R.string.gd_skip_title),
                getLanguageString(R.string.gd_skip_subTitle),
                getLanguageString(R.string.gd_skip_end),
                getLanguageString(R.string.gd_skip_conntinu)
            ), "skip_guide"
        )
    }

    /**
     * Builds three pages in fixed order 0 to 2, each with its own image, title and warning and a
     * shared hint text. The indicator mirrors pager scrolling and selection, and it is told the
     * page count before the adapter is set.
     */
    private fun initBanner() {
        mDatabinding.guideBannerView.visibility = VISIBLE
        mDatabinding.guideBannerBg.visibility = VISIBLE
        GlideUtils.setImageUrl(R.drawable.home_right_view_bg2, mDatabinding.guideBannerBg)
        mDatabinding.guideIndicatorView.visibility = VISIBLE
        val guideBannerDatas: ArrayList<GuideBannerBean> = ArrayList()
        for (i in 0..2) {
            val bean = GuideBannerBean()
            bean.hit = getLanguageString(R.string.gd_0_guide)
            when (i) {
                1 -> {
                    bean.imageRes = R.drawable.guide_banner_imag2
                    bean.hit2 = getLanguageString(R.string.gd_0_warn2)
                    bean.title = getLanguageString(R.string.gd_0_hello2)
                }

                0 -> {
                    bean.imageRes = R.drawable.guide_banner_imag1
                    bean.hit2 = getLanguageString(R.string.gd_0_warn1)
                    bean.title = getLanguageString(R.string.gd_0_hello1)
                }

                2 -> {
                    bean.imageRes = R.drawable.guide_banner_imag3
                    bean.hit2 = getLanguageString(R.string.gd_0_warn3)
                    bean.title = getLanguageString(R.string.gd_0_hello3)
                }
            }
            guideBannerDatas.add(bean)
        }

        mDatabinding.guideBannerView.addOnPageChangeListener(object :
            BannerViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                XLog.i(
                    "onPageScrolled==%d   positionOffset==%s   positionOffsetPixels==%d".format(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                )
                mDatabinding.guideIndicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                XLog.i("onPageSelected==%d  ".format(position))
                mDatabinding.guideIndicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        val left = getDimensionDp(R.dimen.dp_70)
        val right = getDimensionDp(R.dimen.dp_50)
        val screenHeight = getHeight()
        val bannerPagerAdapter =
            GuideFirstBannerPagerAdapter(guideBannerDatas, this, left, right, screenHeight)
        mDatabinding.guideIndicatorView.apply {
            setSliderColor(ViewColorUtils.getColor(R.color.white_translucent_40), ViewColorUtils.getColor(R.color.color_FF961C))
            setSliderHeight(getDimensionDp(R.dimen.dp_5))
            setSliderWidth(getDimensionDp(R.dimen.dp_5), getDimensionDp(R.dimen.dp_14))
            setSlideMode(4)
            setIndicatorStyle(4)
            setPageSize(guideBannerDatas.size)
            notifyDataChanged()
        }
        mDatabinding.guideBannerView.setAdapter(bannerPagerAdapter)

    }

    /**
     * Only the main player follows the lifecycle here; loopVideoView and threeVideoView are not
     * paused.
     */
    override fun onPause() {
        super.onPause()
        mDatabinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDatabinding.videoView.resume()
    }

    /**
     * Clears the handler messages first, so no poll or timeline message touches released players
     * or views after destroy, then releases all three players.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mDatabinding.videoView.release()
        mDatabinding.loopVideoView.release()
        mDatabinding.threeVideoView.release()
    }

    /**
     * Fills zhilingList only when it is null or empty, from embedded JSON keyed by locale (zh_CN,
     * en_US, ja_JP). The key is the stored loonaSettingLanguage; an empty setting, or a key with
     * no non-empty list, falls back to en_US.
     */
    private fun getZhiLingList() {
        if (zhilingList == null || zhilingList!!.isEmpty()) {
            val map = getSimpleObject(
                "{\"zh_CN\":[\"\u5b66\u732b\u53eb\",\"\u5b66\u72d7\u53eb\",\"\u6a21\u4eff\u5c0f\u732a\",\"\u6a21\u4eff\u6811\u61d2\",\"\u5927\u718a\u732b\",\"\u6a21\u4eff\u9e2d\u5b50\",\"\u78b0\u62f3\",\"\u6253\u62db\u547c\",\"\u98de\u543b\",\"\u5356\u840c\",\"\u5e72\u676f\",\"\u751f\u65e5\u5feb\u4e50\",\"\u5934\u9876\u6709\u5149\",\"\u4e0b\u96ea\u4e86\",\"\u4e0b\u96e8\u4e86\",\"\u7740\u706b\u4e86\",\"\u95ea\u7535\",\"\u96fe\",\"\u522e\u98ce\u4e86\",\"\u6728\u5934\",\"\u9f9f\u6d3e\u6c14\u529f\",\"\u4f60\u4e2d\u67aa\u4e86\",\"\u653e\u5c41\",\"\u590f\u5929\u6765\u4e86\",\"\u7acb\u6b63\",\"\u62ac\u5934\",\"\u4f4e\u5934\",\"\u8f6c\u5708\",\"\u52a8\u52a8\u8033\u6735\",\"\u5f80\u524d\u51b2\",\"\u624d\u827a\u8868\u6f14\",\"\u5531\u6b4c\",\"B-BOX\",\"\u8868\u6f14\u6d77\u76d7\",\"\u897f\u90e8\u725b\u4ed4\",\"\u7279\u5de5\"],\"en_US\":[\"Act like a cat\",\"Act like a dog \",\"Be a pig \",\"Act like a sloth\",\"Act like a panda\",\"Act like a duck\",\"fist bump\",\"Say hello\",\"Give me a kiss\",\"Cute face\",\"Congratulation\",\"Birthday Time\",\"Light\",\"It's snowing\",\"It's raining\",\"Fire\",\"Thunder\",\"fog is coming\",\"Heavy wind\",\"Wood\",\"Kamehameha\",\"Play dead\",\"Pass Gas\",\"It's so hot\",\"Stand still\",\"Look up\",\"Look down\",\"Turn around\",\"Move your ear\",\"Hurry Up\",\"Talent show\",\"Sing for me\",\"BBOX\",\"Pirate\",\"Cowboy\",\"Special Agent\"],\"ja_JP\":[\"\u732b\u306e\u3088\u3046\u306b\u632f\u308b\u821e\u3063\u3066\",\"\u30ef\u30f3\u30ef\u30f3\u3057\u3066\",\"\u8c5a\u306e\u771f\u4f3c\u3057\u3066\",\"\u30ca\u30de\u30b1\u30e2\u30ce\",\"\u30d1\u30f3\u30c0\u306f\u4f55\u3092\u98df\u3079\u308b\u306e\uff1f\",\"\u30ab\u30a8\u30eb\u307f\u305f\u3044\u306b\u9cf4\u3044\u3066\",\"\u30b0\u30fc\u30bf\u30c3\u30c1\",\"Hi \uff08\u30cf\u30a4\",\"\u30ad\u30b9\u3057\u3066\",\"\u53ef\u611b\u3044\u9854\",\"\u4e7e\u676f\",\"\u304a\u8a95\u751f\u65e5\u304a\u3081\u3067\u3068\u3046\",\"\u30e9\u30a4\u30c8\",\"\u5927\u96ea\u3060\u3088\",\"\u5927\u96e8\u3060\u3088\",\"\u706b\u4e8b\",\"\u96fb\u6c17\u30b7\u30e7\u30c3\u30af\",\"\u9727\uff08\u304d\u308a\",\"\u98a8\u304c\u5439\u304f\",\"\u30cc\u30f3\u30c1\u30e3\u30af\",\"\u304b\u3081\u306f\u3081\u6ce2\",\"\u6b7b\u3093\u3060\u3075\u308a\",\"\u304a\u306a\u3089\",\"\u6025\u306b\u6691\u304f\u306a\u3063\u305f\",\"\u3058\u3063\u3068\u7acb\u3063\u3066\",\"\u4e0a\u3092\u898b\u3066\",\"\u898b\u4e0b\u308d\u3059\",\"\u3050\u308b\u3050\u308b\u3057\u3066\",\"\u8033\u3092\u52d5\u304b\u3057\u3066\",\"\u3044\u3051\u3044\u3051\u3044\u3051\",\"\u4f55\u304b\u3084\u3063\u3066\u307f\u3066\",\"\u6b4c\u3063\u3066\",\"\u30dc\u30a4\u30b9\u30d1\u30fc\u30ab\u30c3\u30b7\u30e7\u30f3\",\"\u6d77\u8cca\",\"\u30ab\u30a6\u30dc\u30fc\u30a4\",\"\u9023\u90a6\u635c\u67fb\u5c40\"]}",
                Map::class.java
            ) as Map<*, *>
            val readLan = MmkvManager.loonaSettingLanguage
            zhilingList = map[if (TextUtils.isEmpty(readLan)) "en_US" else readLan]as List<String>?
            if (zhilingList == null || zhilingList!!.isEmpty()) {
                zhilingList = map["en_US"]as List<String>?
            }
        }
    }

    /**
     * Debug-only step advance table. After 4.6 it runs 7.0 to 7.3, then 5.0 to 5.7, then 6.0. Any
     * step not in the table, such as 1.1 or 6.0, maps to a string that no branch of executeNext
     * matches, so nothing happens.
     */
    private fun debugSkip() {
        stepNumber = when (stepNumber) {
            "1.0" -> "1.1"
            "1.14" -> "2.0"
            "2.0" -> "2.1"
            "2.1" -> "2.2"
            "2.2" -> "2.3"
            "2.3" -> "2.4"
            "2.4" -> "2.5"
            "2.5" -> "2.6"
            "2.6" -> "2.7"
            "2.7" -> "4.0"
            "4.0" -> "4.1"
            "4.1" -> "4.2"
            "4.2" -> "4.3"
            "4.3" -> "4.4"
            "4.4" -> "4.5"
            "4.5" -> "4.6"
            "4.6" -> "7.0"
            "7.0" -> "7.1"
            "7.1" -> "7.2"
            "7.2" -> "7.3"
            "7.3" -> "5.0"
            "5.0" -> "5.1"
            "5.1" -> "5.2"
            "5.2" -> "5.3"
            "5.3" -> "5.4"
            "5.4" -> "5.5"
            "5.5" -> "5.6"
            "5.6" -> "5.7"
            "5.7" -> "6.0"
            "1.8" -> "1.9"
            "1.9" -> "1.10"
            "1.10" -> "1.11"
            "1.11" -> "1.12"
            "1.12" -> "1.12_1"
            "1.12_1" -> "1.13"
            "1.13" -> "1.14"
            else -> "没有了"
        }
        executeNext()
    }

    /**
     * Left-aligned privacy text with a single center button and a close icon; both side-button
     * labels are empty, and the size is 271 by 400 dp. Shown under find_face_privacy_dialog.
     */
    private fun showFacePrivacy() {
        val dialog: BaseDialog<*> = DialogFactory.createCommonTitleDialog(
            getLanguageString(R.string.cn_face_information_privacy),
            getLanguageString(R.string.cn_face_information_privacy_details),
            "",
            "",
            getDimensionDp(R.dimen.dp_271),
            getDimensionDp(R.dimen.dp_400),
            getLanguageString(R.string.game_dance_know),
            R.drawable.record_icon_close
        )
        if (dialog is CommonTitleDialog) {
            dialog.setGravity(Gravity.LEFT)
        }
        showDialog(dialog, "find_face_privacy_dialog")
    }

    /**
     * On confirm, it shows loading, schedules the 5 s timeout message 6, then sends the name map;
     * a command 100600 packet with parameter 10 cancels the timeout.
     */
    private fun showSettingLoonaMasterName() {
        DialogFactory.showSettingLoonaMasterName(this) {
            showLoading("")
            mHandler?.sendEmptyMessageDelayed(6, 5000)
            mViewModel.sendFaceMasterName(it.toMutableMap())
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_first_guide
    }

    override fun switchLanguage() {
    }
}
