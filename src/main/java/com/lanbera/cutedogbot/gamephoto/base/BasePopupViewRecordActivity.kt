/*
 * Base activity for recording screens that adds a small preview frame, either a looping video card
 * or an image, which can be expanded into an enlarged, centered view and collapsed again. initView
 * looks up the frame views, then showPopView builds the video or image layout according to
 * showIsVideo, which subclasses override. That same flag also governs playback, pausing and
 * hiding. The expand button starts an AnimatorSet kept in setAnimation that scales the frame and
 * moves it toward the screen center, then reveals the close button. Players are paused and resumed
 * with the activity and released on finish or destroy.
 */
package com.lanbera.cutedogbot.gamephoto.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ThreadUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.rclayout.RCImageView
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils
import xyz.doikki.videoplayer.player.VideoView

/**
 * @Description 有预览视频/图框的
 */

abstract class BasePopupViewRecordActivity<VB: ViewDataBinding, VM: BaseRecordViewModel>: BaseRecordActivity<VB, VM>() {

    //预览图框
    private var cdTemplateVw: CardView? = null
    private var takePhotoNarrow: ImageView? = null
    private var photoSystolicIv: ImageView? = null//展开按钮
    private var cdTemplateClose: ImageView? = null//关闭按钮
    private var photoTemplateIv: RCImageView? = null
    private var photoTemplateSelect: TextView? = null//选择模板
    private var photoTemplateBigBg: View? = null
    private var baseTemplatePopu: ConstraintLayout? = null
    /**
     * Drawable resource id shown in image mode; it stays 0 until a subclass calls
     * setVideoTemplateRes, and showRes and playView pass it to setImageResource.
     */
    private var videoTemplateRes = 0
    /**
     * Relative path that playView appends to ApiHelper.getBaseFileUrl() to build the video URL for
     * startPlayView and showRes.
     */
    private var videoTemplatePath = "upload/img/module_video/mg3NOGYyJlQ48OpK8tv3XuZ43mcYJDQXFmLE.mp4"
    /**
     * Assigned only in showVideoView, so it stays null in image mode.
     */
    private var photoTemplateVw: VideoView? = null
    private var photoTemplateBigVw: VideoView? = null

