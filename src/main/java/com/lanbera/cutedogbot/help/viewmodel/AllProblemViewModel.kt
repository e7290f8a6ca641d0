/*
 * Fetches the help-and-support question list and hands it to observers through allBean. Each call
 * shows a loading dialog, posts a form with a "param" value built by insetLanguage in a
 * viewModelScope coroutine, awaits the parsed AllProblemBean inside a flow, and closes the dialog
 * once the flow ends.
 */
package com.lanbera.cutedogbot.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.AllProblemBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AllProblemViewModel : BaseViewModel() {
     /**
      * Receives each successful result; on failure it is left unchanged.
      */
     var allBean = SingleLiveEvent<AllProblemBean>()

    /**
     * 帮助与支持问题列表，isAssignment 为 true 时按 type 查询
     */
    fun getHelpAndSupport(type:Int = 0,isAssignment:Boolean = false) {
        // Only this branch sends the type; for example getHelpAndSupport(3, true) sends {"type":
        // 3}, while getHelpAndSupport(3) ignores the 3.
        if (isAssignment){
            val jsonObject:MutableMap<String, Any> =  hashMapOf()
            jsonObject.put("type",type)
            isShowDialog(true)
            viewModelScope.launch {
                val requestUrl = ApiUrl.newBaseUrl+"api/v1/Coursehelp/courseHelpListApi"
                val await = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.getToken())
                    .add("param", ApiHelper.insetLanguage(jsonObject))
                    .toParser(object : ResponseParser<AllProblemBean>() {})
                // The request is made at await(), so a failure surfaces in the flow and is logged
                // and toasted by catch instead of ending the coroutine.
                flow { emit(await.await()) }
                    .catch {
                        XLog.e("msg==${it.errorMsg}    code==${it.errorCode}    requestUrl==${requestUrl}")
                        ToastUtils.showFailed(it.errorMsg)
                    }.collect {
                        allBean.value =it
                    }
                // Reached after success and after a caught failure, so the dialog also closes on
                // errors.
                isCloseDialog(true)
            }
        }else{
            isShowDialog(true)
            viewModelScope.launch {
                val requestUrl = ApiUrl.newBaseUrl+"api/v1/Coursehelp/courseHelpListApi"
                val await = RxHttp.postForm(requestUrl).addHeader("Cookie", HttpManager.getToken())
                    .add("param", ApiHelper.insetLanguage(null))
                    .toParser(object : ResponseParser<AllProblemBean>() {})
                flow { emit(await.await()) }
                    .catch {
                        XLog.e("msg==${it.errorMsg}    code==${it.errorCode}    requestUrl==${requestUrl}")
                        ToastUtils.showFailed(it.errorMsg)
                    }.collect {
                        allBean.value =it
                    }
                isCloseDialog(true)
            }
        }
    }
}
