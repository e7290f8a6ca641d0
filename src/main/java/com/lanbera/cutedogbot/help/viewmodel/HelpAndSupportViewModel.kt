/*
 * Fetches the help-and-support content from the server and hands it to observers of helpBean.
 * getHelpAndSupport shows a loading dialog and posts a form carrying a language parameter, with
 * the token as a cookie. On success the parsed bean is set on helpBean; on failure the error is
 * logged and shown as a toast instead.
 */
package com.lanbera.cutedogbot.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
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

class HelpAndSupportViewModel : BaseViewModel() {
    var helpBean = SingleLiveEvent<HelpSupportBean>()

    fun getHelpAndSupport() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val url = ApiUrl.newBaseUrl + "api/v1/Coursehelp/courseHelpIndexApi"
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token).add("param", param)
                .toParser(object : ResponseParser<HelpSupportBean>() {})
            // The request runs inside the flow so that its failures reach catch
            flow {
                    emit(await.await())
                }.catch{
                    // Both message and code are also written to the log together with the request
                    // URL.
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$url")
                    ToastUtils.showFailed(msg)
                }.collect {
                    helpBean.value = it
                }
            // Reached after the success path or after catch has swallowed the error, so the dialog
            // closes in both cases.
            isCloseDialog(true)
        }
    }
}
