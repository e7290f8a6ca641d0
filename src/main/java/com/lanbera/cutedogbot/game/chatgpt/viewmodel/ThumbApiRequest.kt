/*
 * Sends a thumb request for one community item. The com_id goes through ApiHelper.insetLanguage
 * into the param form field and is sent with the token as the Cookie header. Failures go to the
 * handler from postThumbApiErrorHandler and the parsed ThumbBean goes to the collector from
 * postThumbApiCollector, both bound to the same view model.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.community.bean.ThumbBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ThumbApiRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val comId: Int,
    private val viewModel: ChatGptDetailViewModel
) {

    suspend operator fun invoke() {
        val map = mutableMapOf<String, Any>()
        map["com_id"] = comId

        val param = ApiHelper.insetLanguage(map)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/thumb/thumbApi"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", param)
            .toParser(object : ResponseParser<ThumbBean>() {})
        flow { emit(await.await()) }
            .catch(postThumbApiErrorHandler(requestUrl,viewModel))
            .collect(postThumbApiCollector(viewModel))
        // Runs whether the request succeeded or failed, because the catch handler consumes the
        // error.
        baseViewModel.isCloseDialog(showDialog)
    }
}
