/*
 * Fetches report types for a type code and hands them to a CommentViewModel. The form post carries
 * the session cookie and a language-augmented param map. The result is parsed into ReportTypeList
 * and wrapped in a cold flow, so nothing is sent until collect runs. Success goes to
 * ReportTypeListCollector, failure to handleReportTypeError.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.ReportTypeList
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun BaseViewModel.postReportListRequest(showDialog: Boolean, type: Int, viewModel: CommentViewModel) {
    val hashMap = mutableMapOf<String, Any>()
    hashMap["type"] = type

    val strHashMap = ApiHelper.insetLanguage(hashMap)
    val reportListUrl = ApiUrl.newBaseUrl + "api/v1/report/reportList"
    val await = RxHttp.postForm(reportListUrl)
        .addHeader("Cookie",HttpManager.token)
        .add("param",strHashMap)
        .toParser(ReportTypeListParser())
    flow<ReportTypeList> { collectReportTypes(await) }
        .catch { e -> handleReportTypeError(e, reportListUrl, viewModel) }
        .collect(ReportTypeListCollector(viewModel))
    // Reached on both paths, because catch consumes upstream failures instead of rethrowing them.
    isCloseDialog(showDialog)
}
