/*
 * ViewModel for a community screen of ChatGPT game posts (com_type 5) that loads, searches and
 * lists posts, sends thumb and play actions, and passes ChatGPT commands to the device while
 * relaying device replies. Each public request method builds a parameter map and launches a
 * coroutine in viewModelScope. The coroutine either calls a request helper or, for the home list,
 * posts the form itself. Results reach the UI through the LiveData fields below, and home-list
 * failures also go to requestFailed and a toast. gameReceiveData only receives values after
 * monitorSocketReceiveData has subscribed to device data.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChatGptDetailViewModel: BaseGameViewModel() {

    /**
     * Set only by getCommunityHomeList, with the parsed list after pictures are prepared; it can
     * be null when the response carries no list.
     */
    val communityHomeList: SingleLiveEvent<MutableList<MyGptGameBean.MyChatGptBlog>?> by lazy {
        SingleLiveEvent()
    }

    val thumbResponse: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    val playList: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Receives only device messages whose body is non-null, and only after
     * monitorSocketReceiveData has run.
     */
    var gameReceiveData: MutableLiveData<ReceiveDataBean> = MutableLiveData()

    /**
     * Passes false as the helper's showDialog flag; the request runs in viewModelScope, so it is
     * cancelled with the ViewModel.
     */
    fun postThumbApi(com_id: Int) {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            postThumbRequest(false, com_id)
        }
    }

    fun postPlayApi(com_id: Int) {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            postPlayRequest(false, com_id)
        }
    }

    /**
     * com_mark is sent only when non-empty, and com_type is always 5, so this list is limited to
     * that post type.
     */
    fun getCommunityHomeList(page: Int, length: Int, com_mark: String, order: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["length"] = length
        if (!TextUtils.isEmpty(com_mark)) {
            map["com_mark"] = com_mark
        }
        map["order"] = order
        map["com_type"] = 5
        isShowDialog(false)
        viewModelScope.launch {
            // The whole map is passed through ApiHelper.insetLanguage and sent as one "param" form
            // field, not as separate fields.
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/communitylist"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<MyGptGameBean>() {})
            // The await runs inside the flow so that a network or parse exception reaches catch
            // instead of escaping the coroutine.
            flow {
                emit(await.await())
            }.catch { e ->
                val errorMsg = e.getErrorMsg()
                val errorCode = e.getErrorCode()
                // On failure, collect never runs, so communityHomeList keeps its previous value
                // and observers only see requestFailed.
                XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
                requestFailed.value = errorMsg
                ToastUtils.showFailed(errorMsg)
                XLog.d("getCommunityHomeList err code==$errorCode  msg==$errorMsg")
            }.collect { bean ->
                XLog.d("getCommunityHomeList")
                val list = bean.list
                if (list != null) {
                    // Each non-null post goes through Blog.getComPicList before the list is
                    // published, and null entries are skipped.
                    for (i in 0 until list.size) {
                        val blog: Blog? = list[i]
                        if (blog != null) {
                            Blog.getComPicList(blog)
                        }
                    }
                }
                communityHomeList.value = list
            }
            // Reached on both success and failure because catch absorbs the exception, so the
            // dialog is closed either way.
            isCloseDialog(false)
        }
    }

    fun getSearchCommunity(page: Int, length: Int, content: String) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["length"] = length
        map["com_type"] = 5
        map["content"] = content
        isShowDialog(false)
        viewModelScope.launch {
            getSearchCommunityRequest(false, map)
        }
    }

    fun postUserCommunity(page: Int, length: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["page"] = page
        map["com_type"] = 5
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            postUserCommunityRequest(false, map)
        }
    }

    fun postOtherUserCommunity(user_id: Int, page: Int, length: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["user_id"] = user_id
        map["type"] = type
        map["page"] = page
        map["com_type"] = 5
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            postOtherUserCommunityRequest(false, map)
        }
    }


    /**
     * Fire-and-forget: no reply is returned here, and device answers arrive through
     * gameReceiveData.
     */
    fun sendChatGptCommand(actionId: Int) {
        showLoading()
        CommDataFactory.sendChatGptCommand(actionId)
    }

    /**
     * Same as sendChatGptCommand but with text content attached to the action.
     */
    fun sendCommendContentMode(actionId: Int, content: String) {
        showLoading()
        CommDataFactory.sendChatGptCommand(actionId, content)
    }


    /**
     * Forwards received device data that has a body to gameReceiveData.
     */
    fun monitorSocketReceiveData() {
        // Messages without a body are dropped silently, and stream errors go to subscribeError.
        val subscribe = MonitorDeviceUtils.monitorDeviceData().subscribe(
            { bean ->
                if (bean.body != null) {
                    gameReceiveData.value = bean
                }
            }, {
                subscribeError(it)
            }
        )
        // The subscription is handed to addDisposable rather than stored here.
        addDisposable(subscribe)
    }

    /**
     * Each private helper passes the ViewModel twice to its request class and then runs it.
     */
    private suspend fun postThumbRequest(showDialog: Boolean, comId: Int) =
        ThumbApiRequest(this, showDialog, comId, this)()

    private suspend fun postPlayRequest(showDialog: Boolean, comId: Int) =
        PlayApiRequest(this, showDialog, comId, this)()

    private suspend fun getSearchCommunityRequest(showDialog: Boolean, map: MutableMap<String, Any>) =
        ChatGptSearchCommunityRequest(this, showDialog, map, this).load()

    /**
     * Unlike its neighbours, this one calls the requestUserCommunity function instead of building
     * a request object.
     */
    private suspend fun postUserCommunityRequest(showDialog: Boolean, map: MutableMap<String, Any>) =
        requestUserCommunity(showDialog, map, this)

    private suspend fun postOtherUserCommunityRequest(showDialog: Boolean, map: MutableMap<String, Any>) =
        ChatGptOtherUserCommunityRequest(this, showDialog, map, this).load()

    private fun subscribeError(throwable: Throwable) = SocketReceiveErrorLogger(throwable)
}
