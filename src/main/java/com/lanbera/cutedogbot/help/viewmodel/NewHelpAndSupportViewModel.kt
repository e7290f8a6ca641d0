/*
 * Sends a form POST on behalf of a Flutter method-channel call and replies on that channel. The
 * relative url is joined to the base url, the session token goes in a Cookie header, and the
 * parameters are sent as one "param" field. The reply is null when the url is empty or the request
 * fails, and otherwise a map with the response text and the saved voice language. Calls to the
 * assistant endpoint also log analytics and raise the dialogue counter.
 */
package com.lanbera.cutedogbot.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class NewHelpAndSupportViewModel : BaseViewModel() {
    // Number of successful dialogue requests sent to the assistant endpoint
    var duihuaCount = 0

    /**
     * The url must be non-empty, or the call replies null at once without sending anything.
     */
    fun posPostDataWithDic(
        isLoading: Boolean? = false,
        url: String?,
        param: Map<String, Any>?,
        result: MethodChannel.Result
    ) {
        if (!TextUtils.isEmpty(url)) {
            // A null isLoading counts as false, so only an explicit true shows the dialog.
            val showDialog = isLoading == true
            isShowDialog(showDialog)
            viewModelScope.launch {
                val requestUrl = ApiUrl.newBaseUrl + url!!
                val parameter =
                    RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.token)
                        .add("param", ApiHelper.insetLanguage(param))
                // The request is only sent when await runs inside the flow, so network and parse
                // errors reach catch below.
                val await = parameter.toParser(object : ResponseParser<String>() {})
                flow { emit(await.await()) }
                    .catch {
                        val msg = it.getErrorMsg()
                        val code = it.getErrorCode()
                        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                        ToastUtils.showFailed(msg)
                        // Replying null keeps the Flutter caller from waiting forever after a
                        // failure.
                        result.success(null)
                    }
                    .collect {
                        // Only the assistant endpoint is counted, and the question event is logged
                        // only when "que_str" is present.
                        if (url.contains("protocol/appapiloona")) {
                            if (param != null && param.containsKey("que_str")) {
                                val dataPointMap = mutableMapOf<String, Any>()
                                dataPointMap["event_id"] = "help.question"
                                val propertyMap = mutableMapOf<String, Any>()
                                propertyMap["text"] = param["que_str"].toString()
                                dataPointMap["property"] = propertyMap
                                AppDataManager.getIntance().appViewModel.postDataPointApp(
                                    dataPointMap
                                )
                            }
                            duihuaCount += 1
                        }
                        val map = mutableMapOf<String, Any>()
                        map["data"] = it
                        map["voice_language"] = MmkvManager.getLoonaSettingLanguage()
                        result.success(map)
                    }
                // catch ends the flow normally, so the dialog closes after both success and
                // failure.
                isCloseDialog(showDialog)
            }
        } else {
            result.success(null)
        }
    }
}
