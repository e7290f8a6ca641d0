/*
 * Reports the user's guide step to the server and, on success, stores a flag in MmkvManager saying
 * the server accepted it. guideStep is sent as "finish_guide" inside the language-augmented
 * "param" field, with the token as the Cookie header. A failed request is only logged and leaves
 * the stored flag unchanged. In both cases showDialog is then passed to isCloseDialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun BaseViewModel.postGuideUpdateUserForm(showDialog: Boolean, guideStep:Int) {
    //请求参数
    val param = mutableMapOf<String, Any>()
    param["finish_guide"] = guideStep
    val requestParam = ApiHelper.insetLanguage(param)
    val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/user/updateUserGuide"

    val requestEntity = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token)
        .add("param", requestParam)
    // The body is parsed as Any and never read, so only whether the call succeeds matters.
    val await = requestEntity.toParser<Any>(object : ResponseParser<Any>() {})
    flow { emit(await.await()) }
        .catch {
            val msg = getErrorMsg(it)
            val code = getErrorCode(it)
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
            XLog.e("${msg}code==$code")
        }.collect {
            // 接口请求成功回调
            XLog.i("guideStep==%d", guideStep)
            MmkvManager.setGuideUpdateServerSuccess(true)
        }
    isCloseDialog(showDialog)
}
