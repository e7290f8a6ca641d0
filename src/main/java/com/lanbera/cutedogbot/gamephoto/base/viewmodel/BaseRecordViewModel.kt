/*
 * Base ViewModel for live camera screens. It sizes the camera preview for a chosen aspect ratio
 * and runs scale-and-fade animations. It sends photo-mode and game commands through
 * CommDataFactory, computes overlay positions and saves bitmaps. Branch "1" of selectRatio writes
 * cropHeight, cropWidth and Constants.currentScreenWidth/Height, and getCoordinate2 and
 * setLocationBeanOne read them afterwards, so the ratio should be chosen before positions are
 * computed. Every photo-mode command method returns without sending when
 * MmkvManager.getPhotoDebug() is true.
 */
package com.lanbera.cutedogbot.gamephoto.base.viewmodel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.photorecord.widget.camera.beans.MediaObject
import com.lanbera.photorecord.widget.camera.filters.innerword.LocationBean
import com.lanbera.photorecord.widget.camera.tracheker.DetectionBasedTracker
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lanbera.photorecord.widget.camera.ui.controller.Constants
import com.lanbera.photorecord.widget.camera.ui.interfaces.ICamera
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 实时页面的gameviewmodel 定义公共的逻辑
 */
open class BaseRecordViewModel : BaseViewModel() {
    private var JAVA_DETECTOR = 0
    var isDisConnect = SingleLiveEvent<Boolean>()
    var deviceUnifiedResultCode = SingleLiveEvent<IntArray>()
    var deviceStatusCode = SingleLiveEvent<Int>()
    /**
     * Extra size beyond the screen used by ratio "1". It is set only when the 16:9 height at full
     * screen width is shorter than the screen, so otherwise the value from an earlier call
     * (initially 0) is kept.
     */
    private var addHeight = 0
    var addWidth = 0
    /**
     * How far the ratio "1" preview exceeds the screen. getCoordinate2 and setLocationBeanOne fill
     * it from their argument only while it is still 0.
     */
    var cropHeight = 0
    var cropWidth = 0
    private var mCascadeFile: File? = null
    private val mDetectorType = JAVA_DETECTOR

    //检测的侦测器
    private var mNativeDetector: DetectionBasedTracker? = null
    /**
     * Open so subclasses can supply their own tracker; the caller must handle null.
     */
    open fun getNativeDetector(): DetectionBasedTracker? {
        return mNativeDetector
    }

    /**
     * 选择比例："0" 全屏，"1" 16:9，"2" 4:3，"3" 1:1
     */
    fun selectRatio(recordCameraView: CameraView?, type: String) {
        // Without a view there is nothing to size, so the call does nothing.
        if (recordCameraView == null) return
        // The params object is changed in place and assigned back at the end, so the view picks up
        // the new size.
        val lp: ViewGroup.LayoutParams = recordCameraView.layoutParams
        val config = ICamera.Config()
        when (type) {
            "0" -> {
                lp.width = ViewLayoutUtils.getWidth()
                lp.height = ViewLayoutUtils.getHeight()
                config.rate = Constants.rate_full
                recordCameraView.setCameraRatio(config)
            }
            "1" -> {
                // For a 2000x900 screen, nineWidth is 1600, which fits, so lp.width becomes 1600.
                val nineWidth = ViewLayoutUtils.getHeight() / 9f * 16
                if (nineWidth > ViewLayoutUtils.getWidth()) {
                    lp.width = ViewLayoutUtils.getWidth()
                } else {
                    lp.width = nineWidth.toInt()
                }
                // The screen width is an Int here, so width / 16 is truncated before multiplying
                // by 9. For 2000x1200, 1125 < 1200 gives addHeight 75 and addWidth 133 (2133.3 -
                // 2000). The preview then becomes 2133x1200 with cropHeight 0 and cropWidth 133.
                // For 2000x900 the test fails, so the preview is 2000x1125 with cropHeight 225 and
                // cropWidth 0.
                if (ViewLayoutUtils.getWidth() / 16 * 9 < ViewLayoutUtils.getHeight()) {
                    addHeight = (ViewLayoutUtils.getHeight() - (ViewLayoutUtils.getWidth() / 16.0 * 9)).toInt()
                    addWidth = (ViewLayoutUtils.getHeight() / 9f * 16 - ViewLayoutUtils.getWidth()).toInt()
                }
                lp.width = ViewLayoutUtils.getWidth() + addWidth //裁剪时，先根据高度的得到的宽度，然后剪裁掉多余的部分
                lp.height = (ViewLayoutUtils.getWidth() / 16) * 9 + addHeight //按照进行裁剪

                cropHeight = lp.height - ViewLayoutUtils.getHeight() //计算出中间布局需要裁剪掉的部分
                cropWidth = lp.width - ViewLayoutUtils.getWidth()
                XLog.i("$addWidth" + "裁剪宽高" + cropHeight)
                // Only this branch updates the shared screen size; the other ratios leave the
                // previous values in Constants.
                Constants.currentScreenWidth = lp.width
                Constants.currentScreenHeight = lp.height
                config.rate = 16 / 9f
                XLog.i("${Constants.currentScreenWidth}" + "宽高" + "${Constants.currentScreenHeight}")
                recordCameraView.setCameraRatio(config)
            }
            "2" -> {
                // Width is the smaller of height × 4/3 and the screen width, and height is the
                // full screen height. For 2000x900 that gives 1200x900.
                val threeWidth = (ViewLayoutUtils.getHeight() / 3f * 4).toInt()
                if (threeWidth > ViewLayoutUtils.getWidth()) {
                    lp.width = ViewLayoutUtils.getWidth()
                } else {
                    lp.width = threeWidth
                }
                lp.height = ViewLayoutUtils.getHeight()
                config.rate = 4 / 3f
                recordCameraView.setCameraRatio(config)
            }
            "3" -> {
                // A square sized by the screen height.
                lp.width = ViewLayoutUtils.getHeight()
                lp.height = ViewLayoutUtils.getHeight()
                config.rate = 1f
                recordCameraView.setCameraRatio(config)
            }
        }
        // An unknown type still assigns the params back, but no ratio is sent to the camera.
        recordCameraView.layoutParams = lp
    }


