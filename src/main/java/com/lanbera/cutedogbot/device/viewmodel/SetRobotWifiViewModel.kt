/*
 * Posts a bind request to the server and hands the parsed reply, or null on failure, to observers
 * through a one-shot live event. It runs in the view model's coroutine scope: show loading, await
 * the request inside a flow so errors reach catch, then close the dialog.
 */
package com.lanbera.cutedogbot.device.viewmodel

import androidx.lifecycle.viewModelScope

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

import com.elvishew.xlog.XLog

class SetRobotWifiViewModel : BaseViewModel() {
    /**
     * Observers get null when the request fails, so they must treat null as failure.
     */
    var cuteBindApp = SingleLiveEvent<CuteBindApp?>()
    fun postCuteBindApp() {
        showLoading("")
        isShowDialog(false)
        viewModelScope.launch {
            val json = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/cutebindapp"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", json).toParser(object : ResponseParser<CuteBindApp>() {})
            // Wrapping the await in a flow lets catch turn a thrown request error into the failure
            // branch instead of ending the coroutine with an exception.
            flow { emit(await.await()) }
                .catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    cuteBindApp.postValue(null)
                    requestFailed.postValue(msg)
                    XLog.d("postBindRobot err code==$code  msg==$msg")
                    dismissLoading()
                }
                .collect {
                    cuteBindApp.postValue(it)
                    dismissLoading()
                }
            // Runs after collect returns, on both success and caught failure.
            isCloseDialog(false)
        }
    }
}
