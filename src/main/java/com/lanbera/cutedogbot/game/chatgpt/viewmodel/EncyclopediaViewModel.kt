/*
 * Requests a nested string map from a GPT role endpoint and publishes it once through a
 * single-event LiveData, or null on failure. postGptAnswerRole shows a dialog, launches a
 * coroutine bound to the view model, and wraps the awaited request in a flow so errors are caught.
 * It closes the dialog after collection ends.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EncyclopediaViewModel : BaseGameViewModel() {

    /**
     * GPT 百科回答
     */
    val gptAnswerRoleLiveData = SingleLiveEvent<Map<String, Map<String, String>>>()
    fun postGptAnswerRole() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val url = ApiUrl.getNewBaseUrl() + "api/v1/gptrole/gptanswerrole"
            // The token goes in the Cookie header and the language payload in the form field
            // param.
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.getToken()).add("param", param)
                .toParser(object : ResponseParser<Map<String, Map<String, String>>>() {})
            flow {
                emit(await.await())
            }.catch { e ->
                val errorMsg: String = e.getErrorMsg()
                val errorCode = e.getErrorCode()
                XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$url")
                dismissLoading()
                XLog.e("EncyclopediaViewModel   message==$errorMsg    code==$errorCode")
                // Observers receive null instead of data, so they must handle an absent result.
                gptAnswerRoleLiveData.value = null
            }.collect { resResult ->
                dismissLoading()
                gptAnswerRoleLiveData.value = resResult
            }
            // This runs after either branch, because catch swallows the error and collect then
            // returns normally.
            isCloseDialog(true)
        }
    }
}
