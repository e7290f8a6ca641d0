/*
 * Deletes a comment by posting the parameters as a form with the token as Cookie header. The
 * response goes through a flow whose catch passes failures to delCommentErrorHandler and whose
 * collector handles success.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//删除评论
suspend fun BaseViewModel.delCommentRequest(
    isShowDialog: Boolean,
    map: Map<String, Any> = mapOf(),
    viewModel:CommentViewModel,
    position:Int
) {
    val params: String = ApiHelper.insetLanguage(map)
    //自定义接口路径
    val requestUrl=ApiUrl.newBaseUrl+ "api/v1/Comment/delCommentApi"
    val request = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param",params)
        .toParser(DelCommentParser())
    // The request runs only once collect starts. Catch swallows upstream errors, so collect
    // returns either way and isCloseDialog runs after success or failure.
    flow { emit(request.await() )}
        .catch {
            delCommentErrorHandler(it,requestUrl,viewModel)
        }
        .collect(DelCommentCollector(viewModel,position)) //主动触发请求
    isCloseDialog(isShowDialog)
}
