package com.lanbera.cutedogbot.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivityNewGuideFirstActivityBinding
import com.lanbera.cutedogbot.guide.viewmodel.GuideFirstViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGView
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory

class NewGuideFirstActivity :
    BaseGuideActivity<ActivityNewGuideFirstActivityBinding, GuideFirstViewModel>() {

    private var screenHeight = 0

    private var whiteAnimatable: Animatable? = null
    private var bottomHitAnimatable: Animatable? = null

    private var mHandler: Handler = Handler(Looper.getMainLooper())

    private var alphaAnimator: ObjectAnimator? = null
    private var bubbleBgAnimator: AnimatorSet? = null

    override fun onDestroy() {
        super.onDestroy()
        mDatabinding.videoView.release()
        mDatabinding.audioPlay.release()
        mDatabinding.audioNichengPlay.release()
        // A null token removes every pending post, so none touches views after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    private var faceTime = 0

    override fun switchLanguage() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_guide_first_activity
    }

    private fun playVideo(videoName: String = guide_3_0_0, isLoop: Boolean = false) {
        try {
            val playerFactoryInVideoView =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.videoView)
            mDatabinding.videoView.release()
            if (playerFactoryInVideoView is ExoMediaPlayerFactory) {
                mDatabinding.videoView.setUrl("file:///android_asset/$videoName")
            } else {
                val afd = resources.assets.openFd(videoName)
                mDatabinding.videoView.setAssetFileDescriptor(afd)
            }
            mDatabinding.videoView.setLooping(isLoop)
            // This player does not request audio focus, so video and both audio players can sound
            // together.
            mDatabinding.videoView.setEnableAudioFocus(false)
            mDatabinding.videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    var lastAudioName: String = ""

    private fun playAudio(audioName: String, isLocal: Boolean = false) {
        try {
            // Recorded before playback starts, so it holds the requested name even if playback
            // throws below.
            lastAudioName = audioName
            val playerFactoryInVideoView =
                Utils.getCurrentPlayerFactoryInVideoView(mDatabinding.audioPlay)
            mDatabinding.audioPlay.release()
            if (playerFactoryInVideoView is ExoMediaPlayerFactory) {
                // Local files are named with the language twice. For a language "en" and audioName
                // "_01" the path ends in "en/en_01.mp3".
                var url = if (isLocal) "file:///android_asset/guide/$audioName" else Constant.USER_HOME_AUDIO_PATH + "${LanguageUtils.getLanguage()}/${LanguageUtils.getLanguage()}$audioName.mp3"
                // Fall back to the server copy when the audio file is not stored locally
                if (!isLocal && !File(url).exists()) {
                    url = ApiHelper.getBaseFileUrl() + "public/guide_audio/${LanguageUtils.getLanguage()}" + "$audioName.mp3"
                }
                XLog.i( "playAudio    url==$url")
                mDatabinding.audioPlay.setUrl(url)
            } else {
                val afd = resources.assets.openFd(audioName)
                mDatabinding.audioPlay.setAssetFileDescriptor(afd)
            }
            mDatabinding.audioPlay.setEnableAudioFocus(false)
            mDatabinding.audioPlay.start()
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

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

    private val guide_3_0_0 = ""

    private fun startGuideWhiteAnimatable() {
        // Stays disabled while the loading animation runs. Nothing here enables it again.
        mDatabinding.guideButtonNext.isEnabled = false
        whiteAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.guideButtonNext,
            R.drawable.animal_loading
        )
        // Throws ClassCastException unless animal_loading inflates to an Animatable. The old
        // drawable was stopped first so it does not keep animating after it is replaced.
        whiteAnimatable = mDatabinding.guideButtonNext.compoundDrawables[0] as Animatable
        whiteAnimatable?.start()
    }

    internal fun startGuideBottomHitAnimatable() {
        bottomHitAnimatable?.stop()
        ViewLayoutUtils.setDrawableLeft(
            mDatabinding.bottomHit,
            R.drawable.animal_loading
        )
        bottomHitAnimatable = mDatabinding.bottomHit.compoundDrawables[0] as Animatable
        bottomHitAnimatable?.start()
    }

    internal fun setScrollMaxHeight(scrollChild: View) {
        // Posted so the heights are read after layout. Reading them earlier gives 0.
        scrollChild.post {
            val buttonHeight = if (mDatabinding.guideButtonNext.visibility == View.VISIBLE) {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_104)
            } else {
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_64)
            }
            // For example, 2000 - 30 - 312 - 150 = 1508 with screen 2000, margin 30, button area
            // 312 and title 150, all in getDimensionDp units.
            val contentMaxHeight =
                screenHeight - ViewLayoutUtils.getDimensionDp(R.dimen.dp_10) - buttonHeight - mDatabinding.guideTopTitle.height
            val height = scrollChild.height
            XLog.i("height==$height     contentMaxHeight==$contentMaxHeight")
            // The scroll view is only ever capped, never enlarged back.
            if (height > contentMaxHeight) {
                ViewLayoutUtils.setLayoutHeight(mDatabinding.guideContentScroll, contentMaxHeight)
            }
        }
    }

    internal fun changeScrollBottomMargin() {
        val layoutParams =
            mDatabinding.guideContentScroll.layoutParams as ConstraintLayout.LayoutParams
        if (mDatabinding.guideButtonNext.visibility == View.VISIBLE) {
            // -1 clears the constraint. Keeping both bottomToBottom and bottomToTop would
            // conflict.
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
        // Reassigning the params makes the layout pick up the change.
        mDatabinding.guideContentScroll.layoutParams = layoutParams
    }

    private fun animatorAlpha() {
        // Cancelled first so two fades never run on the same view.
        alphaAnimator?.cancel()
        alphaAnimator = ObjectAnimator.ofFloat(mDatabinding.videoView, "alpha", 0f, 1f)
        alphaAnimator?.duration = 1000
        alphaAnimator?.start()
    }

    private fun bubbleBgAnimator(isEnd: Boolean = false) {
        XLog.i("isEnd====$isEnd")
        // cancel() on a running set also delivers onAnimationEnd, so cancelling a collapse still
        // runs the listener's end branch and finishes the activity.
        bubbleBgAnimator?.cancel()
        val startScale = if (isEnd) 1f else 0f
        val endScale = if (isEnd) 0f else 1f
        // Top-left pivot makes the bubble grow from and shrink toward its corner.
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
        // isEnd becomes the listener's isStart. True means the bubble collapses and the activity
        // finishes when the animation ends. False means the bubble is shown and stays visible.
        bubbleBgAnimator?.addListener(BubbleBgAnimatorListener(isEnd, this))
        bubbleBgAnimator?.start()
    }

    private fun startSaHuaPag(saHuaPagView: PAGView) {
        val pagFile = PAGFile.Load(assets, "pag/guide_celebration.pag")
        saHuaPagView.composition = pagFile
        // Plays the celebration once.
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

    private fun upLoadFacePoint(id: Int) {
        // Linked maps keep insertion order. The payload is {event_id, property: {time, id}}, and
        // time is the current faceTime.
        val postValue = linkedMapOf<String, Any>()
        postValue["event_id"] = "guide.face.error"
        val hashMapOf = linkedMapOf<String, Any>()
        hashMapOf["time"] = faceTime
        hashMapOf["id"] = id
        postValue["property"] = hashMapOf
        AppDataManager.getIntance().appViewModel.postDataPointApp(postValue)
    }
}

/**
 * onAnimationCancel does nothing, so any cleanup depends on onAnimationEnd, which also fires after
 * cancel().
 */
class BubbleBgAnimatorListener(private val isStart: Boolean, val activity: NewGuideFirstActivity) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (isStart) {
            activity.stopFinishAudio()
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
        } else {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isStart) {
            activity.mDatabinding.guideBubbleBg.visibility = View.GONE
            activity.finish()
        } else {
            activity.mDatabinding.guideBubbleBg.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
