/*
 * Runs the forgot-password requests: finding the server for an email, sending a verification code
 * and setting a new password. Each method builds a form map, adds language through
 * ApiHelper.insetLanguage, posts it as one "param" field with the token cookie, and wraps the
 * awaited result in a flow. On failure the catch logs and toasts; on success one of the three
 * SingleLiveEvent fields is set.
 */
package com.lanbera.cutedogbot.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.ServerHostBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.UserInfoUtils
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

class ForgetPwdViewModel : BaseViewModel() {
    var sendCode = SingleLiveEvent<String>()
    var updatePwd = SingleLiveEvent<String>()
    /**
     * Emits the type argument of loginServer unchanged, once the returned server config has been
     * stored.
     */
    var loginServerRequest = SingleLiveEvent<Int>()

    // 根据邮箱获取服务器配置
    fun loginServer(email: String, type: Int) {
        val map = HashMap<String, Any>()
        map["email"] = email
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            val params = ApiHelper.insetLanguage(map)
            val url = ApiUrl.newBaseUrl + "api/v1/user/loginServer"
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token).add("param", params)
                .toParser(object : ResponseParser<ServerHostBean>() {})
            // await throws on a failed request, so catch handles the error and collect runs only
            // on success.
            flow { emit(await.await()) }
                .catch { error ->
                    val msg = error.getErrorMsg()
                    XLog.e("msg==$msg    code==${error.getErrorCode()}    requestUrl==$url")
                    // Only the failure path calls dismissLoading; the success branch does not.
                    dismissLoading()
                    ToastUtils.showFailed(msg)
                }.collect {
                    // Stored user info is cleared before the returned server config is applied.
                    UserInfoUtils.clearUserInfo()
                    ApiUrl.setServerConfig(it.server_info)
                    // viewModelScope runs on the main thread, so setValue delivers at once; the
                    // other methods use postValue, which queues delivery.
                    loginServerRequest.setValue(type)
                }
            // catch swallows the error, so this runs after both success and failure.
            isCloseDialog(false)
        }
    }


    //忘记密码发送验证码请求
    fun forgetSendCodeRequest(mobile: String) {
        val map = HashMap<String, Any>()
        // The mobile argument is sent under the email key.
        map["email"] = mobile
        map["code_type"] = 3
        isShowDialog(true)
        viewModelScope.launch {
            val params = ApiHelper.insetLanguage(map)
            val url = ApiUrl.newBaseUrl + "api/v1/user/sendCode"
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token).add("param", params)
                .toParser(object : ResponseParser<Any>() {})
            flow { emit(await.await()) }
                .catch { error ->
                    val msg = error.getErrorMsg()
                    XLog.e("msg==$msg    code==${error.getErrorCode()}    requestUrl==$url")
                    ToastUtils.showFailed(msg)
                }.collect {
                    sendCode.postValue("1")

                }
            isCloseDialog(true)

        }
    }


    //修改密码
    fun upDatePwd(
        mobile: String,
        password: String,
        code: String,
        fromLoginActivity: Boolean
    ) {
        val map = HashMap<String, Any>()
        map["email"] = mobile
        map["password"] = password
        map["code"] = code
        // The forget flag is sent only when fromLoginActivity is false, giving four fields before
        // language is added.
        if (!fromLoginActivity) map["forget"] = 1

        isShowDialog(true)
        viewModelScope.launch {
            val params = ApiHelper.insetLanguage(map)
            val url = ApiUrl.newBaseUrl + "api/v1/user/passwordNew"
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token).add("param", params)
                .toParser(object : ResponseParser<String>() {})
            flow { emit(await.await()) }
                .catch { error ->
                    val msg = error.getErrorMsg()
                    XLog.e("msg==$msg    code==${error.getErrorCode()}    requestUrl==$url")
                    ToastUtils.showFailed(msg)
                }.collect {
                    // Passes the parsed string body of the response to observers.
                    updatePwd.postValue(it)
                }
            // Reached after both success and a caught failure, like the other methods.
            isCloseDialog(true)


        }
    }
}
