/*
 * Wraps screen recording for one fragment. It registers a launcher for the screen-capture
 * permission; a result that carries data makes MediaProjectionHelper create the virtual display,
 * and that display's success starts the recorder. The recorder writes into a file that is either
 * created on demand or supplied through setFileName. doServiceStart is the entry point: it skips
 * the permission step when the helper already holds a projection, and isClickStartService blocks
 * overlapping starts. Recorder events go to the one listener set through setScreenListener, and
 * initView must run before doServiceStart so the launcher exists.
 */
package com.lanbera.cutedogbot.newgamephoto.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.screen_record.interfaces.MediaRecorderCallback
import com.lanbera.cutedogbot.screen_record.interfaces.ScreenStartCallback
import com.lanbera.cutedogbot.screen_record.utils.MediaProjectionHelper
import com.lanbera.cutedogbot.screen_record.utils.NotificationHelper
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lorvinix.lib.base.fragment.BaseFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenRecordManager(val fragment: BaseFragment<*, *>) : DefaultLifecycleObserver {
    /**
     * The output file for the next recording, kept across recordings because nothing in this class
     * clears it.
     */
    private var temporaryFilePath: File? = null
    private var screenRecordListener: ScreenRecordListener? = null
    /**
     * Stays null until initView registers it, and doServiceStart passes it to startService as it
     * is.
     */
    private var launcherMediaResult: ActivityResultLauncher<Intent>? = null
    fun initView() {
        fragment.lifecycle.addObserver(this)
        launcherMediaResult = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            XLog.i("录制回调${it.data}")
            // Only the presence of result data is checked, not the result code, and a non-null
            // intent is forwarded together with Activity.RESULT_OK.
            if (it.data != null) {
                MediaProjectionHelper.getInstance().createVirtualDisplay(
                    10086,
                    Activity.RESULT_OK, it.data, true, true,
                    object : ScreenStartCallback() {
                        override fun onSuccess() {
                            super.onSuccess()
                            // Recording starts only after the virtual display reports success.
                            doMediaRecorderStart()
                        }
                    }
                )
            } else {
                // A result without data ends this start attempt, so the lock is released to allow
                // another tap.
                isClickStartService = false
            }
        }
    }

    /**
     * 创建录屏文件
     */
    private fun createFile() {
        val file =
            FileUtils.createCameraFile(
                (fragment.baseActivity as Context),
                2,
                "0.mp4",
                ".mp4",
                FileUtils.getSandboxCameraOutputPath(fragment.baseActivity as Context, "screen_video")
            )
        // FileUtils can return null; the field then stays null and doMediaRecorderStart gives up.
        file ?: return
        temporaryFilePath = file
    }

    /**
     * Replaces the output file, and later starts reuse it.
     */
    fun setFileName(file: File) {
        temporaryFilePath = file
    }

    fun setNotificationEngine() {
        // The helper calls this engine to get its notification, built as non-ongoing with an empty
        // ticker and empty content text.
        MediaProjectionHelper.getInstance().setNotificationEngine {
            NotificationHelper.getInstance().createOther()
                .setOngoing(false)
                .setTicker("")
                .setContentText("")
                .setDefaults(-1)
                .build()
        }
    }


    /**
     * Blocks repeated start taps. It is set on start and cleared on empty permission result, a
     * recording file that can't be created, recorder success or recorder failure.
     */
    var isClickStartService: Boolean = false

    fun doServiceStart() {
        XLog.e("多次点击启动媒体投影服务")
        if (isClickStartService) {
            return
        }
        isClickStartService = true
        // Both the manager and a live projection must exist to skip the permission dialog;
        // otherwise control comes back through the launcher callback in initView.
        if (MediaProjectionHelper.getInstance().getMediaProjectionManager() != null && MediaProjectionHelper.getInstance().getMediaProjection() != null) {
            //直接执行
            doMediaRecorderStart()
        } else {
            //去启动录制
            MediaProjectionHelper.getInstance()
                .startService(fragment.baseActivity as Activity, launcherMediaResult)
        }
    }

    fun doMediaRecorderStart() {
        if (temporaryFilePath == null) {
            createFile()
        }
        // The field is checked again because createFile leaves it null when no file can be made.
        if (temporaryFilePath == null) {
            isClickStartService = false
            return
        }
        // The recorder is started on the IO dispatcher in the fragment's lifecycle scope, and the
        // listener is called from the helper's callbacks with no switch back to the main thread
        // here.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val instance = MediaProjectionHelper.getInstance()

            instance.startMediaRecorder(object : MediaRecorderCallback() {

                // Success and failure both release the lock, but startRecord does not, so the lock
                // stays set for the whole recording.
                override fun onSuccess(file: File) {
                    super.onSuccess(file)
                    XLog.i("MediaRecorder onSuccess")
                    isClickStartService = false
                    screenRecordListener?.onScreenRecordSuccess(file)
                }

                override fun onFail() {
                    super.onFail()
                    XLog.i("MediaRecorder onFail")
                    isClickStartService = false
                    screenRecordListener?.onScreenRecordFail()
                }

                override fun startRecord() {
                    super.startRecord()
                    XLog.i("MediaRecorder  startRecord")
                    screenRecordListener?.onScreenRecordStart()
                }
            }, temporaryFilePath?.absolutePath)
        }
    }


    fun doMediaRecorderStop() {
        // Stopping also runs on IO, and the outcome arrives through the callback given at start.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val instance = MediaProjectionHelper.getInstance()
            instance.stopMediaRecorder()
        }
    }

    /**
     * Only one listener is held, and setting another replaces it.
     */
    fun setScreenListener(screenRecordListener: ScreenRecordListener) {
        this.screenRecordListener = screenRecordListener
    }

    fun stopService() {
        // Of this class's methods, only this one stops the helper's service; doMediaRecorderStop
        // only stops the recorder.
        MediaProjectionHelper.getInstance().stopService(fragment.baseActivity as Context)
    }

    interface ScreenRecordListener {
        fun onScreenRecordStart()
        fun onScreenRecordSuccess(file: File)
        fun onScreenRecordFail()
    }

}
