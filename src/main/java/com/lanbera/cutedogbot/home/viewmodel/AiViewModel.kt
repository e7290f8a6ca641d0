/*
 * Posts two form requests to the aitalk endpoints and hands each result to observers through a
 * SingleLiveEvent. Each method builds a parameter map, passes it through ApiHelper.insetLanguage,
 * sends it with HttpManager.token as the Cookie header and parses the reply with ResponseParser.
 * The request runs inside a flow, so failures are logged and caught there and the coroutine goes
 * on to isCloseDialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.bean.AiBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AiViewModel : BaseViewModel() {

    /**
     * Receives the parsed AiBean only on success; failures go to requestFailed instead.
     */
    val voiceCategory = SingleLiveEvent<AiBean>()
    /**
     * Receives the parsed reply on success, or null on failure.
     */
    val lockIntent = SingleLiveEvent<Any>()


    /**
     * Called with no arguments, this sends act_type 3 and an empty intent_list.
     */
    fun postVoiceCategory(act_type: Int = 3, intent_list: String = "") {
        XLog.i("postVoiceCategory======")

        val param: MutableMap<String, Any?> = HashMap()
        param["opt_lan"] = MmkvManager.loonaSettingLanguage
        param["act_type"] = act_type
        param["intent_list"] = intent_list

        // The same false flag is passed to both isShowDialog and isCloseDialog.
        val showDialog = false
        isShowDialog(showDialog)
        viewModelScope.launch {
            // The whole parameter map is sent as a single form field "param"
            val paramValue = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/aitalk/aicard"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", paramValue)
                .toParser(object : ResponseParser<AiBean>() {})
            // Wrapping await in a flow lets catch handle a failed request; catch does not rethrow,
            // so collect receives nothing on failure.
            flow { emit(await.await()) }
                .catch { e ->
                    val errorMsg = e.getErrorMsg()
                    XLog.e("msg==" + errorMsg + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    requestFailed.value = errorMsg
                }
                .collect { voiceCategory.value = it }
            // Runs after success and after failure alike, because the caught error ends the flow
            // normally.
            isCloseDialog(showDialog)
        }
    }


    /**
     * Unlike postVoiceCategory, this map holds only intent_id and sets no opt_lan.
     */
    fun postLockIntent(intent_id: Int) {

        val param: MutableMap<String, Any?> = HashMap()
        param["intent_id"] = intent_id

        val showDialog = false
        isShowDialog(showDialog)
        viewModelScope.launch {
            val paramValue = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/aitalk/lockintent"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", paramValue)
                .toParser(object : ResponseParser<Any>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
                    // Observers get a null value when the request fails.
                    lockIntent.value = null
                }
                .collect { lockIntent.value = it }
            isCloseDialog(showDialog)
        }
    }
}
