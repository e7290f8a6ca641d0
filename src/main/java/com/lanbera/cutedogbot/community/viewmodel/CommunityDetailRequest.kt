/*
 * Fetches community detail by sending the language-tagged map as the form field "param" with the
 * token cookie, and parses the reply with CommunityDetailParser. The failure and success paths
 * both call dismissLoading. Failures always show the error message in a toast, unlike
 * commentListRequest, which shows one only for codes 101 or 201. isCloseDialog runs once the flow
 * completes.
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

suspend fun communityDetailRequest(baseModel: BaseViewModel, isShowDialog: Boolean, paramMap: Map<String, Any>, commentViewModel: CommentViewModel){
    val param = ApiHelper.insetLanguage(paramMap)
    val requestUrl = ApiUrl.newBaseUrl+"api/v1/community/communityDetail"
    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param",param)
        .toParser(CommunityDetailParser())
    flow { emit(await.await()) }
        .catch {
            val msg = it.errorMsg
            val code = it.errorCode
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
            // Loading is dismissed before the toast, so the indicator does not stay up after an
            // error.
            commentViewModel.dismissLoading()
            ToastUtils.showFailed(msg)
        }
        .collect {
            commentViewModel.dismissLoading()
            // A null list leaves getCommentDetail untouched, so observers keep the previous value
            // and get no update.
            if (it.list != null){
                commentViewModel.getCommentDetail.value = it.list
            }
        }
    baseModel.isCloseDialog(isShowDialog)
}
