/*
 * Loads a post's comments, child comments, post detail and report categories, and sends comment
 * deletion and report requests, handing results to the screen through one-shot live events. Each
 * public method sets up its parameters, calls isShowDialog(false), then launches a coroutine in
 * viewModelScope. Inside that coroutine it runs the request and calls isCloseDialog(false) once
 * the request call returns. Most methods hand the work, with this view model as a target, to
 * shared request functions. Only postChildCommentList builds, sends and parses its request in
 * place.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.CommentBean
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentViewModel : BaseViewModel() {
    /**
     * Each event holder is created on first access, so an unused one is never allocated.
     */
    val getCommentList: SingleLiveEvent<CommentBean> by lazy {
        SingleLiveEvent<CommentBean>()
    }
    val getChildCommentList: SingleLiveEvent<CommentBean> by lazy {
        SingleLiveEvent<CommentBean>()
    }
    val getCommentDetail: SingleLiveEvent<Blog> by lazy {
        SingleLiveEvent<Blog>()
    }
    val deleteComment: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }
    val reportTypeList: SingleLiveEvent<List<ReportType>> by lazy {
        SingleLiveEvent<List<ReportType>>()
    }

    fun postCommentListApi(com_id: Int, catagory: Int, load_count: Int) {
        val paramMap: MutableMap<String, Int?> = mutableMapOf()
        paramMap["com_id"] = com_id
        paramMap["catagory"] = catagory
        paramMap["load_count"] = load_count
        // isShowDialog(false) runs at once, while its matching isCloseDialog(false) runs inside
        // the coroutine only after commentListRequest returns.
        isShowDialog(false)
        viewModelScope.launch {
            // The cast to Map<String, Any> matches the helper's parameter type; every value put
            // into the map above is a non-null Int.
            commentListRequest(this@CommentViewModel, false, paramMap as Map<String, Any>, this@CommentViewModel)
            isCloseDialog(false)
        }
    }

    fun postChildCommentList(com_id: Int, cot_id: Int, catagory: Int, page: Int, length: Int) {
        showLoading("")
        val paramMap: MutableMap<String, Int?> = mutableMapOf()
        paramMap["com_id"] = com_id
        paramMap["catagory"] = catagory
        paramMap["cot_id"] = cot_id
        isShowDialog(false)
        viewModelScope.launch {
            // The whole map goes through ApiHelper.insetLanguage and is sent as a single form
            // field named param, with the token sent as the Cookie header.
            val paramStr = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/Comment/loadMoreComment"
            val request =
                RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.getToken()).add("param", paramStr)

            val await = request.toParser(object : ResponseParser<CommentBean>() {})
            // Emitting the awaited result from a flow lets the catch operator below handle a
            // request or parse failure instead of it escaping the coroutine.
            flow { emit(await.await()) }
                .catch {
                    val msg=it.getErrorMsg()
                    val code=it.getErrorCode()
                    XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
                    dismissLoading()
                    // Only error codes 101 and 201 show a toast; any other failure is only logged.
                    if (code == 101 || code == 201) {
                        ToastUtils.showFailed(msg)
                    }
                    // Every failure posts "2" to requestFailed, whatever the error code.
                    requestFailed.value = "2"
                }
                .collect {
                    dismissLoading()
                    getChildCommentList.value = it
                }
            // Runs after collect finishes, on success and after a caught failure alike.
            isCloseDialog(false)
        }
    }

    fun postCommunityDetail(com_id: Int) {
        val paramMap: MutableMap<String, Int?> = mutableMapOf()
        paramMap["com_id"] = com_id
        showLoading()
        isShowDialog(false)
        viewModelScope.launch {
            communityDetailRequest(this@CommentViewModel, false, paramMap as Map<String, Any>, this@CommentViewModel)
            isCloseDialog(false)
        }
    }

    fun postDelCommentApi(position: Int, cot_id: Int, com_id: Int, catagory: Int) {
        val paramMap: MutableMap<String, Int?> = mutableMapOf()
        paramMap["com_id"] = com_id
        paramMap["cot_id"] = cot_id
        paramMap["catagory"] = catagory
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            // The list position is passed on unchanged together with the comment, post and
            // category ids.
            delCommentRequest(
                false,
                paramMap as Map<String, Any>,
                this@CommentViewModel,
                position
            )
            isCloseDialog(false)
        }
    }

    fun postReportApi(type: Int, pro_id: IntArray, cot_id: Int) {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            // The report type, the id array and the comment id are passed through to reportRequest
            // as they are.
            reportRequest(
                false,
                type,
                pro_id,
                cot_id,
                this@CommentViewModel
            )
            isCloseDialog(false)
        }
    }

    fun postReportList(type: Int) {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            // Report categories are requested for the given type, and the dialog closes once the
            // call returns.
            postReportListRequest(false, type, this@CommentViewModel)
            isCloseDialog(false)
        }
    }
}
