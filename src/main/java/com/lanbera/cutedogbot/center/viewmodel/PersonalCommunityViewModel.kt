package com.lanbera.cutedogbot.center.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.MessageList
import com.lanbera.cutedogbot.community.bean.PersonalCenter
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Loads a user's community posts and profile, deletes posts, toggles thumbs, and polls the message
 * count on a five-minute timer; results reach the UI through SingleLiveEvent fields.
 */
class PersonalCommunityViewModel : BaseViewModel() {

    var count = SingleLiveEvent<Int>()
    var userInfo = SingleLiveEvent<UserInfoX>()
    var communityHomeList = SingleLiveEvent<MutableList<MyGptGameBean.MyChatGptBlog>>()
    var deletePosition = SingleLiveEvent<Int>()

    private var pcCountDownTimer: CountDownTimer? = null

    fun getMessageNumber() {
        val paramMap = hashMapOf<String, Any>()
        paramMap["count"] = 1
        isShowDialog(false)
        viewModelScope.launch {
            // The whole map goes out as a single form field named param, after passing through
            // ApiHelper.insetLanguage.
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/Sysmess/messageListApi"
            // The body is one POST whose result is emitted once; any failure from await() lands in
            // catch below, and collect does not run.
            flow {
                emit(RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", param)
                    .toParser(object : ResponseParser<MessageList>() {}).await())
            }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(msg)
                    // SingleLiveEvent observers still get an event on failure, carrying the last
                    // known count, which is null if no request has succeeded yet.
                    count.postValue(count.value)
                    XLog.d("postMessageList err code==" + code + "  msg==" + msg)
                }
                .collect {
                    XLog.d("postMessageList")
                    val messageList = it.count
                    count.postValue(messageList)
                }
            // The catch block absorbs the error, so the flow completes normally and this line runs
            // after both success and failure.
            isCloseDialog(false)
        }
    }

    /**
     * Page and length go to the server unchanged; no range check is made here.
     */
    fun postUserCommunity(page:Int,length:Int,type:Int,com_type:Int){
        val paramMap = hashMapOf<String, Any>()
        paramMap["type"] = type
        paramMap["com_type"] = com_type
        paramMap["page"] = page
        paramMap["length"] = length

        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/userCommunity"
            flow {
                emit(
                    RxHttp.postForm(requestUrl)
                        .addHeader("Cookie", HttpManager.token)
                        .add("param", param)
                        .toParser(object : ResponseParser<PersonalCenter>() {}).await()
                )
            }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(msg)
                    XLog.d("getCommunityHomeList err code==" + code + "  msg==" + msg)
                }
                .collect {
                    XLog.d("userCommunity")
                    val userInform = it.user_info
                    val listData = it.list
                    // Null fields are skipped, so observers keep the previous user info; a null
                    // list posts nothing, which is different from an empty list.
                    if (userInform != null) {
                        userInfo.postValue(userInform)
                    }
                    if (listData != null) {
                        // Every blog goes through Blog.getComPicList before the list is posted;
                        // its return value is not used.
                        for (i in 0 until listData.size){
                            val blog = listData[i]
                            Blog.getComPicList(blog)
                        }
                        communityHomeList.postValue(listData)
                    }

                }
            isCloseDialog(false)
        }
    }

    /**
     * Same request and result handling as postUserCommunity, with user_id added to select another
     * user.
     */
    fun postOtherUserCommunity(user_id:Int,page:Int,length:Int,type:Int,com_type:Int){
        val paramMap = hashMapOf<String, Any>()
        paramMap["user_id"] = user_id
        paramMap["type"] = type
        paramMap["com_type"] = com_type
        paramMap["page"] = page
        paramMap["length"] = length

        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/otherUserCommunity"
            flow {
                emit(
                    RxHttp.postForm(requestUrl)
                        .addHeader("Cookie", HttpManager.token)
                        .add("param", param)
                        .toParser(object : ResponseParser<PersonalCenter>() {}).await()
                )
            }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(msg)
                    XLog.d("getCommunityHomeList err code==" + code + "  msg==" + msg)
                }
                .collect {
                    val userInform = it.user_info
                    val listData = it.list
                    if (userInform != null) {
                        userInfo.postValue(userInform)
                    }
                    if (listData != null) {
                        for (i in 0 until listData.size){
                            val blog = listData[i]
                            Blog.getComPicList(blog)
                        }
                        communityHomeList.postValue(listData)
                    }

                }
            isCloseDialog(false)
        }
    }

    /**
     * On success the caller's position is posted, not anything from the response; the response
     * body is parsed as Any and ignored.
     */
    fun postDeleteCommunity(com_id:Int,position: Int){
        if (com_id.equals(null)){
            return
        }
        val paramMap = hashMapOf<String, Any>()
        paramMap["com_id"] = com_id

        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/delCommunity"
            flow {
                emit(
                    RxHttp.postForm(requestUrl)
                        .addHeader("Cookie", HttpManager.token)
                        .add("param", param)
                        .toParser(object : ResponseParser<Any>() {}).await()
                )
            }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    // Loading is dismissed on both paths, then isCloseDialog(true) runs after the
                    // flow ends either way.
                    dismissLoading()
                    requestFailed.postValue(msg)
                    XLog.d("postDeleteCommunity err code==" + code + "  msg==" + msg)
                }
                .collect {
                    dismissLoading()
                    deletePosition.postValue(position)
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))
                }
            isCloseDialog(true)
        }
    }

    fun postThumbApi(com_id: Int,position: Int){
        if(com_id.equals(null)){
            return
        }
        val paramMap = hashMapOf<String, Any>()
        paramMap["com_id"] = com_id

        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/thumb/thumbApi"
            flow {
                emit(
                    RxHttp.postForm(requestUrl)
                        .addHeader("Cookie", HttpManager.token)
                        .add("param", param)
                        .toParser(object : ResponseParser<Any>() {}).await()
                )
            }
                .catch {
                    val msg = it.errorMsg
                    val code = it.errorCode
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    dismissLoading()
                    requestFailed.postValue(msg)
                    XLog.d("getCommunityHomeList err code==" + code + "  msg==" + msg)
                }
                .collect {
                    dismissLoading()
                    deletePosition.postValue(position)
                    // The toast text is two localized strings joined with no separator.
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cancel) + LanguageUtils.getLanguageString(R.string.my_like_ok))
                }
            isCloseDialog(true)

        }
    }


    /**
     * 开启消息数量倒计时器，结束时重新获取消息数量
     */
    fun startPcCountDownTimer() {
        // An existing timer is reused rather than replaced, so repeated calls never create a
        // second instance.
        if (pcCountDownTimer == null) {
            pcCountDownTimer = object :
                CountDownTimer(5 * 60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // This fetches the count once; nothing here starts the timer again, so polling
                    // repeats only if startPcCountDownTimer is called again.
                    getMessageNumber()
                    XLog.d("pcCountDownTimer onFinish")
                }
            }
        }
        pcCountDownTimer?.start()
        XLog.d("startPcCountDownTimer")
    }

    fun stopCountDownTimer() {
        pcCountDownTimer?.cancel()
        // Clearing the reference makes the next startPcCountDownTimer build a fresh timer.
        pcCountDownTimer = null
        XLog.d("stopPcCountDownTimer")
    }
}
