/*
 * Drives a personal-center screen. It loads the unread message count and the posts of the current
 * user or of another user, and it deletes or thumbs a post. Every request is a form POST to a path
 * under ApiUrl.newBaseUrl, with a Cookie header from HttpManager.getToken and a single "param"
 * field built by ApiHelper.insetLanguage. Each call launches in viewModelScope and wraps the
 * parsed await in a flow. Errors go to requestFailed and results go to the SingleLiveEvent fields
 * the UI observes. A CountDownTimer re-requests the message count once per start.
 */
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PersonalCenterViewModel : BaseViewModel() {
    /**
     * Built lazily by startPcCountDownTimer and reset to null by stopCountDownTimer, so at most
     * one timer instance is held at a time.
     */
    private var pcCountDownTimer: CountDownTimer? = null
    /**
     * Unread message count; on a failed request the current value, possibly null, is posted again
     * so observers still get an event.
     */
    var count = SingleLiveEvent<Int>()
    var userInfo = SingleLiveEvent<UserInfoX>()
    var communityHomeList = SingleLiveEvent<List<MyGptGameBean.MyChatGptBlog>>()
    /**
     * Set from the caller's position both by postDeleteCommunity and by postThumbApi on success.
     */
    var deletePosition = SingleLiveEvent<Int>()

    fun getMessageNumber() {
        val map = HashMap<String, Any?>()
        // The request always asks with count set to 1; the reply's count field is what gets
        // posted.
        map["count"] = 1
        isShowDialog(false)
        viewModelScope.launch {
            val json = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Sysmess/messageListApi"
            val getMsgNumber = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", json)
                .toParser(object : ResponseParser<MessageList>() {})
            // Wrapping await in a flow lets the catch operator take network and parse exceptions,
            // so collect only runs on success.
            flow {
                emit(getMsgNumber.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==$msg    code==$code    requestUrl==" + requestUrl)
                requestFailed.postValue(msg)
                // Re-posts the stored value rather than clearing it, keeping the last known count
                // visible after a failure.
                count.postValue(count.value)
                XLog.d("postMessageList err code==$code  msg==$msg")
            }.collect {
                XLog.d("postMessageList")
                count.postValue(it.count)
            }
            // Runs after both success and failure because catch consumes the exception instead of
            // rethrowing it.
            isCloseDialog(false)
        }
    }

    fun postUserCommunity(page: Int, length: Int, type: Int, com_type: Int) {
        val map = HashMap<String, Any?>()
        map["type"] = type
        map["com_type"] = com_type
        map["page"] = page
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            val json = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/userCommunity"
            val getUserCommunity = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", json)
                .toParser(object : ResponseParser<PersonalCenter>() {})
            flow {
                emit(getUserCommunity.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==$msg    code==$code    requestUrl==" + requestUrl)
                requestFailed.postValue(msg)
                XLog.d("getCommunityHomeList err code==$code  msg==$msg")
            }.collect {
                XLog.d("userCommunity")
                // userInfo is only updated when the reply carries user_info.
                it.user_info?.let { it1 -> userInfo.postValue(it1) }

                // Each blog goes through Blog.getComPicList before the list is posted, so
                // observers receive entries already handled by it.
                it.list?.forEach { blog -> Blog.getComPicList(blog) }
                // A null list posts nothing and leaves the previous list in place; an empty list
                // is still posted.
                it.list?.let { it1 -> communityHomeList.postValue(it1) }
            }
            isCloseDialog(false)
        }
    }

    /**
     * Same flow as postUserCommunity, but user_id is added to the map and the otherUserCommunity
     * endpoint is called; no log line is written on success.
     */
    fun postOtherUserCommunity(user_id: Int, page: Int, length: Int, type: Int, com_type: Int) {
        val map = HashMap<String, Any?>()
        map["user_id"] = user_id
        map["type"] = type
        map["com_type"] = com_type
        map["page"] = page
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            val json = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/otherUserCommunity"
            val getUserCommunity = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", json)
                .toParser(object : ResponseParser<PersonalCenter>() {})
            flow {
                emit(getUserCommunity.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==$msg    code==$code    requestUrl==" + requestUrl)
                requestFailed.postValue(msg)
                XLog.d("getCommunityHomeList err code==$code  msg==$msg")
            }.collect {
                it.user_info?.let { it1 -> userInfo.postValue(it1) }
                it.list?.forEach { blog -> Blog.getComPicList(blog) }
                it.list?.let { it1 -> communityHomeList.postValue(it1) }
            }
            isCloseDialog(false)
        }
    }

    fun postDeleteCommunity(com_id: Int, position: Int) {
        if (com_id.equals(null)) {
            return
        }
        val map = HashMap<String, Any?>()
        map["com_id"] = com_id
        // Passes true here, where the fetch methods pass false; dismissLoading is also called in
        // both branches below.
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/delCommunity"
            val postDelete = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})
            flow {
                emit(postDelete.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==$msg    code==$code    requestUrl==" + requestUrl)
                // Called before requestFailed is posted, so the loading state is cleared before
                // observers react to the error.
                dismissLoading()
                requestFailed.postValue(msg)
                XLog.d("postDeleteCommunity err code==$code  msg==$msg")
            }.collect {
                dismissLoading()
                // The posted position is the caller's argument, not a value from the reply, which
                // is parsed as Any and ignored.
                deletePosition.postValue(position)
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cm_delete_success))
            }
            isCloseDialog(true)
        }
    }

    /**
     * Sends com_id to the thumb endpoint and, on success, posts the given position to
     * deletePosition and shows a toast.
     */
    fun postThumbApi(com_id: Int, position: Int) {
        if (com_id.equals(null)) return
        val map = HashMap<String,Any>()
        map["com_id"] = com_id
        isShowDialog(true)

        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/thumb/thumbApi"
            val post = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})

            flow {
                emit(post.await())
            }.catch {
                val msg = it.errorMsg
                val code = it.errorCode
                XLog.e("msg==$msg    code==$code    requestUrl==" + requestUrl)
                dismissLoading()
                requestFailed.postValue(msg)
                XLog.d("getCommunityHomeList err code==$code  msg==$msg")
            }.collect {
                dismissLoading()
                deletePosition.postValue(position)
                // The toast text joins two localized strings with no separator.
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_cancel) + LanguageUtils.getLanguageString(R.string.my_like_ok))
            }
            isCloseDialog(true)
        }
    }

    fun startPcCountDownTimer() {
        // A timer is created only when none is held; calling start again on an existing timer
        // restarts its full 300000 ms run (5 × 60 × 1000) from the beginning.
        if (null == pcCountDownTimer) {
            // Refreshes the message count once the five-minute countdown ends
            pcCountDownTimer = object : CountDownTimer((5 * 60 * 1000).toLong(), 1000) {
                // Ticks arrive every 1000 ms but do nothing; only the finish matters.
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // The timer does not restart itself, so each start leads to at most one
                    // refresh.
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
        // Clearing the reference makes the next startPcCountDownTimer build a new timer instead of
        // reusing the cancelled one.
        pcCountDownTimer = null
        XLog.d("stopPcCountDownTimer")
    }
}
