/*
 * Saves a game status list locally and posts it as JSON to the server's status-update endpoint
 * from the view model's coroutine scope, logging the outcome.
 */
package com.lanbera.cutedogbot.newgamephoto.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class DanGongViewModel: BaseViewModel() {

    fun postUpdGameStaus(mutableList: MutableList<Any?>) {
        val map = mutableMapOf<String, String>()
        val listJson = JsonTricks.getSimpleString(mutableList)
        // The JSON is stored locally before the request starts, so the saved copy stays even when
        // the upload fails.
        MmkvManager.setDanGongStatusData(listJson)
        map["upd_status"] = listJson
        isShowDialog(false)
        viewModelScope.launch {
            val param: String = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/Dangong/updGameStaus"
            // toParser only builds a deferred call, and the request runs when await is called
            // inside the flow below.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = getErrorMsg(e)
                    val code = getErrorCode(e)
                    XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
                }
                .collect {
                    XLog.i("DanGongViewModel   postUpdGameStausSuccess")
                }
            // Reached after both success and a caught failure, so the isShowDialog call above
            // always gets this paired call.
            isCloseDialog(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        XLog.i("DanGongViewModel   onCleared")
    }
}
