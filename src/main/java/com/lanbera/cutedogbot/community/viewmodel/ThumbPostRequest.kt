/*
 * Sends a form POST carrying the community id, with language inserted and the token sent as a
 * Cookie header, and reports the outcome to CommunityDetailViewModel. On success the parsed flag
 * goes to thumbResponse; on failure the error is logged and shown as a toast. Both paths dismiss
 * the loading indicator.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ThumbPostRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val comId: Int,
    private val viewModel: CommunityDetailViewModel
) {
    suspend fun execute() {
        val paramsPairs = mutableMapOf<String, Any>(
            "com_id" to comId
        )
        val params = ApiHelper.insetLanguage(paramsPairs)
        val requestUrl = "${ApiUrl.getNewBaseUrl()}api/v1/thumb/thumbApi"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", params)
            .toParser(ThumbParser())
        // catch handles the failure without rethrowing, so collect returns normally either way.
        flow {
            emit(await.await())
        }.catch {
            val msg = it.errorMsg
            val code = it.errorCode
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
            viewModel.dismissLoading()
            ToastUtils.showFailed(msg)
        }.collect {
            viewModel.dismissLoading()
            viewModel.thumbResponse.value = it.flag
        }
        // Runs after both the success path and the caught failure path.
        baseViewModel.isCloseDialog(showDialog)
    }
}
