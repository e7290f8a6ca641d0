/*
 * Fetches the report types for a given type and hands them to the detail view model. send passes
 * the type through ApiHelper.insetLanguage and posts it as a form with the token as Cookie header.
 * It then runs the parsed reply through a one-shot flow: failures reach the error handler and the
 * list reaches the collector.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PostReportListFormRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val type: Int,
    private val viewModel: CommunityDetailViewModel,
) {
    suspend fun send() {
        val paramMap = buildMap<String, Any> {
            put("type",type)
        }
        val param = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/report/reportList"
        val request = RxHttp.postForm(requestUrl).apply {
            addHeader("Cookie", HttpManager.token)
            add("param",param)
        }
        val await = request.toParser(PostReportListParser())
        val errorHandler = PostReportListErrorHandler(requestUrl, viewModel = viewModel)
        PostReportListFlowProducer(await)
            .produce()
            .catch { e -> errorHandler.handle(e) }
            .collect(PostReportListCollector( viewModel = viewModel))
        // Runs after either the collector or the error handler finishes, since catch lets the flow
        // complete normally.
        baseViewModel.isCloseDialog(showDialog)
    }
}
