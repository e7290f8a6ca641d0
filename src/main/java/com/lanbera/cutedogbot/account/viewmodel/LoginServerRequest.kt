/*
 * Posts the form parameters to the loginServer endpoint and parses the reply as a ServerHostBean.
 * A flow passes the result to LoginServerCollector, which switches to that server and starts the
 * password login. Errors from the request go to handleServerError instead of being thrown.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loginServerRequest(
    model: BaseViewModel,
    showDialog: Boolean,
    paramMap: MutableMap<String, Any>,
    viewModel: LoginViewModel,
    email: String,
    password: String
) {
    val param = ApiHelper.insetLanguage(paramMap)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/loginServer"
    val rxHttp = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.getToken())
        .add("param", param)
    val await = rxHttp.toParser(ServerHostParser())
    flow {
        emitServerHostResult(await)
    }.catch { e ->
        handleServerError(e, requestUrl, viewModel)
    }.collect(LoginServerCollector(viewModel, email, password))
    // Still runs after a request error, because catch handles failures raised upstream of it.
    model.isCloseDialog(showDialog)
}
