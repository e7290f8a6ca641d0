/*
 * Sends a push token to the backend as a suspend extension on BaseViewModel, awaiting the POST
 * inside a one-shot flow. The token is saved locally only after a successful response, and the
 * dialog call runs afterwards in both outcomes.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.App
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

// Uploads the new push token for the app topic and stores it locally once the server accepts it.
suspend fun BaseViewModel.postSdDeviceTokenRequest(showDialog: Boolean, newPushToken: String) {
    val hashMap: MutableMap<String, Any> = LinkedHashMap()
    hashMap["topic"] = App.instance.topic
    hashMap["device_token"] = newPushToken
    val requestJsonString: String = ApiHelper.insetLanguage(hashMap)
    val requestUrl = "${ApiUrl.newBaseUrl}api/v1/appalert/sddevicetoken"
    val param = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", requestJsonString)
    val await = param.toParser<Any>(SdDeviceTokenParser())
    flow { emit(await.await()) }
        .catch { err ->
            val msg = err.getErrorMsg()
            XLog.e("msg==$msg    code==${err.getErrorCode()}    requestUrl==$requestUrl")
        }
        .collect {
            MmkvManager.setPushToken(newPushToken)
        }
    // Reached after success or a caught failure, since catch ends the flow normally.
    this.isCloseDialog(showDialog)
}
