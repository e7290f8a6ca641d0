/*
 * Posts the login form, with paramMap passed through insetLanguage and sent under "param", and
 * parses the reply into UserInfo. On success, handleLoginUserInfo is launched on IO in
 * viewModelScope, which saves the user, syncs the home resources and sets loginSuccess. A failure
 * is only logged, so loginSuccess stays unset.
 */
package com.lanbera.cutedogbot.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun LoginViewModel.loginPwdFormRequest(baseVModel:BaseViewModel,
                                               needLoadingDialog:Boolean,
                                               paramMap:Map<String, Any>){
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/login"
    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", ApiHelper.insetLanguage(paramMap))
        .toParser<UserInfo>(LoginPwdParser())
    // Awaiting inside a flow lets catch handle both request and parse failures.
    flow { emit(await.await()) }
        .catch { cause ->
            XLog.e("loginPwdRequest error url==$requestUrl    cause==$cause")
        }
        .collect {
            // persist the user and fetch the home resources off the main thread
            viewModelScope.launch(Dispatchers.IO) {
                handleLoginUserInfo(it)
            }
        }
    // Runs after success or failure, and does not wait for the IO job launched above.
    baseVModel.isCloseDialog(needLoadingDialog)
}