    /**
     * 缩放和透明度动画。type 不为 1 时开始时隐藏 hideView；type 为 1 时结束后显示 hideView；结束后显示 otherView。
     */
    fun startAnimators(
        startScaleX: Float,
        endScaleX: Float,
        view: View,
        hideView: View? = null,
        otherView: View? = null,
        type: Int = 0,
        animator: (AnimatorSet) -> Unit,
    ) {
        // With the pivot at the bottom-left corner, scaling grows from and shrinks toward that
        // corner.
        view.pivotX = 0f
        view.pivotY = view.height.toFloat()
        view.invalidate()

        val animatorSet = AnimatorSet()
        // The same start and end values drive scaleX, scaleY and alpha. For example, 0 to 1 grows
        // the view and fades it in together.
        val play = animatorSet.play(ObjectAnimator.ofFloat(view, "scaleX", startScaleX, endScaleX))
        play?.with(ObjectAnimator.ofFloat(view, "scaleY", startScaleX, endScaleX))
            ?.with(ObjectAnimator.ofFloat(view, "alpha", startScaleX, endScaleX))
        animatorSet.duration = 200
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // With type other than 1, hideView disappears as soon as the animation starts;
                // with type 1, it is revealed only at the end.
                if (type != 1) {
                    hideView?.visibility = View.INVISIBLE
                }
            }

            // On Android, cancelling an animator also calls onAnimationEnd, so otherView becomes
            // visible after a cancel too.
            override fun onAnimationEnd(animation: Animator) {
                otherView?.visibility = View.VISIBLE
                if (type == 1) {
                    hideView?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
        // The caller receives the already started set, for example to keep it and cancel it later.
        animator.invoke(animatorSet)
    }

    fun removePart(filePath: String, mMediaObject: MediaObject) {
        // An empty path, or a path with no matching part, leaves the media object unchanged.
        if (filePath.isEmpty()) return
        val part = mMediaObject.getCurrentPart(filePath)
        if (part != null) {
            mMediaObject.removePart(part, true)
        }
    }

    /**
     * 进入拍照模式
     */
    fun enterPhotoMode() {
        // In photo debug mode no command reaches the device.
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(1)
    }

    /**
     * 退出拍照模式
     */
    fun quitPhotoMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(2)
    }

    /**
     * 开始拍照模式
     */
    fun startPhotoMode(contentId: Int) {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(3, contentId)
    }

    /**
     * 开始拍照模式
     */
    fun startPhotoMode(contentId: Int, contentId2: Int) {
        if (MmkvManager.getPhotoDebug()) return
        // Unlike the one-argument overload, contentId is sent as the command code itself and
        // contentId2 as its content.
        CommDataFactory.sendPhotoRecordCommand(contentId, contentId2)
    }


