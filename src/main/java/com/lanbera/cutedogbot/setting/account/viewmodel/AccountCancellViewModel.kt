/*
 * Runs an account deletion in two requests: postSendCode asks the server to email a verification
 * code, and postDelAccount sends a code to delete the account. Each builds a form map, wraps it
 * with ApiHelper.insetLanguage as the single "param" field and posts it with the stored token as a
 * Cookie header. The awaited response runs through a flow whose catch reports failures through
 * requestFailed and a toast. Success is signalled to observers through getCode and isDelAccount.
 */
package com.lanbera.cutedogbot.setting.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AccountCancellViewModel : BaseViewModel() {
    /**
     * Set to an empty string when the code request succeeds; only the signal matters, not the
     * value.
     */
    var getCode: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Posted true after a successful deletion, once local user data has been cleared.
     */
    var isDelAccount: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun postSendCode(mobile: String) {
        // An empty address ends here with a toast, before any dialog is shown or request sent.
        if (mobile.isEmpty()) {
            ToastUtils.showBottom(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }
        val maps: MutableMap<String, Any> = mutableMapOf()
        maps["code_type"] = 4
        maps["email"] = mobile

        isShowDialog(true)

        viewModelScope.launch {
            val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/user/sendCode"

            val data = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", ApiHelper.insetLanguage(maps))
                .toParser(object : ResponseParser<Any>() {})

            // The flow emits the one awaited result, so a request or parse failure goes to catch
            // and not out of the coroutine.
            var flow: Flow<Any> = flow { emit(data.await()) }

            flow.catch { error ->
                val msg: String = error.getErrorMsg()
                val code: Int = error.getErrorCode()
                XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                dismissLoading()
                requestFailed.postValue(msg)
                ToastUtils.showFailed(msg)
                XLog.d("err code==" + code + "  msg==" + msg)
            }.collect { response ->
                dismissLoading()
                getCode.value = ""
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.set_code_success))
            }

            // Reached after collect returns, on success or after catch has handled an error, so
            // the dialog closes on both paths.
            isCloseDialog(true)
        }
    }

    fun postDelAccount(code: String) {
        val maps: MutableMap<String, Any> = mutableMapOf()
        maps["code"] = code

        isShowDialog(false)
        viewModelScope.launch {
            val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/Cancellation/delAccountApi"

            val data = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", ApiHelper.insetLanguage(maps))
                .toParser(object : ResponseParser<String>() {})

            var flow: Flow<String> = flow { emit(data.await()) }

            flow.catch { error ->
                val msg: String = error.getErrorMsg()
                val code: Int = error.getErrorCode()
                XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                requestFailed.postValue(msg)
                ToastUtils.showFailed(msg)
                XLog.d("err code==" + code + "  msg==" + msg)
            }.collect { response ->
                UserInfoUtils.clearAllData()
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.lg_del_end))
                isDelAccount.postValue(true)
            }
            isCloseDialog(false)
        }
    }
}
