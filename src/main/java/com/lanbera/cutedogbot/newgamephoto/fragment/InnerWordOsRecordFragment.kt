/*
 * A recording screen hosted in PhotoRecordActivity. initView casts the host, hides the host's back
 * control, margins this screen's back button and sets up the overlay; initData prepares an mp4 in
 * the sandbox "video" folder, named from the activity's fileName. initClick wires the debug
 * buttons, the back navigation and the shutter button. Pressing the shutter passes the file path
 * to onStartRecording and hides the overlay and back button, and both stop callbacks call
 * onStopRecording and show them again. Nearly all work is delegated to the activity through a
 * nullable field, so each call is skipped while that field is null.
 */
package com.lanbera.cutedogbot.newgamephoto.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.FragmentInnerWoldBinding
import com.lanbera.cutedogbot.gamephoto.os.viewmodel.VideoOsRecordViewModel
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.newgamephoto.PhotoRecordActivity
import com.lanbera.cutedogbot.newgamephoto.base.BaseRecordFragment
import com.lanbera.cutedogbot.widget.photo.CameraShutterButton
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lanbera.photorecord.widget.video.ui.DrawText
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File

class InnerWordOsRecordFragment :
    BaseRecordFragment<FragmentInnerWoldBinding, VideoOsRecordViewModel>() {
    /**
     * Assigned in initView, and initData and every listener rely on it.
     */
    private var activity: PhotoRecordActivity? = null

    /**
     * Created in initData, or at the shutter press if it is still null, and then reused for each
     * recording on this screen.
     */
    private var filePath: File? = null
    override fun getLayoutId(): Int = R.layout.fragment_inner_wold

    override fun initView() {
        var visibility = View.GONE
        // The two debug buttons are changed only when photoDebug is set, which makes them visible.
        if (MmkvManager.photoDebug) {
            visibility = View.VISIBLE
            mDataBinding.tvsStop.visibility = visibility
            mDataBinding.tvsBitmap.visibility = visibility
            activity?.recordCameraView?.clearWaterList()
        }
        // The as cast throws ClassCastException if the host is not PhotoRecordActivity.
        activity = fragmentContext as PhotoRecordActivity
        activity?.showHideBack(View.GONE)
        activity?.jumpType = 113
        ViewLayoutUtils.setLeftMargen(
            mDataBinding.titleBack,
            ViewLayoutUtils.getMargin(activity as Activity)
        )
        activity?.initOs()
    }

    override fun initData() {
        // Without a host, no file is made here and creation is left to startRecordMethod.
        activity ?: return
        filePath = createFile()
    }

    private fun createFile(): File {
        return FileUtils.createCameraFile(
            activity as Context?,
            2,
            "${activity?.fileName}.mp4",
            ".mp4",
            FileUtils.getSandboxCameraOutputPath(activity as Context?, "video")
        )
    }

    override fun initClick() {
        mDataBinding.tvsBitmap.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Puts DrawText.getIndexData() into the overlay text before asking the activity to
                // show its contents.
                mDataBinding.tvInnerOs.text = DrawText.getIndexData()
                activity?.showOsContents()
            }
        })
        mDataBinding.tvsStop.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                activity?.recordCameraView?.setStopFirstOs()
            }
        })
        mDataBinding.titleBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Back finishes every open activity except MainActivity, not just this screen.
                ActivityUtils.getActivityList().forEach {
                    if (it !is MainActivity) {
                        ActivityUtils.finishActivity(it)
                    }
                }
            }
        })
        recordBtnListener()
    }

    private fun recordBtnListener() {
        activity?.recordShutterButton?.visibility = View.VISIBLE
        activity?.recordShutterButton?.setRecorderType(2)
        // Recorder type 2 is capped at 120000 ms, which is two minutes.
        activity?.recordShutterButton?.setMaxTime(120000)
        // The same listener instance is stored on the activity and installed on the button.
        activity?.shutterListener = shutdownListener
        activity?.recordShutterButton?.setOnShutterListener(activity?.shutterListener)
    }

    /**
     * Built lazily, once, on its first use in recordBtnListener.
     */
    private val shutdownListener: CameraShutterButton.OnShutterListener by lazy {
        object : CameraShutterButton.OnShutterListener {


            override fun onActionDown(recordType: Int) {
                startRecordMethod()
            }

            override fun onStopRecord() {
                // A manual stop first resets the button's recording state, then follows the same
                // finish path as onAutoRecordSuccess.
                activity?.recordShutterButton?.stopRecord()
                onAutoRecordSuccess()
            }

            override fun onAutoRecordSuccess() {

                activity?.onStopRecording()
                activity?.osFragmentStatus(View.VISIBLE)
                mDataBinding.titleBack.visibility = View.VISIBLE
                //停止录像
            }

            override fun recordTimeChange(secondMillTime: Int) {
                // Each time change from the button is passed straight to the activity's progress
                // display.
                activity?.showProgressTime(secondMillTime)
            }
        }
    }

    private fun startRecordMethod() {
        if (filePath == null) {
            filePath = createFile()
        }
        activity?.onStartRecording(filePath?.absolutePath ?: "")
        activity?.showTimeContent()
        // The overlay and back button stay hidden during recording and come back in
        // onAutoRecordSuccess.
        activity?.osFragmentStatus(View.GONE)
        mDataBinding.titleBack.visibility = View.GONE
    }

    override fun createObserver() {

    }

    override fun switchLanguage() {

    }

    override fun showOsContent() {
        super.showOsContent()
        activity?.showOsContents()
    }

    override fun saveJump(videoPath: String) {
        super.saveJump(videoPath)
        // The saved video path is handed to the activity's baseStartActivity.
        activity?.baseStartActivity(videoPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the water list of the activity's camera view when this fragment is destroyed.
        activity?.recordCameraView?.clearWaterList()
    }
}
