/*
 * Tells the server that a community program was downloaded and turns the reply into UI feedback. A
 * normal reply dismisses loading and shows the download-success toast. Error codes 3002 and 3003
 * set the view model's downloadSuccess flag to true or false instead. Any other error is logged
 * and loading is dismissed, then the error message is toasted after a one-second pause on the main
 * dispatcher.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend inline fun downProgramStatusRequest(
    baseViewModel: BaseViewModel,
    showDialog: Boolean,
    comId: Int,
    viewModel: CommunityDetailViewModel,
) {
    val params = mutableMapOf<String, Any>()
    params["com_id"] = comId
    val param = ApiHelper.insetLanguage(params)
    val requestUrl = ApiUrl.newBaseUrl + "api/v1/graphical/downloadGuiSendMessageApi"
    val request = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", param)
        .toParser(object : ResponseParser<Any>() {})
    flow {
        emit(request.await())
    }
        .catch { error ->
            when (error.errorCode) {
                // These two codes are handled as answers, not failures: they only set
                // downloadSuccess and leave loading and toasts untouched.
                3002 -> {
                    viewModel.downloadSuccess.set(true)
                }
                3003 -> {
                    viewModel.downloadSuccess.set(false)
                }
                else -> {
                    XLog.e("msg==${error.errorMsg}    code==${error.errorCode}    requestUrl==${requestUrl}")
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.dismissLoading()
                        delay(1000)
                        ToastUtil.showToast(error.errorMsg)
                    }
                }
            }
        }
        .collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                viewModel.dismissLoading()
                ToastUtil.showToast(com.lorvinix.lib.R.string.svg_download_success)
            }

        })
    // Runs after the flow finishes, including when catch has handled an error.
    baseViewModel.isCloseDialog(showDialog)
}
