/*
 * Sends the caller's parameters, passed through ApiHelper.insetLanguage, as one "param" form field
 * to the community list endpoint, with the session token as a Cookie header, and parses the reply
 * into a Community. The response goes through CommunityListFlow into CommunityListCollector, and
 * any failure on the way goes to CommunityListErrorHandler.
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

class CommunityHomeListRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<String, Any>,
    private val viewModel: CommunityDetailViewModel
) {
    suspend fun execute() {
        val param = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/communitylist"

        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser<Community>(CommunityListParser())

        // catch sees only failures raised upstream, such as from the await; an exception thrown
        // inside the collector passes through it.
        flow { CommunityListFlow(await).collect(this) }
            .catch {
                CommunityListErrorHandler(requestUrl, viewModel).handle(it)
            }
            .collect(
                CommunityListCollector(viewModel)
            )

        // Runs after a success or a caught failure, but an exception from the collector skips it.
        baseViewModel.isCloseDialog(showDialog)
    }
}
