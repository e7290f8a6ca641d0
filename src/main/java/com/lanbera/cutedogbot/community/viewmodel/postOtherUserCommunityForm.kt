/*
 * Sends another user's community request and posts the parsed result to a
 * CommunityDetailViewModel. The parameters pass through ApiHelper.insetLanguage and are sent with
 * the session token as a cookie. Failures are logged and posted to requestFailed. Each blog in a
 * successful list goes through Blog.getComPicList before the list is posted to communityHomeList.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Community
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//获取其他用户的社区动态
suspend fun postOtherUserCommunityForm(
    model: BaseViewModel,
    showDialog: Boolean,
    paramMap: Map<String, Any?>,
    viewModel: CommunityDetailViewModel,
) {
    val param = ApiHelper.insetLanguage(paramMap)
    val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/community/otherUserCommunity"

    val await = RxHttp.postForm(requestUrl)
        .addHeader("Cookie", HttpManager.getToken())
        .add("param", param)
        .toParser(object : ResponseParser<Community>() {})

    // Awaiting inside the flow lets network or parsing failures reach the catch below instead of
    // escaping this function.
    flow<Community> { emit(await.await()) }
        .catch {
            val errorMsg = it.getErrorMsg()
            val errorCode = it.getErrorCode()
            XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
            viewModel.requestFailed.postValue(errorMsg)
            XLog.d("getCommunityHomeList err code==$errorCode  msg==$errorMsg")
        }
        .collect {
            XLog.d("userCommunity")
            // A null list posts nothing, leaving communityHomeList unchanged, whereas
            // SearchCommunityCollector stores null.
            it.list?.let { list ->
                for (i in list.indices) {
                    Blog.getComPicList(list[i])
                }
                viewModel.communityHomeList.postValue(list)

            }
        }

    //关闭加载框
    model.isCloseDialog(showDialog)
}
