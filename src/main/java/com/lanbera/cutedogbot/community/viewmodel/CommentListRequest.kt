/*
 * Sends the parameter map, with language added by ApiHelper, as the form field "param" to the
 * comment list endpoint, using HttpManager.token as the Cookie header. The awaited reply is
 * wrapped in a flow. On failure it logs, shows a toast only for certain codes, and sets
 * requestFailed to "1". On success getCommentList gets the parsed CommentBean. isCloseDialog runs
 * after the flow finishes.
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
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun commentListRequest(baseModel: BaseViewModel, isShowDialog: Boolean, paramMap: Map<String, Any>, commentViewModel: CommentViewModel){
    val param = ApiHelper.insetLanguage(paramMap)
    val requestUrl = ApiUrl.newBaseUrl+"api/v1/Comment/commentListApi"
    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param",param)
        .toParser(CommentListParser())
    // await() runs inside the flow builder, so a thrown error reaches catch instead of escaping
    // this function.
    flow { emit(await.await()) }
        .catch {
            val msg = it.errorMsg
            val code = it.errorCode
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
            // Other codes are logged and flagged without a toast; for example, code 500 only sets
            // requestFailed.
            if (code == 101 || code == 201) {
                ToastUtils.showFailed(msg)
            }
            commentViewModel.requestFailed.value = "1"
        }
        .collect {
            commentViewModel.getCommentList.value = it
        }
    baseModel.isCloseDialog(isShowDialog)
}
