/*
 * Sends a search request built the same way as CommunityHomeListRequest: the caller's parameters
 * go through ApiHelper.insetLanguage as one form field, with the token as a Cookie header, but to
 * the search endpoint. The one-value flow is built inline, failures go to
 * handleSearchCommunityError and results go to SearchCommunityCollector.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.Community
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SearchCommunityRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<String, Any>,
    private val viewModel: CommunityDetailViewModel
) {
    suspend fun execute() {
        val param = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/searchCommunity"

        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser<Community>(SearchCommunityParser())

        flow { emit(await.await()) }
            .catch {
                handleSearchCommunityError(it, requestUrl, viewModel)
            }
            .collect(SearchCommunityCollector(viewModel))

        // Runs after a success or a caught failure. An exception from the collector skips it.
        baseViewModel.isCloseDialog(showDialog)
    }
}
