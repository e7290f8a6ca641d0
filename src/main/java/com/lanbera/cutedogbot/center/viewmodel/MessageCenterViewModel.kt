/*
 * Sends three form-POST requests for a message centre: one page of messages, deleting one message,
 * and one community post's detail. Each method fills a parameter map, passes it through
 * ApiHelper.insetLanguage, and posts it as "param" with the HttpManager.token cookie header. The
 * call is parsed with a typed ResponseParser and awaited inside a flow. Failures go to catch and
 * successes to collect, which posts the result into the SingleLiveEvent fields the UI observes.
 * isShowDialog runs before the coroutine starts and isCloseDialog after the flow finishes.
 */
package com.lanbera.cutedogbot.center.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.CommunitySingle
import com.lanbera.cutedogbot.community.bean.Message
import com.lanbera.cutedogbot.community.bean.MessageList
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.util.HashMap
import java.util.LinkedHashMap

class MessageCenterViewModel : BaseViewModel() {
    /**
     * Receives one page of messages, posted only when the list request succeeds; a failure reports
     * through requestFailed instead.
     */
    var netList: SingleLiveEvent<MutableList<Message>> = SingleLiveEvent()
    /**
     * Echoes the adapter position given to postDelMessage after the server confirms the delete, so
     * the UI knows which row to remove.
     */
    var delPosition: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Holds the post detail from postCommunityDetail; nothing is posted when the response list is
     * null.
     */
    var blogBean: SingleLiveEvent<MyGptGameBean.MyChatGptBlog> = SingleLiveEvent()

    fun getNetList(page: Int, length: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Sysmess/messageListApi"
            val param = ApiHelper.insetLanguage(map)
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<MessageList>() {})
            // Awaiting inside the flow routes network and parse errors into catch instead of
            // failing the coroutine. Because catch does not rethrow, the flow ends normally, so
            // isCloseDialog runs after both failure and success.
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.errorMsg
                    val code = e.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(msg)
                    XLog.d("postMessageList err code==$code  msg==$msg")
                }.collect {
                    XLog.d("postMessageList")
                    // The parsed list is posted unchanged, so an empty page reaches observers as
                    // an empty list.
                    val list = it.list as MutableList<Message>
                    netList.postValue(list)
                }
            isCloseDialog(false)
        }

    }

    /**
     * Only mess_id and category go to the server; position never leaves the client and is used
     * only for the success event.
     */
    fun postDelMessage(category: Int, mess_id: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["mess_id"] = mess_id
        map["category"] = category
        isShowDialog(true)
        viewModelScope.launch {
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Sysmess/delMessage"
            val param = ApiHelper.insetLanguage(map)
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.errorMsg
                    val code = e.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    // Both branches call dismissLoading, and isCloseDialog(true) still runs once
                    // the flow completes.
                    dismissLoading()
                    requestFailed.postValue(msg)
                    XLog.d("postMessageList err code==$code  msg==$msg")
                }.collect {
                    dismissLoading()
                    XLog.d("postCommentReply")
                    delPosition.postValue(position)
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))
                }
            isCloseDialog(true)
        }

    }

    fun postCommunityDetail(com_id: Int) {
        // A LinkedHashMap keeps com_id in insertion order and accepts null values, unlike the
        // HashMap the other two requests use.
        val map = LinkedHashMap<String, Any?>()
        map["com_id"] = com_id
        isShowDialog(true)
        viewModelScope.launch {
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/communityDetail"
            val param = ApiHelper.insetLanguage(map)
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<CommunitySingle>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = e.errorMsg
                    val code = e.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    dismissLoading()
                    // This failure is shown as a toast and not posted to requestFailed, so
                    // observers of requestFailed hear nothing about it.
                    ToastUtils.showFailed(msg)
                }.collect {
                    dismissLoading()
                    it.list?.let { list ->
                        blogBean.postValue(list)
                    }
                }
            isCloseDialog(true)
        }

    }

}
