/*
 * Sends a try-play request for one community item and stores the flag the server returns. The
 * com_id goes through ApiHelper.insetLanguage into one form field named param and is sent with the
 * token as the Cookie header. The parsed ThumbBean is wrapped in a flow so a failure is caught,
 * logged and shown as a toast, while success stores the flag in playList; loading is dismissed on
 * both paths.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.ThumbBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PlayApiRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val comId: Int,
    private val viewModel: ChatGptDetailViewModel
) {
    suspend operator fun invoke(){
        val map = mutableMapOf<String, Any>()
        map["com_id"] = comId

        val param = ApiHelper.insetLanguage(map)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/chatgpt/tryplayApi"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie" , HttpManager.token)
            .add("param", param)
            .toParser(object : ResponseParser<ThumbBean>() {})
        // Calling await() inside the flow builder means a network or parse failure reaches catch
        // instead of escaping invoke.
        flow { emit(await.await()) }
            .catch {
                val msg = it.getErrorMsg()
                val code = it.getErrorCode()
                XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                viewModel.dismissLoading()
                ToastUtils.showFailed(msg)
            }.collect {
                viewModel.dismissLoading()
                viewModel.playList.value = it.flag
            }
        // Reached after either outcome, since catch consumes the error and collect then returns
        // normally.
        baseViewModel.isCloseDialog(showDialog)
    }
}
