/*
 * Reports content by putting type, rep_type and cot_id into a map and turning it into a string
 * with ApiHelper.insetLanguage. It posts that string as the form field param with the token
 * cookie, then collects the result.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//举报
suspend fun BaseViewModel.reportRequest(
    isShowDialog: Boolean,
    type: Int,
    proId: IntArray,
    cotId:Int,
    viewModel:CommentViewModel
) {
    // LinkedHashMap keeps the keys in insertion order.
    val paramMap: MutableMap<String, Any> = LinkedHashMap()
    paramMap["type"] = type
    paramMap["rep_type"] = proId
    paramMap["cot_id"] = cotId
    val params: String = ApiHelper.insetLanguage(paramMap)
    //自定义接口路径
    val requestUrl=ApiUrl.newBaseUrl+ "api/v1/report/reportApi"
    val request = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param",params)
        .toParser(ReportParser())
    // Request errors go to reportErrorHandler and are not rethrown, so ReportCollector sees only
    // successes and isCloseDialog still runs afterwards.
    flow { emit(request.await() )}
        .catch {
            reportErrorHandler(it,requestUrl,viewModel)
        }
        .collect(ReportCollector(viewModel)) //主动触发请求
    isCloseDialog(isShowDialog)
}
