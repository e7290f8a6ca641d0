/*
 * Fetches another user's medal list and hands it to observers through a single-shot LiveData. The
 * request runs in viewModelScope, so it is cancelled with the ViewModel. Success and failure both
 * post to medalBeanLiveData, and failure posts null.
 */
package com.lanbera.cutedogbot.center.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.center.bean.MedalBean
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

class MedalViewModel :BaseViewModel(){
    /**
     * Observers get the parsed MedalBean on success and null on failure, so they must handle null.
     */
    val medalBeanLiveData = SingleLiveEvent<MedalBean>() //其他用户勋章列表


    /**
     * 获取其他用戶勋章列表列表
     */
    fun postOthMedal(userId: Int) {
        isShowDialog(false)
        viewModelScope.launch {
            var url = ""

            val param = LinkedHashMap<String, Any>()
            param["user_id"] = userId

            val noEncryptedParams = ApiHelper.insetLanguage(param)
            url = "${ApiUrl.newBaseUrl}api/v1/medal/othMedal"
            // The token is sent as a Cookie header and the language-augmented map as one form
            // field named param.
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.token)
                .add("param", noEncryptedParams)
                .toParser(object : ResponseParser<MedalBean>() {})

            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$url")
                    dismissLoading()
                    XLog.i("postOthMedal   msg==$msg    code==$code")
                    medalBeanLiveData.value = null
                }
                .collect {
                    dismissLoading()
                    medalBeanLiveData.value = it
                }
            // This runs after the flow ends, whether it emitted a value or catch swallowed the
            // error.
            isCloseDialog(false)
        }
    }




}
