/*
 * Fetches the app entry of the system settings from the server and hands it to observers through a
 * single-shot live event. postAppBlocklyApi shows a dialog, posts the form parameters inside a
 * viewModelScope coroutine, and closes the dialog when the flow ends. On failure, the error is
 * logged and its message is posted to requestFailed instead of a result.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingSystemViewModel: BaseViewModel() {
     /**
      * Receives only the app part of the response; nothing is posted when the list or its app
      * field is null.
      */
     var settingSystemBeanY=SingleLiveEvent<SettingSystemBean.ListDTO.AppDTO>()

    fun postAppBlocklyApi() {

        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["plat"] = "android"
        isShowDialog(false)

        viewModelScope.launch {
            val paramsJson = ApiHelper.insetLanguage(paramsMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/Appindex/appblocklyApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", paramsJson)
                .toParser(object : ResponseParser<SettingSystemBean>() {})
            // Wrapping the await in a flow lets catch turn a network or parse error into an error
            // post rather than an exception escaping the launch.
            flow { emit(await.await()) }
                .catch { throwable ->
                    val errorMsg = throwable.getErrorMsg()
                    val errorCode = throwable.getErrorCode()
                    XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==$requestUrl")
                    requestFailed.postValue(errorMsg)
                    XLog.d("postAppBlocklyApi err code==${errorCode}  msg==${errorMsg}")
                }.collect { settingSystemBean ->
                    settingSystemBean.list?.app?.let {
                        settingSystemBeanY.postValue(it)
                    }
                }
            // Runs after both success and a caught failure, because catch completes the flow
            // normally.
            isCloseDialog(false)
        }
    }
}
