/*
 * Fetches the help list for a given type and exposes it to observers. getNetList sends the type as
 * a form field with the stored token as a cookie and parses the reply into a list bean, then posts
 * the list to mList or posts the error message to requestFailed.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.UsingHelpBean
import com.lanbera.cutedogbot.setting.home.bean.UsingHelpListBean
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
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

class UsingHelpViewModel : BaseViewModel() {
    /**
     * Receives the parsed list only when the request succeeds.
     */
    var mList = SingleLiveEvent<MutableList<UsingHelpBean>>()
    fun getNetList(type: Int) {
        val params = HashMap<String, Any>()
        params["type"] = type
        isShowDialog(false)
        viewModelScope.launch() {
            // The type map passes through ApiHelper.insetLanguage, and its result is sent as the
            // single "param" form field.
            val param = ApiHelper.insetLanguage(params)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/protocol/helpApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<UsingHelpListBean>() {})
            // Wrap the single awaited response in a flow so errors go through catch
            flow { emit(await.await()) }
                .catch { error ->
                    val msg = getErrorMsg(error)
                    val code = getErrorCode(error)
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    // On failure mList gets nothing, so observers of requestFailed must handle the
                    // error.
                    requestFailed.postValue(msg)
                    XLog.d("getmList err code==$code  msg==$msg")
                }
                .collect {
                    XLog.d("helpApi")
                    mList.postValue(it.list)
                }
            // Reached after success or failure, because catch consumes the error and the flow
            // completes normally.
            isCloseDialog(false)
        }
    }
}
