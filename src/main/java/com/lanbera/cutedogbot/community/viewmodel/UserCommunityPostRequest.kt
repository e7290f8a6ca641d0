/*
 * Posts the caller's parameter map, with language inserted and the token sent as a Cookie header,
 * to the user community endpoint and feeds CommunityDetailViewModel. On success each blog in the
 * returned list goes through Blog.getComPicList, then the whole list is posted to
 * communityHomeList. On failure the message goes to requestFailed instead. Dialog handling runs
 * last on both paths.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UserCommunityPostRequest(
    private val baseViewModel: BaseViewModel,
    private val showDialog: Boolean,
    private val paramMap: Map<String, Any>,
    private val viewModel: CommunityDetailViewModel
) {
    suspend fun execute() {
        val params = ApiHelper.insetLanguage(paramMap)
        val requestUrl = "${ApiUrl.getNewBaseUrl()}api/v1/community/userCommunity"
        val await = RxHttp.postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", params)
            .toParser(UserCommunityParser())
        flow {
            emit(await.await())
        }.catch {
            val msg = it.errorMsg
            val code = it.errorCode
            XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
            // postValue, unlike assigning value, may be called from a background thread.
            viewModel.requestFailed.postValue(msg)
            XLog.d("getCommunityHomeList err code==$code  msg==$msg")
        }.collect {
            XLog.d("userCommunity")
            // A null list posts nothing, so observers of communityHomeList see no update.
            it.list?.let {
                it.forEach {
                    // The return value is discarded, so only the call's own effects on each item
                    // matter.
                    Blog.getComPicList(it)
                }
                viewModel.communityHomeList.postValue(it)
            }
        }
        baseViewModel.isCloseDialog(showDialog)
    }
}
