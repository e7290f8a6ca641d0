/*
 * Logs the user out on the server and, on success, clears local user data and notifies the screen.
 * getNetList shows a loading dialog, sends a form POST with the token cookie and a language
 * parameter, and reads the response with ResponseParser. Errors are shown in a toast and logged
 * instead of being thrown.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingAccountFragmentModel : BaseViewModel() {

    /**
     * Only ever set to true, posted from the coroutine after a successful logout.
     */
    var isLoginOut = SingleLiveEvent<Boolean>()

    fun getNetList() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/loginOut"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})

            // The request runs inside the flow so that its failures reach catch
            flow {
                emit(await.await())
            }.catch {
                val msg = getErrorMsg(it)
                val code = getErrorCode(it)
                XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
                ToastUtils.showFailed("$msg  code==${code}")
                XLog.d("getmList err code==${code}  msg==$msg")
            }.collect {
                // Local user info is cleared only here, so a failed request keeps the stored
                // session data.
                UserInfoUtils.clearUserInfo()
                ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.set_logout_success))
                isLoginOut.postValue(true)
            }
            // Reached after a failure too, because catch handles the error and collect then
            // returns normally.
            isCloseDialog(true)
        }
    }

}
