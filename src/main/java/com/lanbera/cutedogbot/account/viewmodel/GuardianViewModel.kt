/*
 * Two actions each post a form to an API endpoint, then report the outcome through single-shot
 * live events that observers receive once. Each builds a map, shows a dialog and launches a
 * coroutine in viewModelScope. The coroutine wraps the awaited response in a flow, so catch can
 * log the error and show a failure toast. It closes the dialog after the flow ends, on success or
 * on a handled failure. A failed request posts no event, so observers hear only of success.
 */
package com.lanbera.cutedogbot.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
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

class GuardianViewModel : BaseViewModel() {

   /**
    * Gets the constant "1" once the code request succeeds; the response body itself is dropped.
    */
   var sendCode = SingleLiveEvent<String>()

    /**
     * Carries the String body returned by validateFamilyEmail.
     */
    var updatePwd = SingleLiveEvent<String>()

    fun forgetSendCodeRequest(mobile: String) {
        val map = HashMap<String, Any>()
        map["email"] = mobile
        map["code_type"] = 5
        isShowDialog(true)
        viewModelScope.launch {
            val jsonParam = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/sendCode"
            // toParser only builds the call; the request runs at await inside the flow, so its
            // exceptions reach catch below.
            val saveCookieParser = rxhttp.wrapper.param.RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token).add("param", jsonParam).toParser(object : ResponseParser<Any>() {})
            flow {
                emit(saveCookieParser.await())
            }.catch { ex ->
                    val msg = ex.getErrorMsg()
                    XLog.e("msg==" + msg + "    code==" + ex.getErrorCode() + "    requestUrl==" + requestUrl)
                    ToastUtils.showFailed(msg)
                }
                .collect {
                    // postValue hands the value to the main thread for observers.
                    sendCode.postValue("1")
                }
            isCloseDialog(true)
        }
    }

    fun validateFamilyEmail(mobile: String, code: String) {
        val map = HashMap<String, Any>()
        map["family_email"] = mobile
        map["code"] = code
        isShowDialog(false)
        viewModelScope.launch {
            val jsonParam = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/validateFamilyEmail"
            //Post提交表单
            val saveCookieParser = rxhttp.wrapper.param.RxHttp.postForm(requestUrl).addHeader("Cookie",HttpManager.token).add("param", jsonParam).toParser(object : ResponseParser<String>() {})
            flow {emit(saveCookieParser.await())}
                .catch {ex ->
                        val msg = ex.getErrorMsg()
                        XLog.e("msg==" + msg + "    code==" + ex.getErrorCode() + "    requestUrl==" + requestUrl)
                        ToastUtils.showFailed(msg)
                }
                .collect {
                    // `it` is the parsed String from ResponseParser<String>.
                    updatePwd.postValue(it)
                }
            // Reached whether collect emitted or catch handled an error, so the dialog is closed
            // in both cases.
            isCloseDialog(false)
        }
    }

}
