/*
 * Posts a language-tagged form with the session cookie to the server-list endpoint and parses the
 * reply into a CountryBean. The result passes through GetServerListFlow: upstream errors go to
 * GetServerListErrorHandler and values go to GetServerListCollector, and both get the register
 * view model.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.CountryBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class GetServerListRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val viewModel: RegisterViewModel
) {
    suspend fun request() {
        val paramData = ApiHelper.insetLanguage(null)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/Appindex/getServerList"
        val rxHttp = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.token)
            .add("param", paramData)
        // Building the Await does not send anything yet; the call runs only when the flow is
        // collected.
        val await = rxHttp.toParser<CountryBean>(ServerListParser())
        GetServerListFlow(await).toFlow()
            .catch { e -> GetServerListErrorHandler(requestUrl, viewModel).handle(e) }
            .collect(GetServerListCollector(viewModel))
        // This is reached only after collect returns, either on success or after a caught request
        // error. An exception thrown inside the collector skips it.
        baseViewModel.isCloseDialog(showDialog)
    }
}
