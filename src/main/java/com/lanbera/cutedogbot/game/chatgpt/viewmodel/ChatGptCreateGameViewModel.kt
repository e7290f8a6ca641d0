/*
 * Backs the screen that builds and shares a GPT-made game. It passes socket frames from the device
 * into LiveData and cycles through description templates fetched from the server. It sends GPT
 * commands through CommDataFactory, saves a generated game to the server, and publishes it as a
 * community post. Publishing flows publishBlog → publishBlogServer → uploadBlog (on the IO
 * dispatcher) → ossUploadBlogFile, with an optional FFmpeg compression step first when the first
 * item is a video. Upload progress, failure and the final JSON request go to the caller's
 * listener. Publish and save results arrive in publishResult, saveResult or requestFailed.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.BlogUploadRequest
import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.game.chatgpt.bean.ChatFormworkBean
import com.lanbera.cutedogbot.game.chatgpt.bean.CopyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.ParcelHelper
import com.lanbera.cutedogbot.utils.Utils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lorvinix.lib.App
import com.lorvinix.lib.base.event.SingleLiveEvent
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
import com.lorvinix.lib.utlis.ToastUtils
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChatGptCreateGameViewModel : BasePictureSelectViewModel() {

    /**
     * Index into chatGptList, shared only with getFormWork. It is advanced before each read, so
     * the first template returned is at index 1, not 0, when the list has more than one entry.
     */
    private var randomNum: Int = 0
    /**
     * Fixed post type written into every BlogUploadRequest built by uploadBlog.
     */
    private val comType = 5

    /**
     * Posted true only when uploadCommunity succeeds; failures go to requestFailed instead.
     */
    val publishResult by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Receives the list field of the createUpdateChatgpt response, which may be null.
     */
    val saveResult by lazy { SingleLiveEvent<MyGptGameBean.MyChatGptBlog?>() }
    /**
     * Holds the latest socket frame whose body is non-null; frames without a body never reach
     * observers.
     */
    var gameReceiveData: MutableLiveData<ReceiveDataBean> = MutableLiveData()
    val chatgptDemoList by lazy { SingleLiveEvent<MutableList<ChatFormworkBean.ListDTO>>() }
    /**
     * Replaced by the server list in chatgptDemoApi and read by getFormWork; it stays empty until
     * that request succeeds.
     */
    var chatGptList: MutableList<ChatFormworkBean.ListDTO> = mutableListOf()
    var demoGiven = "XXXXXX"
    /**
     * 监听socket返回的数据
     */
    fun monitorSocketReceiveData() {
        // The subscription is handed to addDisposable. An error ends the Rx stream after it is
        // logged, so later device data is not delivered unless this is called again.
        addDisposable(MonitorDeviceUtils.monitorDeviceData().subscribe({
            if (it.body != null) {
                gameReceiveData.value = it
            }
        }, {
            XLog.e("ChatGptCreateGameViewModel   throwable==${it.message}")
            it.printStackTrace()
        }))
    }

    /**
     * Returns the next template description in round-robin order, or an empty string while no
     * templates are loaded. With 3 templates and randomNum at 0, successive calls return indexes
     * 1, 2, 0, 1…; with 1 template, randomNum goes 0→1→0, so index 0 every time.
     */
    fun getFormWork(): String {
        if (chatGptList.size == 0) {
            return ""
        }
        if (randomNum < chatGptList.size) {
            randomNum++
        }
        // Also resets the index when a newly loaded list is shorter than the old one, keeping the
        // read below in range.
        if (randomNum >= chatGptList.size) {
            randomNum = 0
        }
        val layoutInfo = chatGptList[randomNum]
        val content = layoutInfo.description
        return content
    }

    /**
     * Shows the loading indicator, then passes the command code to CommDataFactory; nothing in
     * this method dismisses the indicator.
     */
    fun sendChatGptCommand(cmd: Int) {
        showLoading()
        CommDataFactory.sendChatGptCommand(cmd)
    }
    /**
     * Same as sendChatGptCommand, but also sends a content identifier string with the command
     * type.
     */
    fun sendCommendContentMode(commandType:Int,contentRiddIdOnly:String){
        showLoading()
        CommDataFactory.sendChatGptCommand(commandType,contentRiddIdOnly)
    }

    /**
     * 回调gpt玩法模板的参数说明
     */
    fun chatgptDemoApi(){
        // Loads the template list. Any request or parse error is logged, loading is dismissed and
        // a failure toast shown. isCloseDialog runs after the flow completes on both paths,
        // because catch swallows the error.
        isShowDialog(false)
        viewModelScope.launch {
            // No request fields are sent; insetLanguage receives null and builds the param value
            // from it.
            val param: Map<String, Any>? = null
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Chatgpt/chatgptDemoApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", ApiHelper.insetLanguage(param))
                .toParser(object : ResponseParser<ChatFormworkBean>() {})
            // Wrapping the suspended await in a flow lets the catch operator below handle network
            // and parse errors without a try block.
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    XLog.e("msg==$msg    code==${getErrorCode(it)}    requestUrl==$requestUrl")
                    dismissLoading()
                    ToastUtils.showFailed(msg)
                }
                .collect {
                    // A response without a list leaves both chatgptDemoList and chatGptList
                    // unchanged.
                    if (it.list!=null){
                        chatgptDemoList.value = it.list
                        chatGptList.clear()
                        chatGptList=it.list
                    }
                    dismissLoading()
                }
            isCloseDialog(false)
        }
    }
    /**
     * Every branch of publishBlog ends here. Loading is shown on the calling thread, and
     * uploadBlog runs on the IO dispatcher because its file uploads block. As a result, all
     * listener callbacks from uploadBlog arrive on an IO thread.
     */
    internal fun publishBlogServer(
        markList: List<CommunitySearch.MarkBean>?,
        com_title: String,
        description: String,
        other_content: String,
        picture: List<LocalMedia>?,
        listener: PublishUploadSuccessListener
    ) {
        XLog.i("publishBlogServer")
        //后台上传数据
        showLoading("")
        viewModelScope.launch(Dispatchers.IO) {
            uploadBlog(
                markList, com_title, description, other_content, picture, listener
            )
        }
    }

    /**
     * Posts an already serialized request string to uploadCommunity after recording a publish
     * analytics event. Results use postValue because collection happens on the IO dispatcher.
     */
    fun postUploadCommunity(param:String){
        //data_point_app 埋点数据统计
        val appData: MutableMap<String, Any> = mutableMapOf("event_id" to "gptWonderland.publish")
        AppDataManager.intance.appViewModel.postDataPointApp(appData)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/uploadCommunity"
        viewModelScope.launch(Dispatchers.IO){
            val data = ApiHelper.insetLanguage(param)
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", data)
                .toParser(object : ResponseParser<BlogUploadResponse>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    XLog.e("msg==$msg    code==${getErrorCode(it)}    requestUrl==$requestUrl")
                    // A localized generic message is posted instead of the server's own error
                    // text.
                    requestFailed.postValue(LanguageUtils.getLanguageString(R.string.gpt_publish_fail))
                }
                .collect {
                    publishResult.postValue(true)
                }
        }
    }

    /**
     * GPT生成游戏成功   将生成的数据保存到服务器
     */
    fun createUpdateChatGpt(param: Map<String, Any>) {
        //data_point_app 埋点数据统计
        val appData: MutableMap<String, Any> = mutableMapOf("event_id" to "gptWonderland.create")
        // A create analytics event is recorded before the request is sent, so it is logged even if
        // the save fails.
        AppDataManager.intance.appViewModel.postDataPointApp(appData)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/Chatgpt/createUpdateChatgpt"
        viewModelScope.launch(Dispatchers.IO) {
            val data = ApiHelper.insetLanguage(param)
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", data)
                .toParser(object : ResponseParser<CopyGptGameBean>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    XLog.e("msg==$msg    code==${getErrorCode(it)}    requestUrl==$requestUrl")
                    // Unlike postUploadCommunity, the raw server error message is forwarded here.
                    requestFailed.postValue(msg)
                }
                .collect {
                    saveResult.postValue(it.list)
                }
        }

    }

    /**
     * Only the first media item decides whether compression runs. An empty selection returns
     * without any callback or loading change. Every other outcome ends in publishBlogServer: on
     * success with the compressed copy, and on any failure with the original list.
     */
    fun publishBlog(
        markList: MutableList<CommunitySearch.MarkBean>?,
        com_title: String,
        description: String,
        otherContent: String,
        selectMediaList: List<LocalMedia>,
        listener: PublishUploadSuccessListener
    ) {
        XLog.d("publishBlog")
        if (selectMediaList.size == 0) {
            return
        }
        val media = selectMediaList[0]
        // 2: video
        val isVideo = PictureMimeType.getMimeType(media.mimeType) == 2

        if (isVideo) {
            val videoPath = media.availablePath
            val videoFile = File(videoPath)
            XLog.i("videoPath==" + videoPath + "   videoFile==" + videoFile.length() + "    file.getPath()==" + videoFile.path)
            XLog.i("videoPath : %s", videoPath)
            //先对视频进行压缩
            val cacheFile = File(Constant.BLOG_CACHE_MEDIA_PATH)
            //判断文件夹是否存在
            if (!cacheFile.exists()) {
                XLog.d("创建目录：${Constant.BLOG_CACHE_MEDIA_PATH}")
                cacheFile.mkdirs()
            }
            // The compressed file keeps the source file name inside the cache directory.
            val cacheVideoPath = Constant.BLOG_CACHE_MEDIA_PATH + videoFile.name
            val cacheVideoFile = File(cacheVideoPath)
            XLog.d("cacheVideoFile : %s", cacheVideoFile.absolutePath)
            // A null command list skips compression and uploads the original file (the else branch
            // below).
            val commands = Utils.transformVideo(videoFile.absolutePath, cacheVideoFile.path)
            if (commands != null) {
                showLoading(R.string.cm_av_video_ziping)
                XLog.i("onStart videoFile.length()==%d", videoFile.length())
                RxFFmpegInvoke.getInstance()
                    .runCommandRxJava(commands)
                    .subscribe(object : RxFFmpegSubscriber() {
                        // Last percentage shown to the user, used to throttle progress updates.
                        var currentPercent = 0
                        override fun onFinish() {
                            dismissLoading()
                            try {
                                // FFmpeg can finish without producing output; in that case the
                                // original selection is uploaded.
                                if (!cacheVideoFile.exists()) {
                                    XLog.e("压缩文件不存在！！！！")
                                    publishBlogServer(
                                        markList,
                                        com_title,
                                        description,
                                        otherContent,
                                        selectMediaList,
                                        listener
                                    )
                                } else {
                                    val newSizeValue = cacheVideoFile.length()
                                    val path = cacheVideoFile.absolutePath
                                    //复制一份减少修改对图标影响
                                    val newMedia = ParcelHelper.copy(media) as LocalMedia
                                    newMedia.size = newSizeValue
                                    newMedia.cutPath = cacheVideoPath
                                    newMedia.compressPath = cacheVideoPath
                                    newMedia.path = cacheVideoPath
                                    newMedia.realPath = cacheVideoPath
                                    newMedia.sandboxPath = cacheVideoPath
                                    val newPicture = mutableListOf<LocalMedia>()
                                    newPicture.add(newMedia)
                                    // The new list keeps the compressed video plus at most the
                                    // second selected item; entries after index 1 are not uploaded
                                    // on this path.
                                    if (selectMediaList.size > 1) {
                                        newPicture.add(selectMediaList[1])
                                    }
                                    XLog.d("onSuccess newSizeValue = $newSizeValue path = $path")
                                    publishBlogServer(
                                        markList,
                                        com_title,
                                        description,
                                        otherContent,
                                        newPicture,
                                        listener
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                publishBlogServer(
                                    markList,
                                    com_title,
                                    description,
                                    otherContent,
                                    selectMediaList,
                                    listener
                                )
                            }
                        }

                        override fun onProgress(progress: Int, progressTime: Long) {
                            XLog.i(
                                "onProgress==%d   Thread.Name==%s",
                                progress,
                                "ThreadName==" + Thread.currentThread().name
                            )

                            // Progress text is refreshed only in steps of at least 5 points.
                            // Starting from 0, progress 3 is skipped, 5 is shown, 9 is skipped and
                            // 10 is shown. Values of 101 and above are ignored.
                            if (currentPercent + 1 <= progress
                                && progress < 101
                                && (progress - currentPercent >= 5)
                            ) {
                                currentPercent = progress
                                showLoading("${LanguageUtils.getLanguageString(R.string.cm_av_video_ziping)} : $progress%")
                            }
                        }

                        // Cancellation only logs; no upload is started from here.
                        override fun onCancel() {
                            XLog.i("onCancelled")
                        }

                        // Compression failure still publishes, using the uncompressed original
                        // files.
                        override fun onError(message: String) {
                            //压缩失败   执行上传操作
                            dismissLoading()
                            XLog.i("onFailure : $message")
                            publishBlogServer(
                                markList,
                                com_title,
                                description,
                                otherContent,
                                selectMediaList,
                                listener
                            )

                        }
                    })
            } else {
                XLog.i("commandLine == null")
                publishBlogServer(
                    markList,
                    com_title,
                    description,
                    otherContent,
                    selectMediaList,
                    listener
                )
            }

        } else {
            // Images are uploaded as selected, with no compression step.
            XLog.i("图片")
            publishBlogServer(
                markList,
                com_title,
                description,
                otherContent,
                selectMediaList,
                listener
            )
        }

    }


    /**
     * Builds the post request, uploads its files and reports through the listener. Null entries
     * and files missing on disk are dropped first. totalFileSize is the sum of the remaining file
     * lengths and is used as the progress denominator.
     */
    private fun uploadBlog(
        markList: List<CommunitySearch.MarkBean>?,
        com_title: String,
        description: String,
        other_content: String,
        picture: List<LocalMedia>?,
        listener: PublishUploadSuccessListener
    ) {
        val localMedia = mutableListOf<LocalMedia>()
        var totalFileSize: Long = 0
        if (!picture.isNullOrEmpty()) {
            val size = picture.size
            for (i in 0 until size) {
                val media = picture[i]
                if (media == null) {
                    XLog.d("uploadBlog", "media $i = null")
                } else {
                    val filePath = media.availablePath
                    val picFile = File(filePath)
                    if (picFile.exists()) {
                        XLog.d("uploadBlog", "picFile : ${picFile.length()}size = ${media.size} path : $filePath")
                        localMedia.add(media)
                        totalFileSize += picFile.length()
                    }
                }
            }
        }

        val param = BlogUploadRequest()
        val offical_mark = mutableListOf<String>()
        markList?.let {
            it.run {
                for (i in it.indices) {
                    // Null tag entries are skipped rather than stopping the loop.
                    val bean = it[i] ?: continue
                    offical_mark.add(bean.mark_name)
                }
            }

        }

        // With no tags, offical_mark keeps whatever default BlogUploadRequest has instead of an
        // empty list.
        if (offical_mark.isNotEmpty()) {
            param.offical_mark = offical_mark
        }
        param.com_title = com_title
        param.build_id = 0
        param.description = description
        param.other_content = other_content
        param.com_type =comType
        val upLoadFilePath = ArrayList<String>()
        val e =
            ossUploadBlogFile(param, upLoadFilePath, localMedia, totalFileSize, listener)
        // A failure message containing "again login" (the token-expiry case, per the comments)
        // suppresses the generic failure callback. Any other error, or a null message, reports a
        // localized upload failure with code 0.
        if (e != null) {
            val errorMessage = e.message
            //文件上传失败之后不在分析
            // token过期需要登录的错误提示
            if (errorMessage == null || !errorMessage.contains("again login")) {
                listener.onUpLoadFileFail(LanguageUtils.getLanguageString(R.string.cm_upload_fail), 0)
            }
            XLog.d("Exception==$errorMessage")
        } else {

            // On success the listener first gets the local file paths, then the request serialized
            // to JSON, which now includes the uploaded remote paths.
            listener.uploadSuccess(
                upLoadFilePath,
                false
            )

            val request = JsonTricks.getRequestString(param)
            XLog.i("param : $request")
            listener.onUpLoadFileSuccess(request)
        }

        XLog.d("publishBlog")
    }

    /**
     * 上传图片或视频文件到cos
     */
    private fun ossUploadBlogFile(
        param: BlogUploadRequest,
        upLoadFilePath: ArrayList<String>,
        localMedia: List<LocalMedia>?,
        totalFileSize: Long,
        listener: UploadProgressListener?
    ): Exception? {
        if (localMedia == null) {
            return Exception("localMedia == null")
        }
        if (localMedia.isNotEmpty()) {
            val com_picList = mutableListOf<String>()

            val size = localMedia.size
            var uploadedSize: Long = 0
            for (i in 0 until size) {
                val media = localMedia[i]

                val picPath = media.availablePath
                // Only the first file's bounds are decoded, without loading pixels. If
                // BitmapFactory cannot decode it (for example a video), outWidth and outHeight are
                // -1.
                if (i == 0) {
                    //同时获取图片或视频的大小来填写字段（ image_x, image_y）
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(picPath, options)
                    param.image_y = options.outHeight
                    param.image_x = options.outWidth
                }
                //目前只用到com_pic单张或多张上传
                val picFile = File(picPath)
                if (picFile.exists()) {
                    upLoadFilePath.add(picPath)
                    // The suffix keeps the dot, so "/a/b.mp4" yields ".mp4" after the random base
                    // name.
                    val suffixIndex = picPath.lastIndexOf(".")
                    val suffix = picPath.substring(suffixIndex, picPath.length)
                    val fileName = FileManager.createRandomName() + suffix
                    // The remote key is upload/userinfo/<user id>/com_img/<random name><suffix>.
                    val path =
                        "upload/userinfo/" + MmkvManager.getUserId() + "/com_img/" + fileName
                    //com_img上传
                    val e = ApiHelper.cosUploadSync(
                        path,
                        picPath,
                        0
                    ) { complete, target ->
                        listener?.onProgress(uploadedSize + complete, totalFileSize)
                    }
                    // The first failed upload aborts the rest. Its local path has already been
                    // added to upLoadFilePath, and com_pic keeps only the earlier successful keys.
                    if (e != null) {
                        return e
                    }
                    //上传成功   继续上传下一个文件
                    com_picList.add(path)
                    uploadedSize += picFile.length()
                    XLog.d("uploadBlog", "uploadedSize : $uploadedSize")
                }
                // Reassigned each iteration with the same list object, so after the loop com_pic
                // holds every uploaded key in order.
                param.com_pic = com_picList
            }
        }
        return null
    }
    /**
     * Returns a new list with the same entries in the same order; an empty input gives an empty
     * list.
     */
    fun getPicList(com_picList: MutableList<String>):MutableList<String>{
        val picList= mutableListOf<String>()
        if (com_picList.isNotEmpty()){
            val size=com_picList.size
            for(i in 0 until size){
                picList.add(com_picList[i])
            }
        }
        return picList
    }
    /**
     * Extracts mark_name from each non-null tag, the same rule uploadBlog uses for offical_mark.
     */
    fun getMarkList(markList: List<CommunitySearch.MarkBean>):MutableList<String>{
        val tagList= mutableListOf<String>()
        if (markList.isNotEmpty()){
            val size=markList.size
            for(i in 0 until size){
                val markBean=markList[i]?:continue
                val makeName= markBean.mark_name
                tagList.add(makeName)
            }
        }
        return tagList
    }
}
