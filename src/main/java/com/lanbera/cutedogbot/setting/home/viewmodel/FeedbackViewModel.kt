/*
 * Fetches one page of the feedback list from the server and publishes it to mList, or publishes
 * the error text to requestFailed. getNetList shows the loading dialog, builds the page and length
 * form parameters, and posts them with the login token as a cookie.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.FeedbackBean
import com.lanbera.cutedogbot.setting.home.bean.FeedbackListBean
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

class FeedbackViewModel : BaseViewModel() {

    //列表
    var mList = SingleLiveEvent<List<FeedbackBean>>()

    /**
     * 获取网络列表
     */
    fun getNetList(page: Int, length: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["length"] = length
        isShowDialog(false)
        viewModelScope.launch {
            // The page map is wrapped by ApiHelper.insetLanguage and sent as a single form field
            // named param.
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/report/feedBacList"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser<FeedbackListBean>(object : ResponseParser<FeedbackListBean>() {})
            // Wrapping the awaited call in a flow lets catch turn any request or parse error into
            // a requestFailed message. After an error collect never runs, so mList keeps its old
            // value.
            flow { emit(await.await()) }.catch { e ->
                    val msg = e.getErrorMsg()
                    val code = e.getErrorCode()
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(msg)
                    XLog.d("getmList err code==$code  msg==$msg")
                }.collect {
                    mList.postValue(it.list as MutableList<FeedbackBean>)
                }
            // This line is reached on both success and failure because catch consumes the error,
            // so the dialog is closed either way.
            isCloseDialog(false)
        }
    }

}
