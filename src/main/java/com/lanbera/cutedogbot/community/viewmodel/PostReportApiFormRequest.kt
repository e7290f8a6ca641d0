/*
 * Submits a report request and routes its outcome to the detail view model. send builds the
 * parameter map and passes it through ApiHelper.insetLanguage. It then posts it as a form with the
 * token as Cookie header and runs the parsed reply through a one-shot flow. A failure goes to the
 * error handler and the value goes to the collector; isCloseDialog runs afterwards on either path.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PostReportApiFormRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val type: Int,
    private val proId: List<Int?>,
    private val cotId: Int,
    private val viewModel: CommunityDetailViewModel,
) {
    suspend fun send() {
        val paramMap = buildMap<String, Any> {
            put("type",type)
            put("rep_type",proId)
            // Type 1 sends the id under com_id; any other type, such as 0 or 2, sends it under
            // cot_id.
            if(type == 1){
                put("com_id",cotId)
            }else{
                put("cot_id",cotId)
            }
        }
        val param = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/report/reportApi"
        val request = RxHttp.postForm(requestUrl).apply {
            addHeader("Cookie", HttpManager.token)
            add("param",param)
        }
        val await = request.toParser(PostReportApiParser())
        val errorHandler = PostReportApiErrorHandler(requestUrl, viewModel = viewModel)
        PostReportApiFlowProducer(await)
            .produce()
            .catch { e -> errorHandler.handle(e) }
            .collect(PostReportApiCollector( viewModel = viewModel))
        // Reached after either handler, because catch completes the flow normally; an exception
        // thrown inside the collector itself is not caught.
        baseViewModel.isCloseDialog(showDialog)
    }
}
