/*
 * Posts the caller's parameters, with language added by ApiHelper, to the email FAQ endpoint using
 * the session cookie, and parses the reply into a map. A success stores the map in emailFaq, and a
 * request error logs and clears it.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PostEmailFaqRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<String, Any>?,
    private val viewModel: RegisterViewModel
) {
    suspend fun request() {
        // paramMap may be null and is passed to insetLanguage unchanged.
        val paramData = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/appindex/emailfaq"
        val rxHttp = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", paramData)
        val await = rxHttp.toParser<Map<String, Any>>(EmailFaqParser())
        EmailFaqFlow(await).toFlow()
            .catch { e -> EmailFaqErrorHandler(requestUrl, viewModel).handle(e) }
            .collect(EmailFaqCollector(viewModel))
        // isCloseDialog runs with showDialog only after the flow finishes or its upstream error is
        // handled.
        baseViewModel.isCloseDialog(showDialog)
    }
}
