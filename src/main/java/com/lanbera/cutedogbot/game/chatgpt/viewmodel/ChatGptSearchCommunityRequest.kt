/*
 * Sends a community search with paramMap and publishes the returned blogs to
 * ChatGptDetailViewModel, or reports the failure. load() is a suspend call that does the request,
 * logging and LiveData updates in one pass, then hands showDialog to baseViewModel.isCloseDialog.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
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

class ChatGptSearchCommunityRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: MutableMap<String, Any>,
    private val viewModel: ChatGptDetailViewModel
) {
    suspend fun load() {
        val bodyString = ApiHelper.insetLanguage(paramMap)
        val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/searchCommunity"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", bodyString)
            .toParser(object : ResponseParser<MyGptGameBean>() {})
        // Failures thrown by await() are caught here and are not rethrown to the caller of load().
        flow { emit(await.await()) }
            .catch { e ->
                val msg = e.getErrorMsg()
                val code = e.getErrorCode()
                XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
                // postValue is used here, while success below assigns value directly.
                viewModel.requestFailed.postValue(msg)
                XLog.d("getCommunityHomeList err code==$code  msg==$msg")
            }
            .collect {
                XLog.d("getSearchCommunity")
                val blogs = it.list
                // Only non-null blogs are passed to getComPicList, but nulls are not removed from
                // the list.
                blogs?.forEach { blog ->
                    if (blog != null) {
                        Blog.getComPicList(blog)
                    }
                }
                viewModel.communityHomeList.value = blogs
            }
        // Reached whether the request succeeded or failed, since catch ends the flow normally.
        baseViewModel.isCloseDialog(showDialog)
    }
}
