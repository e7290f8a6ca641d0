/*
 * A base activity for landscape camera screens. It finds the CameraView, creates a MediaObject,
 * locks the orientation from the current display rotation and keeps the screen on. The lifecycle
 * drives the camera: onResume passes the OpenCV flag and resumes it, onPause stops the preview,
 * and onDestroy releases it on a worker thread. baseStartRecord and baseStopRecording toggle
 * isRecording around the camera's record calls. They depend on initView having run first, because
 * that is where mMediaObject and recordCameraView are set.
 */
package com.lanbera.cutedogbot.newgamephoto

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.base.viewmodel.BaseRecordViewModel
import com.lanbera.photorecord.widget.camera.beans.MediaObject
import com.lanbera.photorecord.widget.camera.ui.CameraView
import com.lorvinix.lib.base.activity.BaseActivity
import kotlin.concurrent.thread

/**
 * 类名称：BaseNewRecordActivity
 * 类的描述：游戏基类
 */
abstract class BaseNewRecordActivity<VB : ViewDataBinding, VM : BaseRecordViewModel> :
    BaseActivity<VB, VM>() {

    /**
     * Set to 1 in onPause and reset to 0 once a recording has started; no other value is assigned
     * here.
     */
    var stopReason = 0
    var recordCameraView: CameraView? = null
    var isRecording = false

    abstract fun setRecordType(): Int
    val RECORD_PHOTO = 1 //拍照
    val RECORD_VIDEO = 2 //单段录制
    val RECORD_MULTISEGMENT_VIDEO = 3 //多段录制
    var mMediaObject: MediaObject? = null
    private var oldTime: Long = 0
    /**
     * Passed with the camera view to the view model's selectRatio during initView; defaults to
     * "1".
     */
    var aspectRatioType: String = "1"
    var isSelectPhotoCamera: Boolean = true
    /**
     * initRecord must run before selectRatio, because selectRatio does nothing while
     * recordCameraView is still null.
     */
    override fun initView() {
        initRecord()
        selectRatio()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    open fun isEnableOpenCV(): Boolean = false

    private fun initRecord() {
        recordCameraView = findViewById<View>(R.id.record_camera_view) as CameraView?
        //初始化视频对象

        if (mMediaObject == null) {
            mMediaObject = MediaObject()
        }

        modifyCameraRation()
        initRecordClick()
    }

    /**
     * @Description  //修改相机处理视频拉伸比例
     */
    private fun modifyCameraRation() {
        // If display is null, rotation is null and not equal to ROTATION_270, so the screen falls
        // back to normal landscape.
        val defaultDisplay = display
        val rotation = defaultDisplay?.rotation
        recordCameraView?.setRationAngle(rotation == Surface.ROTATION_270)
        if (rotation == Surface.ROTATION_270) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    open fun isAllowRecord(): Boolean {
        return true
    }

    open fun finishCallBack() {}

    fun destroyState() {
        finish()
        finishCallBack()
    }

    private fun destroyCurrency() {
        thread {
            recordCameraView?.onDestroy()
        }
    }


    fun selectRatio() {
        recordCameraView?.let { mViewModel.selectRatio(it, aspectRatioType) }
    }

    override fun onResume() {
        super.onResume()
        // The flag is pushed on every resume before the camera resumes, so a subclass override of
        // isEnableOpenCV takes effect on each return to the screen.
        recordCameraView?.setOpenCvIsOpen(isEnableOpenCV())
        recordCameraView?.onResume()
    }

    override fun onPause() {
        // The pause reason is recorded before the preview stops.
        stopReason = 1
        recordCameraView?.stopPreview()
        super.onPause()
    }

    override fun initClick() {}

    private fun initRecordClick() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Release runs only when isAllowRecord is true, and on a new thread, so onDestroy does not
        // wait for the camera to shut down.
        if (isAllowRecord()) {
            destroyCurrency()
        }
    }


    fun baseStopRecording() {
        isRecording = false
        recordCameraView?.stopRecord()
    }


    fun baseStartRecord(filePath: String) {
        // An empty path returns early, leaving isRecording, stopReason and the camera untouched.
        if (TextUtils.equals(filePath, "")) {
            return
        }
        isRecording = true
        // The !! throws if called before initRecord has created the MediaObject.
        mMediaObject!!.buildMediaPart(filePath)
        recordCameraView?.setSavePath(filePath)
        recordCameraView?.startRecord()
        stopReason = 0
    }

}
