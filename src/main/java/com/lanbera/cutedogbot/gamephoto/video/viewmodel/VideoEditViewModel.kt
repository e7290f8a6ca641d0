/*
 * Backs the video-and-photo edit screen with background work that reports back through callbacks
 * or SingleLiveEvent fields. It samples thumbnail frames from a video, re-encodes a cached video
 * with FFmpeg, saves videos and bitmaps to the album, stamps text onto a bitmap, and resizes a
 * preview view to a chosen aspect ratio. It also listens for device messages and sends a
 * photo-mode command. It opens a system share chooser for a saved file. Most methods do blocking
 * work on Dispatchers.IO and then start a second coroutine on Dispatchers.Main, so the callbacks
 * and toasts run on the main thread.
 */
package com.lanbera.cutedogbot.gamephoto.video.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.gamephoto.ConstantsVideo
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.photorecord.widget.camera.beans.Camera2Frame
import com.lanbera.photorecord.widget.camera.utils.FileUtils
import com.lanbera.photorecord.widget.video.ui.VideoPreviewView
import com.lorvinix.lib.App
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoEditViewModel : BaseGameViewModel() {
    /**
     * Compression progress percentages, posted from the FFmpeg progress callback in compress, so
     * observers get them on the main thread.
     */
    var process = SingleLiveEvent<Int>()
    /**
     * Result of the device's photo-share reply decoded in disposableData: false when the device
     * reports failure, true otherwise.
     */
    var deviceResultCode = SingleLiveEvent<Boolean>()
    /**
     * Calls result on the main thread with the frames that could be read, which may be an empty
     * list. This method releases mediaMetadata, so the caller must not use that retriever again
     * afterwards.
     */
    fun getAllFrame(mVideoDuration: Float, mediaMetadata: MediaMetadataRetriever, result: (List<Bitmap>) -> Unit) {
        val mVideoAllFrameData: MutableList<Bitmap> = mutableListOf()
        viewModelScope.launch(Dispatchers.IO) {
            // The duration is treated as milliseconds and yields one frame per 2000 ms; a 9000 ms
            // video gives 4.5 here.
            val frameSize: Float = mVideoDuration / 2000
            val interval: Float = if (frameSize > 0) {
                // Whenever frameSize is positive this works out to 2000 × 1000 = 2,000,000 µs,
                // because getFrameAtTime takes microseconds; that is a 2 s step.
                mVideoDuration / frameSize * 1000
            } else {
                1 * 1000f
            }
            var i = 0
            // For 9000 ms, i runs 0 to 4, giving frames at 0, 2, 4, 6 and 8 s. A zero or negative
            // duration skips the loop and returns an empty list.
            while (i.toFloat() < frameSize) {
                mediaMetadata.getFrameAtTime(
                    (i.toFloat() * interval).toLong(),
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )?.let {
                    mVideoAllFrameData.add(it)
                }
                i++
            }
            // Release happens only after every frame has been read, because the retriever cannot
            // be used after this call.
            mediaMetadata.release()
            // Switches to the main thread so the callback can touch views.
            viewModelScope.launch(Dispatchers.Main) {
                result.invoke(mVideoAllFrameData)
            }
        }
    }

    /**
     * FFmpeg runs asynchronously here. result fires from onError, or from onFinish after the
     * output file has been checked; with no command line it reports true at once.
     */
    fun compress(cacheVideoPath: String, saveVideoPath: File, result: (Boolean) -> Unit) {
        val cacheVideoFile = File(cacheVideoPath)
        XLog.e("cacheVideoFile : %s", saveVideoPath.absolutePath)
        val commandLine = Utils.transformVideo(cacheVideoFile.absolutePath, saveVideoPath.path)
        if (null != commandLine) {
            RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commandLine)
                .subscribe(object : RxFFmpegSubscriber() {
                    // Last percentage posted to process; it is used to throttle updates.
                    private var current_percent = 0
                    override fun onError(message: String) {
                        result.invoke(false)
                        XLog.e("onFailure : $message")
                    }

                    override fun onFinish() {
                        try {
                            // Existence is checked on saveVideoPath, and the size logged is that
                            // file's length.
                            if (saveVideoPath.exists().not()) {
                                result.invoke(false)
                                XLog.e("压缩文件不存在！！！！")
                            } else {
                                val newSizeValue: Long = saveVideoPath.length()
                                val path = saveVideoPath.absolutePath
                                result.invoke(true)
                                XLog.e("onSuccess newSizeValue = $newSizeValue path = $path")
                            }
                        } catch (e: Exception) {
                            result.invoke(false)
                            e.printStackTrace()
                        }
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        XLog.e("onProgress==%d   Thread.Name==%s", progress, "ThreadName==" + Thread.currentThread().name)

                        // Posts only when progress has risen by at least 5 points and is at most
                        // 100. Starting from 0, a value of 3 is skipped, 5 is posted, 9 is skipped
                        // and 10 is posted.
                        if (current_percent + 1 <= progress &&
                            progress < 101 &&
                            progress - current_percent >= 5
                        ) {
                            this.current_percent = progress
                            process.postValue(current_percent)
                        }
                    }

                    override fun onCancel() {
                        XLog.e("onCancelled")
                    }
                });
        } else {
            XLog.e("commandLine == null")
            result.invoke(true)
        }
    }

    /**
     * The album copy runs on IO. The callback and the success or failure toast then run on the
     * main thread.
     */
    fun saveVideo(filePath: String, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val info = FileTricks.saveVideoToAlbumIfNeed(filePath, true);
            viewModelScope.launch(Dispatchers.Main) {
                result.invoke(info)
                if (info) {
                    ToastUtils.showSuccess(R.string.cr_save_success)
                } else {
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
                }
            }
        }

    }

    /**
     * Resizes the preview view from the screen size: "0" fills the screen, "1" is 16:9, "2" is 4:3
     * and "3" is square. Any other value leaves the layout params as they are but still reassigns
     * them.
     */
    fun selectRetio(recordCameraView: VideoPreviewView, type: String) {
        val layoutParams = recordCameraView.layoutParams
        when (type) {
            "0" -> {
                layoutParams.width = ViewLayoutUtils.getWidth()
                layoutParams.height = ViewLayoutUtils.getHeight()
            }
            "1" -> {
                // Width is height × 16/9 and is capped at the screen width. A height of 1080 gives
                // 1920, which is cut to 1800 on an 1800-wide screen.
                var fullWidth = ViewLayoutUtils.getHeight() / 9f * 16
                if (fullWidth > ViewLayoutUtils.getWidth()) {
                    layoutParams.width = ViewLayoutUtils.getWidth()
                } else {
                    layoutParams.width = fullWidth.toInt()
                }
                layoutParams.height = ViewLayoutUtils.getHeight()
            }
            "2" -> {
                var fullWidth = (ViewLayoutUtils.getHeight() / 3f * 4).toInt()
                if (fullWidth > ViewLayoutUtils.getWidth()) {
                    layoutParams.width = ViewLayoutUtils.getWidth()
                } else {
                    layoutParams.width = fullWidth
                }
                layoutParams.height = ViewLayoutUtils.getHeight()
            }
            "3" -> {
                // The square uses the height for both sides and, unlike cases "1" and "2", is not
                // capped at the screen width.
                layoutParams.width = ViewLayoutUtils.getHeight()
                layoutParams.height = ViewLayoutUtils.getHeight()
            }
            else -> {
            }
        }
        recordCameraView.layoutParams = layoutParams
    }

    /**
     * Writes the bitmap on IO, then checks on the main thread that the returned path exists before
     * reporting success. Any exception reports false with an error toast.
     */
    fun saveImage(bitmaps: Bitmap, result: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var picPath = FileTricks.saveBitmap(bitmaps)
                viewModelScope.launch(Dispatchers.Main) {
                    if (File(picPath).exists()) {
                        ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cr_save_success))
                        result.invoke(true)
                    } else {
                        ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
                        result.invoke(false)
                    }
                }
            } catch (e: Exception) {
                viewModelScope.launch(Dispatchers.Main) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.cr_save_error))
                    result.invoke(false)
                }
            }
        }
    }

    fun clipImage(camera2Frame: Camera2Frame, result: (Bitmap) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var output = FileUtils.createCameraFile(
                App.getInstance(), 1,
                System.currentTimeMillis().toString() + ".jpeg", ".jpeg",
                FileUtils.getSandboxCameraOutputPath(
                    App.getInstance(), "photo"
                )
            )
        }

    }

    /**
     * 在图片上绘制文字，返回新的图片
     */
    fun drawBitmapTextBook(content: String, bitmaps: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isFilterBitmap = true
        paint.flags = Paint.ANTI_ALIAS_FLAG
        val rectf = RectF(
            0f,
            0f,
            bitmaps.width.toFloat(),
            bitmaps.height.toFloat()
        )
        // The text size and colour come from app resources, and the measured width below sets both
        // the wrap width and the horizontal position.
        val textPaint = TextPaint()
        textPaint.textSize = ViewLayoutUtils.getDimensionDp(R.dimen.sp_24).toFloat()
        textPaint.color = ViewColorUtils.getColor(R.color.color_4D2B0A)
        textPaint.isAntiAlias = true //是否抗锯齿
        val txtWidth = textPaint.measureText(content) //文字宽度用来计算文本位置
        val fontMetrics = textPaint.fontMetrics
        //图片上绘制文字
        val bitmap = Bitmap.createBitmap(
            bitmaps.width,
            bitmaps.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        //先绘制上边的图
        canvas.drawBitmap(bitmaps, null, rectf, paint)
        //绘制水印
        val staticLayout = StaticLayout(
            content,
            textPaint,
            (txtWidth / 2).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            true
        )
        // Saves the canvas so that the translate only affects the text layout and is undone by
        // restore.
        canvas.save()
        // Starts the text a quarter of the way across (centerX / 2) and one line height above the
        // vertical centre. Because the wrap width is half the text width, the content usually
        // spans about two lines.
        canvas.translate(
            rectf.centerX() / 2,
            rectf.centerY() - (fontMetrics.descent - fontMetrics.ascent)
        ) //从中间的位置画
        staticLayout.draw(canvas)
        canvas.restore()
        BitmapUtils.compressImage(bitmap, 70)
        // The source bitmap is recycled, so callers must use only the returned bitmap from here
        // on.
        bitmaps.recycle()
        return bitmap
    }


    /**
     * Subscribes to the device data stream and reacts only to command 100800, whose body is
     * decoded into ints. The subscription goes to addDisposable, and errors are only logged.
     */
    fun disposableData() {
        val disposable = MonitorDeviceUtils.monitorDeviceData().subscribe({ t ->
            if (t.command == 100800) {
                var data = ByteUtils.bytes2Ints(t.body)
                if (data.size == 1) {
                    XLog.d("拍照分享一个数据: " + data[0])
                } else {
                    XLog.d("拍照分享两个数据: " + data[0] + "数据2 == " + data[1])
                }
                //data[0] 为 1 时，data[1] 为 1 或 2 表示失败，其余表示成功
                if (data .size > 1 && data[0] == 1) {
                    if (data[1] == 1 || data[1] == 2) {
                        deviceResultCode.postValue(false)
                    } else {
                        deviceResultCode.postValue(true)
                    }
                }
            }
        }
        ) { throwable ->
            XLog.e("VideoEditViewModel   throwable==" + throwable.message)
            throwable.printStackTrace()
        }
        addDisposable(disposable)
    }

    /**
     * 进入拍照模式
     */
    fun enterPhotoMode() {
        // Sends photo-record command value 1 to the device.
        CommDataFactory.sendPhotoRecordCommand(1)
    }

    /**
     * type 1 shares as an image; any other value, including the default 2, shares as a video.
     */
    fun systemShare(photoPath: String, activity: BaseActivity<*, *>, type: Int = 2) {
        var activityRef = WeakReference(activity)
        // Does nothing for an empty path or a missing activity. Any exception from building the
        // URI or starting the chooser is only printed.
        if (!TextUtils.isEmpty(photoPath) && activityRef.get() != null) {
            try {
                // The file must lie under a path configured for ConstantsVideo.FILE_PROVIDER;
                // otherwise getUriForFile throws, and the catch below handles it.
                val fileUri: Uri = FileProvider.getUriForFile(
                    activityRef.get()!!,
                    ConstantsVideo.FILE_PROVIDER, File(photoPath)
                )
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                if (type == 1) {
                    sendIntent.type = "image/*"
                } else {
                    sendIntent.type = "video/*"
                }
                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activityRef.get()!!.startActivity(
                    Intent.createChooser(
                        sendIntent, LanguageUtils.getLanguageString(
                            R.string.cm_share_title
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
