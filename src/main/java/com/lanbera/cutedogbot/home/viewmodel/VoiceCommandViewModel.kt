/*
 * Sends a form POST on behalf of a Flutter method call and answers that call through its
 * MethodChannel.Result. The parameters go through ApiHelper.insetLanguage and are sent under a
 * single "param" field, with the HttpManager token as the Cookie header. Every path answers the
 * Result: either a map or null.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VoiceCommandViewModel: BaseViewModel(){

    fun posPostDataWithDic(isLoading : Boolean? = false, url : String?, param : Map<String, *>?, result: MethodChannel.Result) {
        if (!url.isNullOrEmpty()){
            // A null isLoading counts as false, so no dialog is shown.
            val showDialog = isLoading == true
            isShowDialog(showDialog)
            viewModelScope.launch {
                val paramJson = ApiHelper.insetLanguage(param)
                val requestUrl1 = ApiUrl.getNewBaseUrl() + url
                val await = RxHttp.postForm(requestUrl1)
                    .addHeader("Cookie",HttpManager.getToken())
                    .add("param", paramJson)
                    .toParser(object : ResponseParser<String>() {})
                flow { emit(await.await()) }
                    .catch {
                        val msg = it.errorMsg
                        XLog.e("msg==$msg    code==${it.errorCode}    requestUrl==$requestUrl1")
                        ToastUtils.showFailed(msg)
                        result.success(null)
                    }.collect {
                        // The reply keeps the order data, then voice_language.
                        val map = linkedMapOf<String,Any?>()
                        map["data"] = it
                        map["voice_language"] = MmkvManager.getLoonaSettingLanguage()
                        result.success(map)
                    }
                // Reached after either branch, because catch absorbs the error.
                isCloseDialog(showDialog)
            }
        }else{
            // An empty or null url sends no request and still replies with null.
            result.success(null)
        }
    }

}
