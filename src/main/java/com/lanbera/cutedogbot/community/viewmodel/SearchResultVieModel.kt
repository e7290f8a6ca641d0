/*
 * Runs a community search and hands the result to observers. getSearchCommunity puts the paging,
 * query and type values into a map, passes it through ApiHelper.insetLanguage, and posts it as one
 * form field with the session cookie, parsing the reply as SearchResult. On success each non-null
 * blog goes through Blog.getComPicList before the list reaches searchCommunityList; on failure the
 * message goes to requestFailed.
 */
package com.lanbera.cutedogbot.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.SearchResult
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SearchResultVieModel : BaseViewModel() {

    //搜索数据的列表
    var searchCommunityList = SingleLiveEvent<List<MyGptGameBean.MyChatGptBlog>>()

    //  api/v1/community/searchCommunity
    fun getSearchCommunity(
        page: Int,
        length: Int,
        content: String,
        com_type: Int,
    ) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["length"] = length
        map["content"] = content
        map["com_type"] = com_type
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/community/searchCommunity"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<SearchResult>() {})
            // Awaiting inside the flow sends any request or parse error to catch, so the coroutine
            // goes on to isCloseDialog after either outcome.
            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==" + msg + "    code==" + code + "    requestUrl==" + requestUrl)
                    requestFailed.postValue(msg)
                    XLog.d("getCommunityHomeList err code==" + code + "  msg==" + msg)
                }
                .collect {
                    XLog.d("getCommunityHomeList")
                    val list = it.list
                    // A null list skips this loop and is still posted as null below.
                    list?.forEach { blog ->
                        if (blog != null) {
                            Blog.getComPicList(blog)
                        }
                    }
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    searchCommunityList.value = list
                }
            isCloseDialog(false)
        }
    }

}