    /**
     * 停止拍照模式
     */
    fun stopPhotoMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(4)
    }

    /**
     * 查看相册
     */
    fun jumpLookMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(5)
    }

    /**
     * 分享相册
     */
    fun jumpShareMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(6)
    }

    /**
     * 机器人跳转首页
     */
    fun jumpHomeMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(101)
    }

    /**
     * 机器人应答相册
     */
    fun answerMode(contentId: Int) {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(106, contentId)
    }

    /**
     * 用户查看相册
     */
    fun userLookMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(111)
    }

    /**
     * 用户分享
     */
    fun userShareMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(112)
    }

    /**
     * 用户点击关闭
     */
    fun userCloseMode() {
        if (MmkvManager.getPhotoDebug()) return
        CommDataFactory.sendPhotoRecordCommand(113)
    }


    /**
     * Unlike the photo-mode methods, this is not skipped in photo debug mode. startGame is packed
     * as the command's single int payload.
     */
    fun sendCommand(model: Int, startGame: Int = 1) {
        XLog.i("当前选择的游戏是${model}" + "  类型${startGame}")
        CommDataFactory.sendCommand(model, CommDataFactory.assembleOneIntCommand(startGame))
    }

    /**
     * 计算两个定位点，key 为 1 和 2
     */
    fun getCoordinate2(cropHeight: Int = 0): Map<Int, LocationBean> {
        val mutableMapOf: MutableMap<Int, LocationBean> = mutableMapOf()
        val currentScreenHeight = Constants.currentScreenHeight
        val currentScreenWidth = Constants.currentScreenWidth
        // The argument is used only while the field is still 0. Once selectRatio "1" or an earlier
        // call has set it, the argument is ignored.
        if (this.cropHeight == 0) {
            this.cropHeight = cropHeight
        }
        XLog.i("计算高度cropHeight ==" + this.cropHeight + "屏幕高度" + (currentScreenHeight * (42f / 375) + this.cropHeight / 2))
        val bigRectPri = ViewLayoutUtils.getWidth() / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_246) / 2f
        // Centres a dp_220-wide box in the current preview width. For example, a width of 2133 and
        // a dimension of 440 give about 846.
        val smallRectPri = currentScreenWidth / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_220) / 2
        XLog.i("当前显示位置" + smallRectPri.toFloat())
        // The two markers sit at 315/375 and 215/375 of the screen height. On a 750-high screen
        // that is 630 for key 1 and 430 for key 2.
        val bean1 = LocationBean(
            smallRectPri.toFloat(),
            (ViewLayoutUtils.getHeight() * (315f / 375)),
            1,
            1,
            this.cropHeight / 2
        )
        mutableMapOf[1] = bean1
        val bean2 = LocationBean(
            smallRectPri.toFloat(),
            (ViewLayoutUtils.getHeight() * (215f / 375)),
            2,
            1,
            this.cropHeight / 2
        )
        mutableMapOf[2] = bean2
        return mutableMapOf
    }

    fun setLocationBeanOne(height: Int, cropHeight: Int = 0): LocationBean {
        val currentScreenHeight = Constants.currentScreenHeight
        val currentScreenWidth = Constants.currentScreenWidth

        val smallRectPri = currentScreenWidth / 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_220) / 2
        // Same rule as in getCoordinate2: the argument only fills a field that is still 0.
        if (this.cropHeight == 0) {
            this.cropHeight = cropHeight
        }
        // The y value is half the crop plus 18/375 of the screen height. With cropHeight 225 on a
        // 900-high screen, that is 112 + 43.2 = 155.2.
        return LocationBean(
            smallRectPri.toFloat(),
            this.cropHeight / 2 + ((ViewLayoutUtils.getHeight() * (18f / 375))),
            1,
            1,
            this.cropHeight / 2
        )
    }


    /**
     * 保存图片，并在主线程提示结果
     */
    fun saveImage(bitmap: Bitmap) {
        // Writing the bitmap runs on the IO dispatcher and the toast on Main. viewModelScope
        // cancels the work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val path: String? = FileTricks.saveBitmap(bitmap)
            withContext(Dispatchers.Main) {
                // A null or empty path from saveBitmap counts as failure.
                if (!TextUtils.isEmpty(path)) {
                    ToastUtils.showSuccess(R.string.cr_save_success)
                } else {
                    ToastUtils.showFailed(R.string.cr_save_error)
                }
            }
        }
    }
}
