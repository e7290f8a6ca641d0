/*
 * Sends a form POST to the thumb endpoint and routes the outcome into MyChatGptGamViewModel.
 * execute runs paramMap through ApiHelper.insetLanguage and sends it as the single "param" field,
 * with the token in a Cookie header. It parses the reply with PostThumbApiParser and collects it
 * through PostThumbApiFlowBody. PostThumbApiErrorHandler receives failures and
 * PostThumbApiCollector receives the result.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal class PostThumbApiRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<Any?, Any?>,
    private val viewModel: MyChatGptGamViewModel
) {
    suspend fun execute() {
        val params = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/thumb/thumbApi"
        val request = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", params)
        val response = request.toParser<Any>(PostThumbApiParser())
        // await() runs inside the flow block, so nothing is awaited until collect starts.
        PostThumbApiFlowBody(response)
            .asFlow()
            .catch { PostThumbApiErrorHandler(requestUrl, viewModel).invoke(this, it) }
            .collect(PostThumbApiCollector(viewModel))
        // This runs after collect returns. It still runs when catch has handled a request or parse
        // failure, because the handler does not rethrow.
        baseViewModel.isCloseDialog(showDialog)
    }
}
