/*
 * Sends a form POST to the community upload endpoint and feeds the outcome to
 * MyChatGptGamViewModel. execute runs paramString through ApiHelper.insetLanguage and sends it as
 * the single "param" field, with the token in a Cookie header. It parses the reply as
 * BlogUploadResponse and collects it via PostUploadCommunityFlowBody.
 * PostUploadCommunityErrorHandler takes upstream failures and PostUploadCommunityCollector takes
 * the result.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal class PostUploadCommunityRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramString: String,
    private val viewModel: MyChatGptGamViewModel
) {
    suspend fun execute() {
        val params = ApiHelper.insetLanguage(paramString)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/uploadCommunity"
        val request = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", params)
        val response = request.toParser<BlogUploadResponse>(PostUploadCommunityParser())
        PostUploadCommunityFlowBody(response)
            .asFlow()
            .catch { PostUploadCommunityErrorHandler(requestUrl, viewModel).invoke(this, it) }
            .collect(PostUploadCommunityCollector(viewModel))
        // This is reached after collect completes, including when catch has absorbed an upstream
        // failure.
        baseViewModel.isCloseDialog(showDialog)
    }
}
