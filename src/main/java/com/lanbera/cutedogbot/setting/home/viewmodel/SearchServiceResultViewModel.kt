/*
 * Runs a course-help search for a text query and publishes the parsed SalesHelpCourse, or null on
 * failure, through a single-shot live event. The query is passed through ApiHelper.insetLanguage,
 * posted as the "param" form field with the session token as a Cookie header, and parsed by
 * ResponseParser. The catch branch logs the error and posts null, while collect posts the result.
 * A loading indicator is shown first and dismissed on either path.
 */
package com.lanbera.cutedogbot.setting.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SalesHelpCourse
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

class SearchServiceResultViewModel : BaseViewModel() {


     /**
      * Observers get null on a failed request, so they must handle a null value as well as a
      * course result.
      */
     var salesHelpCourseBean = SingleLiveEvent<SalesHelpCourse>()

     fun getSearchCourseHelp(content: String) {
          showLoading("")
          val paramMap = HashMap<String, String>()
          paramMap["content"] = content
          isShowDialog( false)
          viewModelScope.launch {
               val data = ApiHelper.insetLanguage(paramMap)
               val requestUrl = ApiUrl.newBaseUrl + "api/v1/Coursehelp/searchCourseHelpApi"
               val param = RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", data)
                    .toParser<SalesHelpCourse>(object : ResponseParser<SalesHelpCourse>() {})
               // A failure in await is handled inside catch instead of escaping the coroutine, so
               // the isCloseDialog call after collect runs on both success and error.
               flow { emit(param.await()) }.catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    dismissLoading()
                    salesHelpCourseBean.postValue(null)

                    XLog.d("getSearchCourseHelp error code==$code  msg==$msg")
               }.collect {
                    dismissLoading()
                    XLog.d("getSearchCourseHelp success")
                    salesHelpCourseBean.postValue(it)
               }
               isCloseDialog( false)
          }

     }

}
