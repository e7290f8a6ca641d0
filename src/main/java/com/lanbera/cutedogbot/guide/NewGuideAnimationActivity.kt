/*
 * Plays a short looping segment of the guide video under an envelope that shows the user's photo.
 * Touching the envelope sends guide command 10 over the socket. A successful reply wobbles the
 * envelope, fades the video, slides the envelope off screen and opens the main screen.
 * sendCommandType carries the command state between the touch listener, the socket observer and
 * the handler. Handler message 1 is the 5000 ms reply timeout, and message 2 starts the final
 * slide.
 */
package com.lanbera.cutedogbot.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideAnimationBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.ResourcesUtil
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.CustomCrashUtil
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class NewGuideAnimationActivity : BaseGuideActivity<ActivityNewGuideAnimationBinding, GuideFirstViewModel>() {

    /**
     * Counts consecutive video error retries; a prepared or playing state resets it to 0.
     */
    var rePlayCount = 0
    /**
     * Command state: 0 idle, 1 sent and awaiting reply, 2 succeeded, 3 failed. A new command is
     * sent only from 0 or 3.
     */
    var sendCommandType: Int = 0
    val plusTime = 29500L // video offset in ms
    /**
     * Runs on the main looper, so both message cases may touch views directly.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 only runs if no matching reply removed it within 5000 ms, which returns
            // the state to idle so the user can retry.
            if (msg.what == 1) {
                // guide command timed out
                sendCommandType = 0
                ToastUtils.showFailed(R.string.cr_tcp_timeout)
            } else if (msg.what == 2) {
                translationY()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_guide_animation
    }

    override fun switchLanguage() {
    }

    override fun initView() {
        super.initView()
        mDatabinding.envelopeButton.text = LanguageUtils.getLanguageString(R.string.gd_longpress_end)
        ViewLayoutUtils.setDrawableLeft(mDatabinding.envelopeButton, R.drawable.icon_guide_shouwen)
        // Looks up a per-language drawable by name; a result of 0 or less means it does not exist,
        // so the English background is used.
        val envelopeBg = ResourcesUtil.getDrawable(this, "envelope_bg_${LanguageUtils.getLanguage()}")
        GlideUtils.setImageResNoMemoryCache(if (envelopeBg <= 0) R.drawable.envelope_bg_en else envelopeBg, mDatabinding.envelopeBgImage)
        // Falls back to the default camera image when there is no intent, no path, or the file is
        // gone.
        if (intent != null) {
            val photoPath = intent.getStringExtra("photoPath")
            if (!TextUtils.isEmpty(photoPath)) {
                val file = File(photoPath!!)
                if (file.exists()) {
                    GlideUtils.setImagePathNoMemoryCache(photoPath, mDatabinding.envelopePhoto)
                } else {
                    GlideUtils.setImageUrl(R.drawable.guide_camera_def, mDatabinding.envelopePhoto)
                }
            } else {
                GlideUtils.setImageUrl(R.drawable.guide_camera_def, mDatabinding.envelopePhoto)
            }
        } else {
            GlideUtils.setImageUrl(R.drawable.guide_camera_def, mDatabinding.envelopePhoto)
        }
        mDatabinding.videoView.setScreenScaleType(5) // center crop
        mDatabinding.videoView.addOnStateChangeListener(playerOnStateChangeListener)
        // The controller is used only for its progress callbacks, which keep the video inside a
        // fixed segment.
        mDatabinding.videoView.setVideoController(object : NewBaseVideoController(this@NewGuideAnimationActivity) {
            override fun getLayoutId(): Int {
                return 0
            }

            override fun onPlayStateChanged(playState: Int) {
                super.onPlayStateChanged(playState)
                // Playing state 3 starts the progress updates that drive setProgress below.
                if (playState == 3) { // playing
                    startProgress()
                }
            }

            // loop a fixed segment of the video
            override fun setProgress(duration: Int, position: Int) {
                // With plusTime 29500, reaching 60755 ms jumps back to 58875 ms, so about 1.88 s
                // repeats.
                if (position >= 31255 + plusTime) {
                    mDatabinding.videoView.seekTo(29375 + plusTime)
                }
            }

        })
        playVideo()
        playAudio("19")
        // Entrance effect: the photo shrinks from double size to normal over 200 ms.
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(mDatabinding.envelopePhoto, "scaleX", 2f, 1f)
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(mDatabinding.envelopePhoto, "scaleY", 2f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorX).with(animatorY)
        animatorSet.duration = 200
        animatorSet.start()
    }

    /**
     * Starts listening for socket data and reports guide step 90; step 100 is posted once the
     * envelope opens.
     */
    override fun initData() {
        mViewModel.monitorSocketReceiveData()
        mViewModel.postGuideUpdateUser(90)

    }

    override fun initClick() {
        // Reacts on touch down rather than on a long press, and returns true so the view consumes
        // every event.
        mDatabinding.envelopeButton.setOnTouchListener(View.OnTouchListener { view, event ->
            XLog.i("onlongonlongonlongonlong   motionEvent.action==" + event.action)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first argument is the start scale and the second the end scale, for both
                    // axes; down presses to 0.98 and up restores 1.
                    startScaleAnimator(1f, 0.98f)
                    // In photo debug mode the socket round trip is skipped and the opening
                    // animation starts at once.
                    if (!MmkvManager.photoDebug) {
                        if (sendCommandType == 0 || sendCommandType == 3) {
                            sendCommandType = 1
                            CommDataFactory.sendGuideCommand(10)
                            handler.sendEmptyMessageDelayed(1, 5000)
                        }
                    } else {
                        startRotationAnimator()
                    }

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startScaleAnimator(0.98f, 1f)
                }
            }
            return@OnTouchListener true
        })


    }

    override fun createObserver() {
        // Every entry is removed after it is looked at, matched or not, so the same data is never
        // handled twice.
        mViewModel.receiveDataLiveData.observe(this) { dataList ->
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                val dataBean = iterator.next()
                val command = dataBean.command
                when (command) {
                    404 -> {
                        val body = dataBean.body
                        if (body != null) {
                            // The first four bytes of the body hold the action parameter.
                            val actionParameter = ByteUtils.bytesToInt(body, 0)
                            XLog.i("GuideAnimationActivity  command==%d   parameter==%d ", command, actionParameter)

                            if (actionParameter == 10_000)
                                ToastUtils.showSuccess(R.string.gd_can_not_sleep)
                        }
                    }
                    100400 -> {
                        val body = dataBean.body
                        if (body != null) {
                            val actionParameter = ByteUtils.bytesToInt(body, 0)
                            XLog.i("GuideFirstActivity  command==$command   parameter==$actionParameter")
                            when (actionParameter) {
                                10 -> {
                                    // A reply counts only while the timeout message is still
                                    // pending; a late reply after the timeout is ignored.
                                    if (handler.hasMessages(1)) {
                                        handler.removeMessages(1)
                                        if (body.size > 4) {
                                            dismissLoading()
                                            // Bytes from offset 4 hold the result code; 0 means
                                            // success and opens the envelope, anything else allows
                                            // a retry.
                                            val parameter1 = ByteUtils.bytesToInt(body, 4)
                                            if (parameter1 == 0) {
                                                sendCommandType = 2
                                                startRotationAnimator()
                                            } else {
                                                sendCommandType = 3
                                                ToastUtils.showFailed(R.string.set_try_again)
                                            }
                                        } else {
                                            // A reply too short to carry a result code is treated
                                            // as a failure without a toast.
                                            sendCommandType = 3
                                        }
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


    private fun playVideo() {
        try {
            // The video view is released before the source is set, so a retry after an error
            // starts from a clean player.
            val playerFactory1 = Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            mDatabinding.videoView.release()
            // The Exo core accepts an android_asset URL; other cores get a file descriptor opened
            // from the assets with a path relative to the assets root.
            if (playerFactory1 is ExoMediaPlayerFactory) {
                mDatabinding.videoView.setUrl("file:///android_asset/guide/guide_start2.mp4")
            } else {
                val fileName = "guide/guide_start2.mp4"  //如果此时视频文件的具体路径为file:///android_asset/guide/guide_start.mp4, 那此处的路径应为guide/guide_start.mp4
                val assetFileDescriptor = resources.assets.openFd(fileName)
                mDatabinding.videoView.setAssetFileDescriptor(assetFileDescriptor)
            }
            // Audio focus is not requested, so the separate guide audio player is not interrupted
            // by this video.
            mDatabinding.videoView.setEnableAudioFocus(false)
            mDatabinding.videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    private fun startScaleAnimator(scaleX: Float, scaleY: Float) {
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(mDatabinding.envelopeBgLayout, "scaleX", scaleX, scaleY)
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(mDatabinding.envelopeBgLayout, "scaleY", scaleX, scaleY)
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorX).with(animatorY)
        animatorSet.duration = 200
        animatorSet.start()
    }

    /**
     * Reports guide step 100, then wobbles the envelope between -1 and 1 degrees every 120 ms,
     * repeating without end.
     */
    private fun startRotationAnimator() {
        mViewModel.postGuideUpdateUser(100)
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mDatabinding.envelopeBgLayout, "rotation", 0f, -1f, 0f, 1f)
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        objectAnimator.duration = 120
        objectAnimator.start()
        animatorAlpha()
    }

    private fun animatorAlpha() {
        // The video fades out over 1500 ms; the slide is posted for 2000 ms, after the fade has
        // finished.
        val objectAnimator = ObjectAnimator.ofFloat(mDatabinding.videoView, "alpha", 1f, 0f)
        objectAnimator.duration = 1500
        objectAnimator.start()
        handler.sendEmptyMessageDelayed(2, 2000)
    }


    private fun translationY() {
        // Moves the envelope up by the height from ViewLayoutUtils over 500 ms, taking it off
        // screen.
        val objectAnimatorY = ObjectAnimator.ofFloat(mDatabinding.envelopeBgLayout, "translationY", 0f, -ViewLayoutUtils.getHeight().toFloat())
        objectAnimatorY.duration = 500
        objectAnimatorY.start()
        objectAnimatorY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Navigation waits for the slide to end, so the finish event is only posted once the
            // envelope has been opened.
            override fun onAnimationEnd(animation: Animator) {
                //2.教学视频完成率（当时长播放完成到拆开信封才算完成）
                val properMap: MutableMap<String, Any> = mutableMapOf()
                properMap["event_id"] = "guide.finish"
                AppDataManager.getIntance().appViewModel.postDataPointApp(properMap)
                // guideTime of 0 or less means no start time was recorded, so no duration is sent.
                if (AppDataManager.getIntance().appViewModel.guideTime > 0) {
                    //3.引导持续时间
                    val duration = System.currentTimeMillis() - AppDataManager.getIntance().appViewModel.guideTime
                    val properMap1: MutableMap<String, Any> = mutableMapOf()
                    properMap1["event_id"] = "guide.time"
                    val property: MutableMap<String, Any> = mutableMapOf()
                    // Elapsed milliseconds are truncated to whole seconds; 90500 ms becomes 90.
                    property["time"] = (duration / 1000).toInt()
                    properMap1["property"] = property
                    AppDataManager.getIntance().appViewModel.postDataPointApp(properMap1)
                }
                val intent = Intent(this@NewGuideAnimationActivity, MainActivity2::class.java)
                intent.putExtra(Constant.MAINFROMTYPE, Constant.GUIDEFROMTYPE)//主界面标识  从引导页进来
                intent.putExtra("selectIndex", 0)
                startActivity(intent)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

    }


    /**
     * Builds the URL from the file server base, the current language code and the clip name;
     * language en and clip 19 give public/guide_audio/en19.mp3 under the base.
     */
    private fun playAudio(fileName: String) {
        try {

            // The clip is on the file server, so every player core is given its URL.
            mDatabinding.audioPlay.release()
            mDatabinding.audioPlay.setUrl("${ApiHelper.baseFileUrl}public/guide_audio/${LanguageUtils.getLanguage()}${fileName}.mp3")
            mDatabinding.audioPlay.setEnableAudioFocus(false)
            mDatabinding.audioPlay.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    /**
     * Logs every state change, restarts playback after errors and moves to the loop start once the
     * video is prepared.
     */
    private val playerOnStateChangeListener: BaseVideoView.OnStateChangeListener = object : BaseVideoView.OnStateChangeListener {
        override fun onPlayerStateChanged(playerState: Int) {
            XLog.i("videoView playerState==$playerState")
        }

        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                0 -> {
                    XLog.i("videoView STATE_IDLE")
                }
                8 -> {
                    XLog.i("videoView STATE_START_ABORT")
                }
                -1 -> {
                    XLog.i("videoView STATE_ERROR")
                    // Up to three restarts follow in a row; a crash report is uploaded on every
                    // error, whether or not a retry happens.
                    if (rePlayCount < 3) {
                        rePlayCount++
                        playVideo()
                    }

                    CustomCrashUtil.upLoadCrash("新手引导视频播放失败  getMediaCodeInfo==" + CustomCrashUtil.getMediaCodeInfo())
                }
                1 -> {
                    XLog.i("videoView STATE_PREPARING")
                }
                2 -> {
                    // Playback begins at 58875 ms, the start of the looped segment, rather than at
                    // the beginning of the file.
                    mDatabinding.videoView.seekTo(29375 + plusTime)
                    rePlayCount = 0
                    XLog.i("videoView STATE_PREPARED")
                }
                3 -> {
                    rePlayCount = 0
                    XLog.i("videoView STATE_PLAYING ")
                }
                4 -> {
                    XLog.i("videoView STATE_PAUSED")
                }
                5 -> {
                    XLog.i("videoView STATE_PLAYBACK_COMPLETED")
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        mDatabinding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mDatabinding.videoView.pause()
    }


    /**
     * Removing pending messages stops the timeout toast or the slide and navigation from firing
     * after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabinding.videoView.release()
        mDatabinding.audioPlay.release()
        if (handler != null)
            handler.removeCallbacksAndMessages(null)
    }


}
