/*
 * Gathers the user's feedback text and selected media, converts selected videos with FFmpeg into a
 * cache directory, uploads each file to COS, then builds the feedback request parameter and posts
 * it to the report endpoint. The flow is videoListCompression on an IO coroutine, then
 * compressionCmd, which builds a list of converted or original media, then uploadFeedBack, which
 * filters to existing files and sums their sizes. After that, ossUploadFeedBack uploads
 * sequentially while reporting cumulative progress, and finally the listener receives the
 * serialized request. postFeedBacApi is a separate step that sends that parameter and reports the
 * outcome through uploadResult or requestFailed.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.FeedBackUploadRequest
import com.lanbera.cutedogbot.utils.ParcelHelper
import com.lanbera.cutedogbot.utils.Utils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.inter.UploadProgressListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.tencent.cos.xml.listener.CosXmlProgressListener
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * View model for the feedback form; upload steps report through an UploadProgressListener, while
 * the final post reports through LiveData events.
 */
class WriteOpinionVieNewModel : BaseViewModel() {

    val TAG = "WriteOpinionVieNewModel"

    /**
     * Fires true once per successful feedback post; created lazily on first access.
     */
    val uploadResult: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * Runs on the main dispatcher so that showLoading, dismissLoading and the LiveData assignments
     * happen on the UI thread; the network wait itself suspends rather than blocks.
     */
    fun postFeedBacApi(param: String) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading("")
            // The caller's parameter string is passed through ApiHelper.insetLanguage before it is
            // sent as the form field "param".
            val app_param = ApiHelper.insetLanguage(param)
            val requestUrl: String = ApiUrl.getNewBaseUrl() + "api/v1/report/feedBackApiV3"
            // The session token is sent as the Cookie header, and the body is parsed by a
            // ResponseParser whose result type is Any, so only success or failure matters here.
            val await = RxHttp.postForm(requestUrl).addHeader("Cookie",HttpManager.token)
                .add("param", app_param)
                .toParser(object : ResponseParser<Any>() {})
            // Wrapping the single await in a flow lets catch handle any request or parse error,
            // while collect runs only on success.
            flow {
                emit(await.await())
            }.catch {
                // The error path logs message, code and URL, hides the loading view and publishes
                // the message on requestFailed; uploadResult is not touched.
                val msg = getErrorMsg(it); XLog.e(
                "msg==$msg    code==${getErrorCode(it)}    requestUrl==$requestUrl"
            )
                dismissLoading()
                requestFailed.value = msg
            }.collect {
                uploadResult.value = true
                dismissLoading()
            }
        }
    }

    /**
     * Entry point from the UI; all compression and upload work happens on Dispatchers.IO and ends
     * in a listener callback.
     */
    fun videoListCompression(content: String, selectList: List<LocalMedia>, listener: UploadProgressListener) {
        viewModelScope.launch(Dispatchers.IO) {
            XLog.i("$TAG videoListCompression into ")
            compressionCmd(content, selectList, listener)
        }
    }

    /**
     * 执行命令
     */
    private fun compressionCmd(content: String, selectMediaList: List<LocalMedia>, listener: UploadProgressListener) {
        // Receives one entry per input item in the same order, either a rebuilt media for a
        // converted video or the original media when the item is not a video or conversion fails;
        // the FFmpeg listener callbacks append to it.
        var list = ArrayList<LocalMedia>()
        for (i in selectMediaList.indices) {
            val media = selectMediaList[i]
            // Only video items go through FFmpeg; images and other types are passed through
            // unchanged below.
            if (PictureMimeType.getMimeType(media.mimeType) == SelectMimeType.TYPE_VIDEO) {
                // This method runs on an IO thread, so the loading dialog with the localized
                // compression text must be posted to the UI thread.
                PictureThreadUtils.runOnUiThread {
                    val content = LanguageUtils.getLanguageString(R.string.cm_av_video_ziping)
                    showLoading(content)
                }
                val videoPath = media.availablePath
                val videoFile = File(videoPath)
                XLog.i("videoPath==$videoPath   videoFile==${videoFile.length()}    file.getPath()==${videoFile.path}")
                XLog.i("videoPath : %s", videoPath)
                val cacheVideoPath = Constant.BLOG_CACHE_MEDIA_PATH
                val mediaPath = File(cacheVideoPath)
                if (!mediaPath.exists()) {
                    XLog.d("创建目录：${Constant.BLOG_CACHE_MEDIA_PATH}")
                    mediaPath.mkdirs()
                }
                // The output path is the cache directory string joined directly to the source file
                // name, with no separator added, so a video at /x/clip.mp4 with cache "/c/"
                // becomes "/c/clip.mp4".
                val videoSaveRealPath = cacheVideoPath + videoFile.name
                val cacheVideoFile = File(videoSaveRealPath)
                XLog.d("cacheVideoFile : %s", cacheVideoFile.absolutePath)
                // Utils.transformVideo supplies the FFmpeg argument array for the source and
                // destination; a null result means no conversion is attempted.
                val commandLine: Array<String?>? =
                    Utils.transformVideo(videoFile.absolutePath, cacheVideoFile.path)

                if (null != commandLine) {
                    XLog.i("onStart videoFile.length()==%d", videoFile.length())
                    RxFFmpegInvoke.getInstance().runCommand(
                            commandLine,
                            object : RxFFmpegInvoke.IFFmpegListener {
                                // Success is judged by whether the output file exists, not by the
                                // callback alone; a missing file falls back to the original media.
                                override fun onFinish() {
                                    try {
                                        if (!cacheVideoFile.exists()) {
                                            XLog.e("压缩文件不存在可能压缩失败！！！！")
                                            list.add(media)
                                        } else {
                                            val newSizeValue = cacheVideoFile.length()
                                            val newSizePathValue = cacheVideoFile.absolutePath
                                            // The object returned by ParcelHelper.copy(media) gets
                                            // the new size and has every path field pointed at the
                                            // converted file, so later reads of availablePath
                                            // resolve to the cache copy.
                                            val result: LocalMedia =
                                                ParcelHelper.copy(media) as LocalMedia
                                            result.size = newSizeValue
                                            result.cutPath = videoSaveRealPath
                                            result.compressPath = videoSaveRealPath
                                            result.path = videoSaveRealPath
                                            result.realPath = videoSaveRealPath
                                            result.sandboxPath = videoSaveRealPath
                                            list.add(result)
                                            XLog.d("onSuccess newSizeValue = $newSizeValue path = $newSizePathValue")
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        list.add(media)
                                    }
                                }

                                override fun onProgress(progress: Int, progressTime: Long) {
                                    XLog.i("onProgress==%d   Thread.Name==%s", progress, "ThreadName==${Thread.currentThread().name}")
                                }

                                override fun onCancel() {
                                    XLog.i("onCancelled")
                                }

                                // On FFmpeg error the original, unconverted video is kept so the
                                // feedback can still be uploaded.
                                override fun onError(message: String) {
                                    XLog.i("onFailure : $message")
                                    list.add(media)
                                }
                            })
                } else {
                    // 没有获取到压缩命令
                    XLog.i("commandLine == null")
                    // No command means no conversion; the original video is queued as is.
                    list.add(media)
                }
            } else {
                list.add(media)
            }
        }
        // Replaces the compression dialog with a plain loading indicator for the upload stage.
        PictureThreadUtils.runOnUiThread {
            dismissLoading()
            showLoading("")
        }
        // Upload starts with whatever the list holds after the loop and runs on this same IO
        // thread.
        uploadFeedBack(content, list, listener)
    }

    /**
     * Keeps only media whose file exists on disk and sums their byte lengths into totalFileSize,
     * which becomes the denominator for upload progress; missing files are skipped silently.
     */
    fun uploadFeedBack(content: String, mediaList: List<LocalMedia>?, listener: UploadProgressListener) {

        var totalFileSize = 0L
        var videoTime = "0.0"

        var selectList = ArrayList<LocalMedia>()
        // A null or empty list skips filtering, so ossUploadFeedBack gets an empty list, uploads
        // nothing, and the listener receives a request holding only the content.
        if (mediaList != null && mediaList.isNotEmpty()) {
            val size = mediaList.size
            for (i in 0 until size) {
                val media = mediaList[i]
                if (null != media && PictureMimeType.getMimeType(media.mimeType) == SelectMimeType.TYPE_VIDEO) {
                    val videoPath = media.availablePath
                    videoPath?.let {
                        val videoFile = File(videoPath)
                        if (videoFile.exists()) {
                            selectList.add(media)
                            totalFileSize += videoFile.length()
                            // Each video overwrites this value, so the duration of the last
                            // existing video is kept; for example, a duration of 12500 ms gives
                            // "12.5".
                            videoTime = "${media.duration / 1000.0f}"
                        }
                    }
                } else {
                    // Null entries are logged and dropped, so they never reach the upload loop.
                    if (media == null) {
                        XLog.d("uploadFeedBack", "media $i = null")
                    } else {
                        val picPath = media.availablePath
                        val picFile = File(picPath)
                        if (picFile.exists()) {
                            XLog.d("uploadFeedBack", "picFile : ${picFile.length()}size = ${media.size} path : $picPath")
                            selectList.add(media)
                            totalFileSize += picFile.length()
                        }
                    }
                }
            }
        }

        // The request starts with only the text content; video_pic_info is filled in after every
        // upload succeeds.
        var request = FeedBackUploadRequest()
        request.content = content
        XLog.d("totalFileSize = %d  videoTime = %s  request = %s \n ", totalFileSize, videoTime, Gson().toJson(request))

        var upLoadFileInfo = ArrayList<FeedBackUploadRequest.VideoPicInfo>()
        // Runs the uploads synchronously and returns the first exception encountered, or null when
        // every file and cover was uploaded.
        val errorException = ossUploadFeedBack(upLoadFileInfo, selectList, totalFileSize, listener)
        errorException?.let {
            // An exception whose message contains "again login" logs only, with no failure
            // callback; any other exception reports the localized upload-failure text with code 0.
            if (it.message?.contains("again login") != true) {
                listener.onUpLoadFileFail(LanguageUtils.getLanguageString(R.string.cm_upload_fail), 0)
            }
            XLog.d("Exception==${it.message}")
        } ?: run {
            // upLoadFileInfo is serialized into a string field of the request, and the whole
            // request is then serialized into the parameter handed to onUpLoadFileSuccess.
            request.video_pic_info = JsonTricks.getSimpleString(upLoadFileInfo)
            val param: String = JsonTricks.getRequestString(request)
            XLog.i("param : $param")
            listener.onUpLoadFileSuccess(param)
        }
        XLog.d("uploadFeedBack")
    }

    /**
     * 反馈问题上传文件到OSS
     */
    private fun ossUploadFeedBack(
        upLoadFileInfo: ArrayList<FeedBackUploadRequest.VideoPicInfo>,
        localMedia: List<LocalMedia>?,
        totalFileSize: Long,
        listener: UploadProgressListener?
    ): Exception? {
        // Bytes counted as finished by earlier uploads; each upload's progress is offset by the
        // value this had when that upload started.
        var uploadedSize: Long = 0  //已上传文件大小
        if (null == localMedia) {
            return Exception("localMedia == null")
        }
        val uid = MmkvManager.getUserId()
        var errorExceptionTemp: Exception? = null
        localMedia.let {
            val size: Int = it.size
            if (size > 0) {
                for (i in 0 until size) {
                    val media = it[i]
                    // Every non-video item is treated as an image: its bounds are read and it goes
                    // under the feedback_img key prefix.
                    if (null == media || PictureMimeType.getMimeType(media.mimeType) != SelectMimeType.TYPE_VIDEO) {

                        val fullPath: String = media.availablePath
                        //构造对应的模型数据
                        val videoPicInfo = FeedBackUploadRequest.VideoPicInfo()
                        upLoadFileInfo.add(videoPicInfo)

                        // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight
                        // without allocating pixels, which is enough to record the image size.
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(fullPath, options)
                        videoPicInfo.image_y = options.outHeight //图片的长宽
                        videoPicInfo.image_x = options.outWidth

                        val file = File(fullPath)
                        if (file.exists()) {
                            val startSize = uploadedSize
                            // The extension is taken from the last dot to the end of the path, so
                            // "/a/photo.jpeg" keeps ".jpeg" on the random object name.
                            val extends: String = fullPath.substring(fullPath.lastIndexOf("."), fullPath.length)
                            var imgDate = FileManager.createRandomName() + extends
                            val objectKey: String = "upload/userinfo/" + MmkvManager.getUserId() + "/feedback_img/" + imgDate
                            // The progress callback maps one file's bytes onto the whole batch;
                            // with images of 200 and 300 bytes, 150 bytes into the second one
                            // reports 350 of 500.
                            val expTemp: Exception? = ApiHelper.cosUploadSync(objectKey, fullPath, 0, CosXmlProgressListener { complete, _ -> listener?.onProgress((startSize + complete), totalFileSize) })
                            // pic_path is set before the error check, but on failure the method
                            // returns at once and the caller discards upLoadFileInfo.
                            videoPicInfo.pic_path = objectKey
                            if (expTemp != null) {
                                errorExceptionTemp = expTemp
                                return errorExceptionTemp
                            }
                            // The finished count advances by the file's length on disk, matching
                            // how totalFileSize was summed.
                            uploadedSize += file.length()
                            XLog.d("uploadFeedBack", "uploadedSize : $uploadedSize")
                        }
                    } else {
                        //上传视频
                        val videoPicInfo = FeedBackUploadRequest.VideoPicInfo()
                        upLoadFileInfo.add(videoPicInfo)
                        val attachmentPath = media.availablePath
                        XLog.d("ossUploadFeedBack", "videoPath : $attachmentPath")

                        if (!TextUtils.isEmpty(attachmentPath)) {
                            // The extension is compared exactly against Constant.VIDEO_SUFFIX; for
                            // "/c/clip.MOV", if ".MOV" is not one of those entries, the object
                            // name ends in ".mp4".
                            var videoExtendName = attachmentPath.substring(attachmentPath.lastIndexOf("."))

                            var suffixExist = false
                            for (pos in 0 until Constant.VIDEO_SUFFIX.size) {
                                val suffix = Constant.VIDEO_SUFFIX[pos]
                                if (suffix == videoExtendName) {
                                    suffixExist = true
                                    break
                                }
                            }
                            if (!suffixExist) {
                                videoExtendName = ".mp4"
                            }
                            // The object key is "upload/userinfo/" plus the uid plus
                            // "/feedback_video/" plus a random name and the chosen extension.
                            var videoName = FileManager.createRandomName() + videoExtendName //按uid分级目录
                            val objectKey: String = "upload/userinfo/" + uid + "/feedback_video/" + videoName
                            val startSize = uploadedSize
                            val expTemp: Exception? = ApiHelper.cosUploadSync(objectKey, attachmentPath, 0, CosXmlProgressListener { complete, _ -> listener?.onProgress((startSize + complete), totalFileSize) })
                            // Unlike images, a video advances the counter by media.size, which is
                            // the converted size when compressionCmd rebuilt the item; this
                            // happens before the error check.
                            uploadedSize += media.size
                            XLog.d("uploadFeedBack", "uploadedSize : $uploadedSize")
                            if (expTemp != null) {
                                errorExceptionTemp = expTemp
                                return errorExceptionTemp
                            }
                            // video_path is recorded only after a successful video upload.
                            videoPicInfo.video_path = objectKey

                            try {
                                // Glide's frame option takes microseconds, so 1000 * 1000 picks
                                // the frame at one second; get() blocks until decoding finishes,
                                // so this must not run on the main thread.
                                val widthAndHeight =
                                    Glide.with(App.instance).asBitmap() //
                                        .load(attachmentPath)
                                        .apply(RequestOptions().frame(1000 * 1000L))
                                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                                if (null != widthAndHeight) {
                                    videoPicInfo.image_x = widthAndHeight.width //图片的长宽
                                    videoPicInfo.image_y = widthAndHeight.height
                                }

                                //获取封面 cos保存封面图
                                val videoCoveFullPath = Constant.BLOG_CACHE_MEDIA_PATH + FileManager.createRandomName() + ".jpg"
                                XLog.d("uploadFeedBack", "coverPath : $videoCoveFullPath")
                                val videoCoveName = FileManager.getFile(widthAndHeight, videoCoveFullPath).name
                                val videoCoverObjectKey: String = "upload/userinfo/" + MmkvManager.getUserId() + "/feedback_video_img/" + videoCoveName
                                XLog.d("coverPath", "videoCoveName: $videoCoveName  videoCoverObjectKey : $videoCoverObjectKey")
                                // The cover upload result replaces errorExceptionTemp and passes
                                // no progress listener, so cover bytes are not counted in
                                // progress.
                                errorExceptionTemp = ApiHelper.cosUploadSync(videoCoverObjectKey, videoCoveFullPath, 0, null)
                                videoPicInfo.pic_path = videoCoverObjectKey
                            } catch (expTemp: Exception) {
                                errorExceptionTemp = expTemp
                                expTemp.printStackTrace()
                            }
                            // A failed frame grab, file write or cover upload ends the batch here
                            // with that exception.
                            if (errorExceptionTemp != null) {
                                return errorExceptionTemp
                            }
                        }
                    }
                }
            }
        }
        // Reached when the list is empty or every item finished; it returns the last value held,
        // which is null after a successful cover upload.
        return errorExceptionTemp
    }

    /**
     * Builds the same FFmpeg conversion as compressionCmd for a single video but runs it through
     * runCommandRxJava with a subscriber; outcomes are only logged, and the rebuilt media stays
     * inside onFinish.
     */
    private fun compression(media: LocalMedia) {
        if (PictureMimeType.getMimeType(media.mimeType) == SelectMimeType.TYPE_VIDEO) {
            val videoPath = media.availablePath
            val videoFile = File(videoPath)
            XLog.i("WriteOpinionVieNewModel videoPath==$videoPath   videoFile==${videoFile.length()}    file.getPath()==${videoFile.path}")
            XLog.i("WriteOpinionVieNewModel videoPath : %s", videoPath)
            val cacheVideoPath = Constant.BLOG_CACHE_MEDIA_PATH
            val mediaPath = File(cacheVideoPath)
            if (!mediaPath.exists()) {
                XLog.d("WriteOpinionVieNewModel 创建目录：${Constant.BLOG_CACHE_MEDIA_PATH}")
                mediaPath.mkdirs()
            }
            val videoSaveRealPath = cacheVideoPath + videoFile.name
            val cacheVideoFile = File(videoSaveRealPath)
            XLog.d("WriteOpinionVieNewModel cacheVideoFile : %s", cacheVideoFile.absolutePath)
            // Non-video media skip this whole block, and a null command only logs.
            val commandLine: Array<String?>? = Utils.transformVideo(videoFile.absolutePath, cacheVideoFile.path)

            if (null != commandLine) {
                XLog.i("WriteOpinionVieNewModel onStart videoFile.length()==%d", videoFile.length())
                RxFFmpegInvoke
                    .getInstance()
                    .runCommandRxJava(commandLine)
                    .subscribe(object : RxFFmpegSubscriber() {
                        // As in compressionCmd, the conversion counts as successful only when the
                        // output file exists.
                        override fun onFinish() {
                            try {
                                if (!cacheVideoFile.exists()) {
                                    XLog.i("WriteOpinionVieNewModel RxFFmpegInvoke onFinish 压缩文件不存在!!!")
                                } else {
                                    val newSizeValue = cacheVideoFile.length()
                                    val newSizePathValue = cacheVideoFile.absolutePath
                                    // The object returned by ParcelHelper.copy gets the converted
                                    // size and every path field set to the cache path.
                                    val result: LocalMedia = ParcelHelper.copy(media) as LocalMedia
                                    result.size = newSizeValue
                                    result.cutPath = videoSaveRealPath
                                    result.compressPath = videoSaveRealPath
                                    result.path = videoSaveRealPath
                                    result.realPath = videoSaveRealPath
                                    result.sandboxPath = videoSaveRealPath
                                    XLog.i("WriteOpinionVieNewModel RxFFmpegInvoke onFinish Success newSizeValue = $newSizeValue path = $newSizePathValue")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                XLog.e("WriteOpinionVieNewModel RxFFmpegInvoke onFinish Exception: ${e.message}")
                            }

                        }

                        override fun onProgress(progress: Int, progressTime: Long) {
                            XLog.i("WriteOpinionVieNewModel RxFFmpegInvoke onProgress==$progress   progressTime==$progressTime  ThreadName==${Thread.currentThread().name}")
                        }

                        override fun onCancel() {
                            XLog.i("WriteOpinionVieNewModel RxFFmpegInvoke onCancel")
                        }

                        override fun onError(message: String) {
                            XLog.e("WriteOpinionVieNewModel RxFFmpegInvoke onError : $message")
                        }
                    })
            } else {
                // 没有获取到压缩命令
                XLog.i("WriteOpinionVieNewModel commandLine == null")
            }
        }
    }
}
