/*
 * Publishes a community blog post in two stages: local media and an optional graphical-program
 * archive are uploaded to object storage, then a JSON parameter string is posted to the community
 * endpoint. publishBlog is the entry point; when the first selected item is a video, it first
 * compresses it with FFmpeg into the blog cache directory. Every compression outcome leads to
 * publishBlogServer, which runs uploadBlog on the IO dispatcher. uploadBlog fills a
 * BlogUploadRequest through ossUploadBlogFile and reports back through the
 * PublishUploadSuccessListener, whose success callback receives the request as a JSON string.
 * postUploadCommunity takes such a string and posts it, signalling the result through
 * publishResult or requestFailed.
 */
package com.lanbera.cutedogbot.community.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.BlogUploadRequest
import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ParcelHelper
import com.lanbera.cutedogbot.utils.Utils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lorvinix.lib.App
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.inter.PublishUploadSuccessListener
import com.lorvinix.lib.inter.UploadProgressListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PublishBlogViewModel : BaseViewModel() {

    /**
     * Posted with true only when the form post in postUploadCommunity succeeds; failures go to
     * requestFailed instead.
     */
    val publishResult : SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Shows the loading dialog and moves the upload onto Dispatchers.IO, because uploadBlog makes
     * blocking calls: synchronous uploads and a Glide get().
     */
    internal fun publishBlogServer(
        markList : List<CommunitySearch.MarkBean>?,
        com_title : String,
        selectMediaList: List<LocalMedia>,
        program: GraphicalProgram?,
        listener: PublishUploadSuccessListener) {
        XLog.i("publishBlogServer")
        showLoading("")
        viewModelScope.launch(Dispatchers.IO){
            uploadBlog(markList,com_title,selectMediaList,program,listener)
        }

    }

    /**
     * Needs a non-empty selectMediaList, since index 0 is read without a check. Only the first
     * item decides whether compression happens, and every failing branch falls back to uploading
     * the list unchanged.
     */
    fun publishBlog(
        markList : List<CommunitySearch.MarkBean>?,
        com_title : String,
        selectMediaList: List<LocalMedia>,
        program: GraphicalProgram?,
        listener: PublishUploadSuccessListener
    ) {
        XLog.d("publishBlog")
        //视频压缩（2 = 视频类型）
        if (PictureMimeType.getMimeType(selectMediaList[0].mimeType) == 2) {//视频压缩
            val localMediaDate = selectMediaList[0]
            val videoPath = localMediaDate.availablePath
            val videoFile = File(videoPath)
            XLog.i("videoPath==" + videoPath + "   videoFile==" + videoFile.length() +
                    "    file.getPath()==" + videoFile.path)
            XLog.i("videoPath : %s" , videoPath)
            // The output directory must exist before FFmpeg writes the compressed copy into it.
            val dir = File(Constant.BLOG_CACHE_MEDIA_PATH)
            if (!dir.exists()) {
                XLog.d("创建目录：" + Constant.BLOG_CACHE_MEDIA_PATH)
                dir.mkdirs()
            }
            // The compressed copy keeps the source file's name, only in the cache directory.
            val newVideoPath = Constant.BLOG_CACHE_MEDIA_PATH + videoFile.name
            val cacheVideoFile = File(newVideoPath)
            XLog.d("cacheVideoFile : %s" , cacheVideoFile.absolutePath)
            // A null command line means no transform is run, and the original video is uploaded as
            // selected.
            val commandLine = Utils.transformVideo(videoFile.absolutePath , cacheVideoFile.path)
            if(commandLine != null){
                showLoading(R.string.cm_av_video_ziping)
                XLog.i("onStart videoFile.length()==%d", videoFile.length())
                RxFFmpegInvoke.getInstance().runCommandRxJava(commandLine)
                    .subscribe(object : RxFFmpegSubscriber(){
                        // Holds the last percentage shown in the loading text, so the dialog is
                        // refreshed only every few percent.
                        private var current_percent = 0

                        override fun onFinish() {
                            dismissLoading()
                            try {

                                // If FFmpeg finished without producing the output file, the
                                // original selection is uploaded instead.
                                if(!cacheVideoFile.exists()){
                                    XLog.e("压缩文件不存在！！！！")
                                    publishBlogServer(markList,com_title,selectMediaList, program, listener)
                                }else{
                                    val newSizeValue = cacheVideoFile.length()
                                    val newPathValue = cacheVideoFile.absolutePath
                                    //对于localMediaDate，使用ParcelHelper.copy深拷贝
                                    val newMediaDate = ParcelHelper.copy(localMediaDate) as LocalMedia
                                    newMediaDate.size = newSizeValue
                                    newMediaDate.cutPath = newVideoPath
                                    newMediaDate.compressPath = newVideoPath
                                    newMediaDate.path = newVideoPath
                                    newMediaDate.realPath = newVideoPath
                                    newMediaDate.sandboxPath = newVideoPath
                                    // 使用新拷贝的媒体数据替换原始媒体数据
                                    val newselectMediaList = ArrayList<LocalMedia>()
                                    newselectMediaList.add(newMediaDate)
                                    if (selectMediaList.size > 1) {
                                        newselectMediaList.add(selectMediaList[1])
                                    }
                                    XLog.d("onSuccess newSizeValue = " + newSizeValue + " path = " + newPathValue)
                                    publishBlogServer(markList, com_title,newselectMediaList, program,listener)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                publishBlogServer(markList,com_title,selectMediaList, program,listener)
                            }
                        }

                        override fun onProgress(progress: Int, progressTime: Long) {
                            XLog.i("onProgress==%d   Thread.Name==%s",progress,
                                "ThreadName==" + Thread.currentThread().getName())
                            // Throttles updates to steps of at least 5 and ignores values above
                            // 100. For example, with current_percent at 0, a progress of 3 is
                            // skipped, 5 is shown, 9 is skipped and 10 is shown.
                            if (progress > current_percent && progress <= 100) {
                                if (progress - current_percent >= 5) {
                                    current_percent = progress
                                    showLoading("${LanguageUtils.getLanguageString(R.string.cm_av_video_ziping)} : $progress%")
                                }
                            }
                        }

                        // Cancellation neither dismisses the loading dialog nor starts an upload.
                        override fun onCancel() {
                            XLog.i("onCancelled")
                        }

                        // A compression error still publishes, using the uncompressed selection.
                        override fun onError(message: String) {
                            dismissLoading()
                            XLog.i("onFailure : $message")
                            publishBlogServer(markList,com_title,selectMediaList, program,listener)
                        }

                    })
            }else{
                XLog.i("commandLine == null")
                publishBlogServer(markList,com_title,selectMediaList, program,listener)
            }

        }else{
            XLog.i("图片")
            publishBlogServer(markList,com_title,selectMediaList, program,listener)
        }

    }

    /**
     * Collects the media files that exist on disk and sums their sizes as the progress total. It
     * then splits the tags, builds the request, logs an analytics event and runs the upload.
     * Finally it reports to the listener: the failure callback, or uploadSuccess followed by
     * onUpLoadFileSuccess.
     */
    private fun uploadBlog(
        markList : List<CommunitySearch.MarkBean>?,
        com_title : String,
        mediaList: List<LocalMedia>?,
        program: GraphicalProgram?,
        listener: PublishUploadSuccessListener
    ) {
        val localMedia: MutableList<LocalMedia> = ArrayList<LocalMedia>()
        var totalFileSize : Long= 0
        var isVideo = false
        // Stays "0.0" unless the video file exists.
        var videoTime = "0.0"
        if (mediaList != null && mediaList.isNotEmpty() ) {
            if (mediaList[0] != null && PictureMimeType.getMimeType(mediaList[0].mimeType) == 2) { //视频
                val localMediaDate = mediaList[0]
                val videoPath = localMediaDate.availablePath
                val videoFile = videoPath?.let { File(it) }
                if(videoFile != null && videoFile.exists()){
                    localMedia.add(localMediaDate)
                    totalFileSize += videoFile.length()
                    // Converts the duration from milliseconds to seconds; for example, 12500
                    // becomes "12.5".
                    videoTime = "" + localMediaDate.duration / 1000.0f
                    isVideo = true
                }else{
                    // When the video file is missing, isVideo stays false. A cover image added
                    // below is then uploaded by ossUploadBlogFile as an ordinary picture.
                    isVideo = false
                }

                // 第二个媒体为图片时作为视频封面
                if(mediaList.size > 1){
                    val picFile = mediaList[1]
                    if(picFile != null && PictureMimeType.getMimeType(picFile.mimeType) == 1){
                        val picPath = picFile.availablePath
                        XLog.d("uploadBlog","path: $picPath")
                        val picfile = File(picPath)
                        if(picfile.exists()){
                            XLog.d("uploadBlog"," picFile : ${picfile.length()}" + "size = ${picFile.size} path : $picPath")
                            localMedia.add(picFile)
                            totalFileSize += picfile.length()
                        }
                    }
                }
            }else{
                // In the image branch, null items and files missing on disk are skipped, so they
                // add nothing to totalFileSize.
                for(index in mediaList.indices){
                    val media = mediaList[index]
                    if(media == null){
                        XLog.d("uploadBlog","media $index = null")
                    }else{
                        val mediaPath = media.availablePath
                        val file = File(mediaPath)
                        if (file.exists()) {
                            XLog.d("uploadBlog" ,"picFile : ${file.length() }" + "size = ${media.size} path : $mediaPath")
                            localMedia.add(media)
                            totalFileSize += file.length()
                        }
                    }
                }
            }
        }
        val request = BlogUploadRequest()
        val comMarkList: MutableList<String> = ArrayList<String>()
        val officalMarkList: MutableList<String> = ArrayList<String>()
        // Tags of type 1 go to the official list and all others to the community list; null
        // entries are skipped.
        if(markList != null && markList.isNotEmpty()){
            for(i in markList.indices){
                val markItem = markList[i]
                if(markItem != null){
                    // type 1 为官方标签
                    if(markItem.type == 1){
                        officalMarkList.add(markItem.mark_name)
                    }else{
                        comMarkList.add(markItem.mark_name)
                    }
                }
            }
        }
        // Each tag list is assigned only when non-empty, so empty lists leave the request fields
        // untouched.
        if (comMarkList.isNotEmpty()) {
            request.com_mark = comMarkList
        }
        if (officalMarkList.isNotEmpty()) {
            request.offical_mark = officalMarkList
        }

        request.com_title = com_title
        request.build_id = 0
        request.video_time = videoTime
        XLog.i("totalFileSize = %d  isVideo = %b  videoTime = %s  request = %s \n ",
            totalFileSize,isVideo,videoTime, Gson().toJson(request))

        val dataPoint = mutableMapOf<String,Any>()

        // Analytics payload: type is 2 for a video upload and 1 otherwise, and code is 1 when a
        // program is attached.
        dataPoint["event_id"] = "community.publish"
        val property = mutableMapOf<String,Any>()
        property["type"] = if(isVideo)  2 else 1
        property["code"] = if( null == program)  0 else 1
        property["offical_mark"] = officalMarkList
        property["com_mark"] = comMarkList
        dataPoint["property"] = property

        AppDataManager.intance.appViewModel.postDataPointApp(dataPoint)

        val ossFileNameList = ArrayList<String>()
        // ossUploadBlogFile writes object keys and image sizes into request and appends local
        // paths to ossFileNameList. It returns the first error, or null.
        val e = ossUploadBlogFile(request, ossFileNameList, localMedia, isVideo, totalFileSize, program, listener)
        if (e != null) {
            val msg = e.message
            // An error whose message contains "again login" produces no failure callback, only the
            // log line.
            if (msg == null || !msg.contains("again login")) {
                listener.onUpLoadFileFail(LanguageUtils.getLanguageString(R.string.cm_upload_fail),0)
            }
            XLog.d( "Exception==$msg" )
        } else {
            // The local path list is reported first, then the finished request as a JSON string
            // for the server call.
            listener.uploadSuccess(ossFileNameList, isVideo)
            var param = JsonTricks.getRequestString(request)
            XLog.i("param : $param")
            listener.onUpLoadFileSuccess(param)
        }
        XLog.d( "publishBlog" )
    }
    /**
     * 上传图片或者视频，对象路径等参数存至request，失败时返回异常
     */
    private fun ossUploadBlogFile(
        request: BlogUploadRequest,upLoadFilePath: ArrayList<String>,localMedia: List<LocalMedia>?,isVideo: Boolean,
        totalFileSize: Long,
        program: GraphicalProgram?,
        listener: UploadProgressListener?
    ): Exception? {
        // Holds the result of the most recent image or program upload. It is returned as null when
        // nothing failed, and also when localMedia is empty; in that case the program archive is
        // not uploaded either.
        var e: Exception? = null
        if (localMedia == null) {
           return Exception("localMedia == null")
        }
        if (localMedia.isNotEmpty()) {
            //如果是视频上传视频和封面
            if (isVideo) {
                val videoLocalMedia = localMedia[0]
                val videoPath = videoLocalMedia.availablePath
                // The local path is recorded before the upload, so the list holds it even if the
                // upload then fails.
                upLoadFilePath.add(videoPath)
                XLog.d("ossUploadBlogFile","videoPath : $videoPath")
                // An empty video path skips the video and cover uploads entirely, so com_video and
                // video_pic stay unset.
                if (!TextUtils.isEmpty(videoPath)) {
                    //1.上传视频
                    val videoSuffix = videoPath.substring(videoPath.lastIndexOf("."))
                    // The suffix includes the dot and is kept only if Constant.VIDEO_SUFFIX
                    // contains it; otherwise ".mp4" is used. For example, "a.mov" keeps ".mov"
                    // only when that value is listed.
                    val suffix = if (Constant.VIDEO_SUFFIX.contains(videoSuffix)) videoSuffix else ".mp4"
                    val videoName = FileManager.createRandomName() + suffix
                    // Object keys are grouped per user id, with a random file name under
                    // com_video.
                    val videoObjectKey = "upload/userpublic/" + MmkvManager.userId + "/com_video/" + videoName
                    // Bytes transferred for the video are reported against totalFileSize, which
                    // also counts any cover file, so progress stays below the total after this
                    // step.
                    val videoException = ApiHelper.cosUploadSync(videoObjectKey, videoPath, 1) { xferBytes, total ->
                        listener?.onProgress(xferBytes, totalFileSize)
                    }
                    // Read only for the log line.
                    var uploadedSize = videoLocalMedia.size
                    XLog.d("uploadBlog","uploadedSize : $uploadedSize")
                    if (videoException != null) {
                        return videoException
                    } else {
                        request.com_video = videoObjectKey
                        var resource :Bitmap? = null
                        try {
                            //2.获取封面
                            if(localMedia.size > 1 && localMedia[1] != null){
                                val coverPath = localMedia[1].availablePath
                                val coverFile = File(coverPath)
                                if(coverFile.exists()){
                                    // If the cover file is missing, resource stays null and
                                    // image_x and image_y are not set.
                                    resource = FileManager.getFile2Bitmap(coverFile.parent, coverFile.name)
                                }
                            }else{
                                resource = Glide.with(App.instance)
                                    .asBitmap() // 强制Glide返回一个Bitmap对象
                                    .apply(RequestOptions().frame(1000000))
                                    .load(videoPath)
                                    .submit(
                                        Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
                                    )
                                    .get()
                            }

                            // The request's image size comes from the cover bitmap.
                            if(resource != null){
                                request.image_x = resource!!.width
                                request.image_y = resource!!.height
                            }
                            //2.上传视频封面
                            //将bitmap写入本地
                            val videoCovePath = Constant.BLOG_CACHE_MEDIA_PATH + FileManager.createRandomName() + ".jpg"
                            XLog.d("uploadBlog","coverPath : $videoCovePath")
                            val coveFile = FileManager.getFile(resource, videoCovePath)
                            val videoCoveName = coveFile.name
                            val videoCoverObjectKey = "upload/userpublic/" + MmkvManager.userId + "/video_img/" + videoCoveName
                            XLog.d("coverPath", "videoCoveName: $videoCoveName  videoCoverObjectKey : $videoCoverObjectKey")
                            val videoCoverException = ApiHelper.cosUploadSync(videoCoverObjectKey, videoCovePath, 1,null)
                            // video_pic is assigned before the cover upload result is checked; on
                            // failure the error is returned and uploadBlog does not use the
                            // request.
                            request.video_pic = videoCoverObjectKey
                            if (videoCoverException != null) {
                                return videoCoverException
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            return ex
                        }
                    }
                }
            } else {
                //3.非视频（图片）上传
                var position: Long = 0
                val com_pic: MutableList<String> = ArrayList()
                val localMediaListSize = localMedia.size
                for (i in 0 until localMediaListSize) {
                    val localMediaDate = localMedia[i]
                    val picPath = localMediaDate.availablePath
                    // Width and height come from the first image only; inJustDecodeBounds reads
                    // the header without allocating pixels.
                    if(i == 0){//解析图片的宽和高
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true // 只读取图片尺寸
                        BitmapFactory.decodeFile(picPath, options)
                        request.image_y = options.outHeight
                        request.image_x = options.outWidth
                    }

                    val picFile = File(picPath)
                    if(picFile.exists()){
                        upLoadFilePath.add(picPath)
                        // The suffix runs from the last dot to the end, so it includes the dot.
                        val suffix = picPath!!.substring(picPath.lastIndexOf("."), picPath.length)
                        val picName = FileManager.createRandomName() + suffix
                        val fileObjectKey = "upload/userpublic/" + MmkvManager.userId + "/com_img/" + picName
                        // Copied into a val because the progress lambda would otherwise see later
                        // changes to position.
                        val startPosition = position
                        e = ApiHelper.cosUploadSync(fileObjectKey, picPath, 1) { xferBytes, total ->
                            listener?.onProgress(startPosition + xferBytes, totalFileSize)
                        }
                        // The first failed image stops the loop and is returned; keys uploaded
                        // earlier are not written to request.
                        if (e != null) {
                            return e
                        } else {
                            com_pic.add(fileObjectKey)
                        }
                        position += picFile.length()
                        XLog.d("uploadBlog","uploadedSize : $position")
                    }
                }
                if (e == null) {
                    request.com_pic = com_pic
                }
            }
            //4、上传程序文件
            if (null != program) {
                val guiList: MutableList<BlogUploadRequest.Gui> = ArrayList()
                val protoPath  = (Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + ApiHelper.getFileName(program))
                val asproFilePath = "$protoPath.zip"
                val fileName = FileManager.createRandomName() + ".zip"
                val fileObjectKey = "upload/userpublic/" + MmkvManager.userId + "/com_blockly/" + fileName
                e = ApiHelper.cosUploadSync(fileObjectKey, asproFilePath, 1, null)
                if (e != null) {
                    return  e
                }
                val gui = BlogUploadRequest.Gui()
                XLog.e( "编程文件名字" + fileObjectKey)
                gui.gui_name = program.gui_name
                gui.source_path = fileObjectKey
                guiList.add(gui)
                request.gui_list = guiList
            }
        }

       return e
    }

    /**
     * Adds the language through ApiHelper.insetLanguage and posts the result as the form field
     * "param" with the session token as a Cookie header. The response is parsed into
     * BlogUploadResponse.
     */
    fun postUploadCommunity(param : String){

        isShowDialog(false)
        viewModelScope.launch {
            var paramInner = ApiHelper.insetLanguage(param)
            val communityBlogUrl = ApiUrl.newBaseUrl + "api/v1/community/uploadCommunity"
            val await = RxHttp.postForm(communityBlogUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param",paramInner)
                .toParser(object : ResponseParser<BlogUploadResponse>() {})
            // Wrapping await in a flow lets catch turn any request or parse error into a
            // requestFailed message; collect runs only on success.
            flow { emit(await.await()) }
                .catch{
                    var mess = getErrorMsg(it)
                    XLog.e("msg==$mess    code==" + getErrorCode(it) + "    requestUrl==$communityBlogUrl")
                    requestFailed.postValue(mess)
                }
                .collect {
                    publishResult.postValue(true)
                }
            // Runs after either outcome, because catch handles the error and does not rethrow it.
            isCloseDialog(false)
        }
    }

}
