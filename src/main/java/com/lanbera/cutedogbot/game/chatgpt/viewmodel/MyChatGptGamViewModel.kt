/*
 * Sends form POSTs to the Chatgpt and community endpoints and reports each outcome through
 * one-shot LiveData events. Every request carries HttpManager.token as a Cookie header and a
 * single "param" field built by ApiHelper.insetLanguage. The awaitable parser result is awaited
 * inside a flow, so a failed request reaches catch, which logs it, instead of throwing out of the
 * coroutine. Listing failures go to the inherited requestFailed; failures of the other three calls
 * go to errorResult.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import com.lanbera.cutedogbot.game.chatgpt.bean.CopyGptGameBean
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyChatGptGamViewModel : BaseViewModel() {

    val publishResult: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Holds each page fetched by postUserGptGame; because it is a var, assigning a new instance
     * leaves observers attached to the old one without updates.
     */
    var gptGameList: SingleLiveEvent<List<MyGptGameBean.MyChatGptBlog>> = SingleLiveEvent()
    val deleteResult: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val copyResult: SingleLiveEvent<MyGptGameBean.MyChatGptBlog> by lazy { SingleLiveEvent() }
    val errorResult by lazy { SingleLiveEvent<String>() }


    /**
     * page and length are sent unchanged. The dialog is opened before launching, and the launch
     * uses viewModelScope's default main dispatcher.
     */
    fun postUserGptGame(page: Int, length: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            val paramJson = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Chatgpt/personalChatgptApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader(
                    "Cookie",
                    HttpManager.token
                )
                .add("param", paramJson)
                .toParser(object : ResponseParser<MyGptGameBean>() {})
            // The request runs when await() is called inside the flow. catch handles any exception
            // thrown upstream, so collect runs only on success, and execution then reaches
            // isCloseDialog either way.
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                    requestFailed.postValue(msg)

                    XLog.d("postUserGptGame err code==$code  msg==$msg")
                }
                .collect {
                    gptGameList.postValue(it.list)
                }
            // Reached after both success and a caught failure, so the dialog opened before the
            // launch is closed in both cases.
            isCloseDialog(false)
        }
    }

    /**
     * A successful create or update posts true to deleteResult, and the response body is not read.
     */
    fun createUpdateChatGpt(param: Map<String, Any>) {
        // These three methods run on Dispatchers.IO, so results are delivered with postValue
        // rather than a main-thread setter.
        viewModelScope.launch(Dispatchers.IO) {
            val paramJson = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Chatgpt/createUpdateChatgpt"
            val await = RxHttp.postForm(requestUrl)
                .addHeader(
                    "Cookie",
                    HttpManager.token
                )
                .add("param", paramJson)
                .toParser(object : ResponseParser<BlogUploadResponse>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                    errorResult.postValue(msg)
                }
                .collect {
                    deleteResult.postValue(true)
                }
        }
    }

    fun copyUpdateChatGpt(param: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            val paramJson = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Chatgpt/copyChatgpt"
            val await = RxHttp.postForm(requestUrl)
                .addHeader(
                    "Cookie",
                    HttpManager.token
                )
                .add("param", paramJson)
                .toParser(object : ResponseParser<CopyGptGameBean>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                    errorResult.postValue(msg)
                }
                .collect {
                    // Passes the list field of the CopyGptGameBean response, typed as a single
                    // MyChatGptBlog, to copyResult.
                    copyResult.postValue(it.list)
                }
        }
    }

    /**
     * param is an already built String rather than a map. The data point is recorded before the
     * request starts, so it is sent whether or not the upload succeeds.
     */
    fun postUploadCommunity(param: String) {
        val appData: MutableMap<String, Any> = mutableMapOf()
        appData["event_id"] = "gptWonderland.publish"
        AppDataManager.getIntance().getAppViewModel().postDataPointApp(appData)
        viewModelScope.launch(Dispatchers.IO) {
            val paramJson = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/uploadCommunity"
            val await = RxHttp.postForm(requestUrl)
                .addHeader(
                    "Cookie",
                    HttpManager.token
                )
                .add("param", paramJson)
                .toParser(object : ResponseParser<BlogUploadResponse>() {})
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                    // Observers get the localized gpt_publish_fail text rather than the server
                    // message. The server message appears only in the log.
                    errorResult.postValue(LanguageUtils.getLanguageString(R.string.gpt_publish_fail))
                }
                .collect {
                    publishResult.postValue(true)
                }
        }
    }

}
