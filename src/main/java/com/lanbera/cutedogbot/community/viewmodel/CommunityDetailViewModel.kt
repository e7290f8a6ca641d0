/*
 * Backs the community post screens: each public call builds a form map or request object for
 * likes, reports, report types, feeds, search, user posts, video or picture downloads and program
 * downloads, and queues it through the inherited postFormRequest. Request objects are handed this
 * view model, and results surface through the lazily created SingleLiveEvent fields and the
 * downloadSuccess flag. Image saving, picture downloads and the local program update skip
 * postFormRequest and launch directly in viewModelScope. Most calls raise the loading indicator
 * before queuing their request.
 */
package com.lanbera.cutedogbot.community.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.CommunitySharBean
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.program.viewmodel.ProgramHomeViewModel
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.utlis.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityDetailViewModel : ProgramHomeViewModel() {
    /**
     * Created on first access by lazy; as a SingleLiveEvent, each delivered list is consumed once
     * rather than replayed to new observers.
     */
    val communityHomeList by lazy {
        SingleLiveEvent<MutableList<Blog>>()
    }
    val thumbResponse by lazy {
        SingleLiveEvent<Boolean>()
    }
    val reportTypeList by lazy {
        SingleLiveEvent<MutableList<ReportType>>()
    }
    val shareLiveEvent by lazy {
        SingleLiveEvent<CommunitySharBean>()
    }
    /**
     * An ObservableBoolean so data-binding layouts can observe the download state without a
     * LiveData observer.
     */
    val downloadSuccess = ObservableBoolean()

    fun postThumbApi(com_id: Int) {
        showLoading("")
        // Only the suspend lambda is queued here; the request itself runs later inside the base
        // request machinery.
        postFormRequest({
            sendThumbRequest(com_id)
        }, isShowToast = false)
    }

    fun postReportApi(type: Int, pro_id: MutableList<Int>, cot_id: Int) {
        showLoading("")
        postFormRequest({
            sendReportRequest(type, pro_id, cot_id)
        }, isShowToast = false)
    }

    fun postReportList(type: Int) {
        showLoading("")
        postFormRequest({
            sendReportListRequest(type)
        }, isShowToast = false)
    }


    fun saveImage(blog: Blog, context: Context, imageView: ImageView) {
        viewModelScope.launch(Dispatchers.IO) {
            saveImageRequest(context, imageView, blog)
        }
    }

    fun getCommunityHomeList(page: Int, length: Int, com_mark: String, order: Int) {
        val map = HashMap<String, Any>().apply {
            put("page", page)
            put("length", length)
            // An empty com_mark leaves the key out entirely instead of sending an empty value, so
            // the unfiltered feed is requested.
            if (!TextUtils.isEmpty(com_mark)) {
                put("com_mark", com_mark)
            }
            put("order", order)
        }
        postFormRequest({
            sendCommunityHomeListRequest(map)
        }, isShowToast = false)
    }

    fun getSearchCommunity(page: Int, length: Int, content: String) {
        // Unlike the home feed, content is always sent, even when empty.
        val map = HashMap<String, Any>().apply {
            put("page", page)
            put("length", length)
            put("content", content)
        }
        postFormRequest({
            sendSearchCommunityRequest(map)
        }, isShowToast = false)
    }

    fun postUserCommunity(page: Int, length: Int, type: Int) {
        val map = HashMap<String, Any>().apply {
            put("type", type)
            put("page", page)
            put("length", length)
        }
        postFormRequest({
            sendUserCommunityRequest(map)
        }, isShowToast = false)
    }

    fun postOtherUserCommunity(user_id: Int, page: Int, length: Int, type: Int) {
        val map = HashMap<String, Any>().apply {
            put("user_id", user_id)
            put("type", type)
            put("page", page)
            put("length", length)
        }
        postFormRequest({
            sendOtherUserCommunityRequest(map)
        }, isShowToast = false)
    }


    fun downLoadVideo(url: String, packageName: String = "", isShare: Boolean = false) {
        showLoading("0")
        // Only the last path segment is examined, so query strings are ignored, and a URL with no
        // path yields an empty segment instead of null.
        val lastSegment = Uri.parse(url).lastPathSegment ?: ""
        // Takes everything after the final dot: clip.mov gives .mov, archive.tar.gz gives .gz, and
        // stream gives an empty suffix.
        var fileSuffix = if (lastSegment.contains(".")) "." + lastSegment.substringAfterLast(".") else ""
        // A segment without a dot falls back to .mp4, so stream becomes a file ending in .mp4.
        if (TextUtils.isEmpty(fileSuffix)) {
            fileSuffix = ".mp4"
        }
        // The file name is the current millisecond count plus the suffix, for example 1234.mp4.
        val imageName = System.currentTimeMillis().toString() + fileSuffix
        val imagePath = Constant.USER_MODEL_USER_SAVE_VIDEO_PATH
        postFormRequest({
            sendDownloadVideoRequest(url, imageName, imagePath, isShare, packageName)
        }, isShowToast = false)
    }

    fun downLoadBitmap(blog: Blog, packageName: String) {
        val list = blog.com_picList
        // A null or empty picture list returns at once without showing the loading indicator, so
        // nothing needs dismissing.
        if (!list.isNullOrEmpty()) {
            showLoading("")
            viewModelScope.launch(Dispatchers.IO) {
                // The picture keys are fetched from ApiHelper.baseFileUrl; what was saved is shared.
                downloadBitmap(list, this@CommunityDetailViewModel, packageName)
                // The switch back to Main is needed because the loading state drives UI; it runs
                // only after downloadBitmap has returned.
                withContext(Dispatchers.Main) { dismissLoading() }
            }
        }
    }

    fun downProgram(com_id: Int, result: (Boolean) -> Unit) {
        showLoading("")
        postFormRequest({
            sendDownProgramRequest(com_id, result)
        }, isShowToast = false)
    }

    internal fun updateLocalProgram(programBean: GraphicalProgram, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Reads the stored program list and passes each emitted list, in order, to
            // updateLocalProgramFlow; flowOn moves the read and update onto IO while collection
            // and the result callback stay on the scope's dispatcher.
            mDataManager.getGraphicalProgramList().flatMapConcat { list ->
                updateLocalProgramFlow(programBean, list)
            }.flowOn(Dispatchers.IO).catchUpdateLocalProgramError()
                .collect(UpdateLocalProgramCollector<Boolean>(result))
        }
    }

    /**
     * Unlike downProgram, this status call shows no loading indicator.
     */
    fun downProgramStatus(com_id: Int) {
        postFormRequest({
            sendDownProgramStatusRequest(com_id)
        }, isShowToast = false)
    }

    private fun postFormRequest(execute: suspend () -> Unit, isShowToast: Boolean) {
        // Forwards to the base overload with false as its first argument, whatever isShowToast
        // holds.
        postFormRequest(false, execute)
    }

    /**
     * Each send helper pairs a public call with one request object that receives this view model
     * in two argument positions.
     */
    private suspend fun sendThumbRequest(comId: Int): Unit = ThumbPostRequest(this, false, comId, this).execute()

    private suspend fun sendReportRequest(type: Int, proId: MutableList<Int>, cotId: Int): Unit =
        PostReportApiFormRequest(this, false, type, proId, cotId, this).send()

    private suspend fun sendReportListRequest(type: Int): Unit = PostReportListFormRequest(this, false, type, this).send()

    /**
     * Reached only from saveImage, so it already runs on the IO dispatcher.
     */
    private suspend fun saveImageRequest(context: Context, imageView: ImageView, blog: Blog): Unit =
        saveWatermarkedImage(context, imageView, blog)

    private suspend fun sendCommunityHomeListRequest(map: Map<String, Any>): Unit =
        CommunityHomeListRequest(this, false, map, this).execute()

    private suspend fun sendSearchCommunityRequest(map: Map<String, Any>): Unit =
        SearchCommunityRequest(this, false, map, this).execute()

    private suspend fun sendUserCommunityRequest(map: Map<String, Any>): Unit =
        UserCommunityPostRequest(this, false, map, this).execute()

    private suspend fun sendOtherUserCommunityRequest(map: Map<String, Any>): Unit =
        postOtherUserCommunityForm(this, false, map, this)

    private suspend fun sendDownloadVideoRequest(url: String, name: String, path: String, isShare: Boolean, packageName: String): Unit =
        downloadVideoRequest(this, false, url, name, path, this, isShare, packageName)

    /**
     * The caller's result callback is passed through to the request untouched.
     */
    private suspend fun sendDownProgramRequest(comId: Int, result: (Boolean) -> Unit): Unit =
        downProgramRequest(this, false, comId, this, result)

    private suspend fun sendDownProgramStatusRequest(comId: Int): Unit = downProgramStatusRequest(this, false, comId, this)
}