    //预览图框比例
    private val dp200 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_200)
    /**
     * The ratios dp460/dp200 and dp260/dp111 give the final X and Y scale of the expanded frame;
     * with dimens of 460, 200, 260 and 111, scaleX ends at 2.3 and scaleY at about 2.34.
     */
    private val dp460 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_460)
    private val dp260 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_260)
    private val dp111 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_111)
    /**
     * Holds the running expand or collapse set so stopAnimation, finishCallBack and onDestroy can
     * cancel it.
     */
    private var setAnimation: AnimatorSet? = null

    /**
     * Accessors expose the frame views to subclasses; click listeners stay on whichever views were
     * present when initView ran, though the handlers read these fields when they fire.
     */
    fun getCdTemplateVw(): CardView? {
        return cdTemplateVw
    }

    fun setCdTemplateVw(cdTemplateVw: CardView?) {
        this.cdTemplateVw = cdTemplateVw
    }

    fun getTakePhotoNarrow(): ImageView? {
        return takePhotoNarrow
    }

    fun setTakePhotoNarrow(takePhotoNarrow: ImageView?) {
        this.takePhotoNarrow = takePhotoNarrow
    }

    fun getPhotoSystolicIv(): ImageView? {
        return photoSystolicIv
    }

    fun setPhotoSystolicIv(photoSystolicIv: ImageView?) {
        this.photoSystolicIv = photoSystolicIv
    }

    fun getCdTemplateClose(): ImageView? {
        return cdTemplateClose
    }

    fun setCdTemplateClose(cdTemplateClose: ImageView?) {
        this.cdTemplateClose = cdTemplateClose
    }

    fun getPhotoTemplateIv(): RCImageView? {
        return photoTemplateIv
    }

    fun setPhotoTemplateIv(photoTemplateIv: RCImageView?) {
        this.photoTemplateIv = photoTemplateIv
    }

    fun getPhotoTemplateSelect(): TextView? {
        return photoTemplateSelect
    }

    fun setPhotoTemplateSelect(photoTemplateSelect: TextView?) {
        this.photoTemplateSelect = photoTemplateSelect
    }

    fun getPhotoTemplateBigBg(): View? {
        return photoTemplateBigBg
    }

    fun setPhotoTemplateBigBg(photoTemplateBigBg: View?) {
        this.photoTemplateBigBg = photoTemplateBigBg
    }

    fun getBaseTemplatePopu(): ConstraintLayout? {
        return baseTemplatePopu
    }

    fun setBaseTemplatePopu(baseTemplatePopu: ConstraintLayout?) {
        this.baseTemplatePopu = baseTemplatePopu
    }

    fun getVideoTemplateRes(): Int {
        return videoTemplateRes
    }

    fun setVideoTemplateRes(videoTemplateRes: Int) {
        this.videoTemplateRes = videoTemplateRes
    }

    /**
     * super.initView runs first so base setup such as titleBack exists; the views must be found
     * before showPopView, which uses !! on the card or image and throws if the layout lacks that
     * id.
     */
    override fun initView() {
        super.initView()
        cdTemplateVw = findViewById(R.id.cd_template_vw)
        takePhotoNarrow = findViewById(R.id.take_photo_narrow)
        photoSystolicIv = findViewById(R.id.photo_systolic_iv)
        cdTemplateClose = findViewById(R.id.cd_template_close)
        photoTemplateIv = findViewById(R.id.photo_template_iv)
        photoTemplateSelect = findViewById(R.id.photo_template_select)
        photoTemplateBigBg = findViewById(R.id.photo_template_bigBg)
        baseTemplatePopu = findViewById(R.id.base_template_popu)
        ViewLayoutUtils.setLeftMargen(takePhotoNarrow, ViewLayoutUtils.getMargin(this))

        titleBack?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_back_photo))
        showPopView()
    }

    /**
     * Plays videoTemplatePath in the small preview player.
     */
    fun startPlayView() {
        playView(photoTemplateVw, videoTemplatePath)
    }

    //选择模板
    open fun selectPopShow() {}

    /**
     * Cleanup runs on the UI thread because views and animators belong to the main thread; in
     * video mode the players are released and the animator is cancelled and dropped.
     */
    override fun finishCallBack() {
        super.finishCallBack()
        ThreadUtils.runOnUiThread {
            if (showIsVideo()) stopPause()
            setAnimation?.cancel()
            setAnimation = null
        }
    }

    /**
     * Refreshes the frame content: video mode restarts the video, image mode shows
     * videoTemplateRes, so call it after setVideoTemplateRes.
     */
    fun showRes() {
        if (showIsVideo()) {
            playView(photoTemplateVw, videoTemplatePath)
        } else photoTemplateIv?.setImageResource(videoTemplateRes)
    }

    //true 只支持video  否则支持图片
    open fun showIsVideo():Boolean{
        // Read in initView, hideView, playView and the lifecycle callbacks, so an override should
        // return the same value for the activity's whole life or the modes get mixed.
        return true
    }

    private fun showPopView() {
        if (showIsVideo()) showVideoView()
        else showPhotoView()
    }

    //视频图框
    private fun showVideoView() {
        // In video mode the margin goes on the card, and the player view is looked up here.
        ViewLayoutUtils.setLeftMargen(cdTemplateVw, ViewLayoutUtils.getMargin(this))
        photoTemplateVw = findViewById(R.id.photo_template_vw)
        cdTemplateVw?.visibility = View.VISIBLE
        photoSystolicIv?.visibility = View.VISIBLE
        photoTemplateIv?.visibility = View.GONE

        // Reanchors the expand button to the frame's top-end corner; the cast throws if the
        // button's parent is not a ConstraintLayout.
        val params : ConstraintLayout.LayoutParams = photoSystolicIv?.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = cdTemplateVw!!.id
        params.topToTop = cdTemplateVw!!.id
        photoSystolicIv?.layoutParams = params

        // Expanding hides the button and shows photoTemplateBigBg; the close button appears only
        // when the animation ends.
        photoSystolicIv?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                photoSystolicIv?.visibility = View.GONE
                photoTemplateBigBg?.visibility = View.VISIBLE
                startAnimation(cdTemplateVw)
            }
        })

        // Collapsing restores the button, hides the close button and background, and resets the
        // frame.
        cdTemplateClose?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                photoSystolicIv?.visibility = View.VISIBLE
                cdTemplateClose?.visibility = View.GONE
                photoTemplateBigBg?.visibility = View.GONE
                stopAnimation(cdTemplateVw)
            }
        })
    }

    //图片图框
    private fun showPhotoView() {
        // In image mode the margin goes on the image instead of the card.
        ViewLayoutUtils.setLeftMargen(photoTemplateIv, ViewLayoutUtils.getMargin(this))
        cdTemplateVw?.visibility = View.GONE
        photoTemplateIv?.visibility = View.VISIBLE
        photoSystolicIv?.visibility = View.VISIBLE
        photoTemplateSelect?.visibility = View.VISIBLE

        val params : ConstraintLayout.LayoutParams = photoSystolicIv?.layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = photoTemplateIv!!.id
        params.topToTop = photoTemplateIv!!.id
        photoSystolicIv?.layoutParams = params

        // Delegates to selectPopShow, which does nothing unless a subclass overrides it.
        photoTemplateSelect?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                selectPopShow()
            }
        })

        // Same expand as video mode, but the select label is also hidden while the frame is
        // enlarged.
        photoSystolicIv?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                photoSystolicIv?.visibility = View.GONE
                photoTemplateSelect?.visibility = View.GONE
                photoTemplateBigBg?.visibility = View.VISIBLE
                startAnimation(photoTemplateIv)
            }
        })

        cdTemplateClose?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                photoTemplateSelect?.visibility = View.VISIBLE
                photoSystolicIv?.visibility = View.VISIBLE
                cdTemplateClose?.visibility = View.GONE
                photoTemplateBigBg?.visibility = View.GONE
                stopAnimation(photoTemplateIv)
            }
        })
    }

    /**
     * hideView(true) hides the frame and its controls and hideView(false) shows them again for the
     * current mode; the close button and big background are left untouched.
     */
    fun hideView(isHint: Boolean) {
        if (showIsVideo()) {
            cdTemplateVw?.visibility = if (isHint)  View.GONE else View.VISIBLE
            photoSystolicIv?.visibility = if (isHint)  View.GONE else View.VISIBLE
            photoTemplateIv?.visibility = View.GONE
        } else {
            cdTemplateVw?.visibility = View.GONE
            photoTemplateIv?.visibility = if (isHint) View.GONE else View.VISIBLE
            photoSystolicIv?.visibility = if (isHint)  View.GONE else View.VISIBLE
            photoTemplateSelect?.visibility = if (isHint) View.GONE else View.VISIBLE
        }
    }

    private fun startAnimation(cdTemplate: View?) {
        if (cdTemplate == null) {
            return
        }
        // Size is read before animating, so the view must already be laid out; before layout both
        // values are 0.
        val height = cdTemplate.height;
        val width = cdTemplate.width;
        //属性动画
        val st2: ObjectAnimator = ObjectAnimator.ofFloat(cdTemplate,"scaleX",0f,dp460.toFloat() / dp200)
        val st3 = ObjectAnimator.ofFloat(cdTemplate,"scaleY",0f, dp260.toFloat() / dp111)

        // Moves the view's center to the screen's horizontal center: with a screen width of 1080,
        // a view width of 200 and x of 40, it gives 540 - 100 - 40 = 400.
        var st4 = ObjectAnimator.ofFloat(cdTemplate,"translationX",0f,
            (ViewLayoutUtils.getWidth() / 2f - width / 2 - cdTemplate.x))
        // With a screen height of 2000, a view height of 110 and dp_8 of 8, it gives -1000 + 55 +
        // 8 = -937, moving the frame upward.
        val st5 = ObjectAnimator.ofFloat(cdTemplate,"translationY",0f,
            -ViewLayoutUtils.getHeight() / 2 * 1f + height / 2 + ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_8))

        setAnimation = AnimatorSet()//动画合集
        setAnimation?.playTogether(st2, st3, st4, st5);
        // All four animators share this 250 ms duration.
        setAnimation?.duration = 250
        setAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            // Android also calls this after cancel(), so cancelling a running expand still shows
            // the close button. With a screen height of 2000, dp260 of 260 and dp_8 of 8, the
            // button moves down by 1000 + 130 - 8 = 1122.
            override fun onAnimationEnd(animation: Animator) {
                animation.cancel()
                cdTemplateClose?.visibility = View.VISIBLE
                cdTemplateClose?.translationY =(ViewLayoutUtils.getHeight() / 2 + dp260 / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)).toFloat()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        setAnimation?.start()
    }

    /**
     * Cancels the expand set, then runs animators whose start and end values are equal (scale 1,
     * translation 0), snapping the frame back to its normal size and place.
     */
    private fun stopAnimation(cdTemplate: View?) {
        if (cdTemplate == null) {
            return
        }
        setAnimation?.cancel()
        val st2: ObjectAnimator = ObjectAnimator.ofFloat(cdTemplate,"scaleX", 1f, 1f)
        val st3 = ObjectAnimator.ofFloat(cdTemplate,"scaleY", 1f, 1f)

        var st4 = ObjectAnimator.ofFloat(cdTemplate,"translationX", 0f, 0f)
        val st5 = ObjectAnimator.ofFloat(cdTemplate,"translationY", 0f, 0f)

        setAnimation = AnimatorSet()//动画合集
        setAnimation?.playTogether(st2, st3, st4, st5);
        setAnimation?.start()
    }

    /**
     * Releases both players; playView calls this before setting a new URL so the start that
     * follows is fresh.
     */
    fun stopPause() {
        photoTemplateVw?.release()
        photoTemplateBigVw?.release()
    }

    //playView 播放视频路径
    private fun playView(photoView: View?, video: String) {
        if (!showIsVideo()) {
            (photoView as ImageView).setImageResource(videoTemplateRes)
        } else {
            if (TextUtils.isEmpty(video))  return
            stopPause()
            when(photoView) {
                is VideoView -> {
                    photoView.setScreenScaleType(3);
                    photoView.setLooping(true)
                    // Full URL is the base file URL followed by the relative path.
                    photoView.setUrl((ApiHelper.getBaseFileUrl() + video))
                    photoView.start()
                }
            }
        }
    }

    /**
     * Only players that are currently playing are paused, while onResume resumes both without
     * checking.
     */
    override fun onPause() {
        super.onPause()
        if (showIsVideo()){
            if (photoTemplateVw != null && photoTemplateVw!!.isPlaying) {
                photoTemplateVw?.pause()
            }
            if (photoTemplateBigVw != null && photoTemplateBigVw!!.isPlaying) {
                photoTemplateBigVw?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (showIsVideo()){
            photoTemplateVw?.resume()
            photoTemplateBigVw?.resume()
        }
    }

    /**
     * Repeats the finishCallBack cleanup on the current thread: the players are released and the
     * animator is cancelled and cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPause()
        setAnimation?.cancel()
        setAnimation = null
    }
}
