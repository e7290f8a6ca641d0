/*
 * Fetches one page of course help videos, with a page number and page length, from a form POST
 * endpoint. The result is published through helpBean, or requestFailed is signalled on error, with
 * a loading dialog shown around the request.
 */
package com.lanbera.cutedogbot.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.http.ApiHelper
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

class ProblemVideoTeachViewModel : BaseViewModel() {

    var helpBean = SingleLiveEvent<VideoTeachBean>()



    fun getVideoTeachList(page: Int, length: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["page"] = page
        map["length"] = length
        // The dialog is closed after collect returns; catch swallows errors, so it closes on both
        // success and failure.
        isShowDialog(false)
        viewModelScope.launch {
            val paramMap = ApiHelper.insetLanguage(map)
            val url = ApiUrl.getNewBaseUrl() + "api/v1/Coursehelp/courseVideoApi"
            // The language-augmented map goes as a single form field named param, with the stored
            // token as the Cookie header.
            val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.token).add("param",paramMap)
                .toParser(object : ResponseParser<VideoTeachBean>() {})
            flow {
                emit(await.await())
            }.catch {
                XLog.e("msg==${it.getErrorMsg()}    code==${it.getErrorCode()}    requestUrl==$url")
                // On failure helpBean keeps its previous value; only requestFailed changes.
                requestFailed.value = ""
            }.collect {
                helpBean.value = it
            }
            isCloseDialog(false)
        }
    }

}
