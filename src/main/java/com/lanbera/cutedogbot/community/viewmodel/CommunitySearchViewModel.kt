/*
 * Fetches community search tags from the server and keeps a local search-tag history for each
 * community type. getSearchTag and getHotTag post to the same endpoint. getSearchTag adds a
 * content field and returns results through single-shot live events, and any error message goes to
 * requestFailed. Each request shows the dialog before launching and closes it after the flow ends.
 * The history is stored in MMKV as JSON, with comType 5 under its own key and every other type
 * under a shared one.
 */
package com.lanbera.cutedogbot.community.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommunitySearchViewModel : BaseViewModel() {
    /**
     * Holds the server's tags for the typed text, with a local tag built from that text put in
     * first place as getSearchTag decides.
     */
    var communitySearchList = SingleLiveEvent<List<CommunitySearch.MarkBean>>()
    /**
     * Holds mark_list exactly as the server returned it, so observers may receive null.
     */
    var communityHotTagList = SingleLiveEvent<List<CommunitySearch.MarkBean>>()

    fun getSearchTag(content: String, comType: Int) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["content"] = content
        // comType 5 is the ChatGpt community (type 2), everything else is the normal community (type 1)
        val finalCommunityType: Int = if (comType == 5) {
            2
        } else {
            1
        }
        paramMap["type"] = finalCommunityType

        isShowDialog(false)

        //请求搜索标签列表数据
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/searchCommunityMark"
            // The builder only prepares the request; the network call runs when await is called
            // inside the flow below.
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<CommunitySearch>() {})
            // Running the await inside a flow lets catch turn a request or parse exception into
            // requestFailed instead of letting it end the coroutine.
            flow {
                emit(await.await())
            }.catch { e ->
                val errorMsg = e.errorMsg
                XLog.e("msg==" + errorMsg + "    code==" + e.errorCode + "    requestUrl==" + requestUrl)
                requestFailed.value = errorMsg
            }.collect {
                var resultSearchMarkList = it.mark_list
                if (resultSearchMarkList == null) {
                    resultSearchMarkList = mutableListOf()
                }
                //本地构建一个真实搜索标签bean对象,插入到搜索列表第一个
                val newLocalSearchMark = CommunitySearch.MarkBean().apply {
                    name = content
                    mark_name = content
                    type = 0
                }
                //ChatGpt搜索tag,没有结果,补足一个自定义tag
                if (finalCommunityType == 2) {
                    if (resultSearchMarkList.isEmpty()) {
                        resultSearchMarkList.add(0, newLocalSearchMark)
                    }
                } else {
                    //社区搜索tag, 肯定要填充一个自定义tag
                    resultSearchMarkList.add(0, newLocalSearchMark)
                }
                communitySearchList.value = resultSearchMarkList
            }
            // Runs after both success and failure, because catch handles the exception and does
            // not rethrow it.
            isCloseDialog(false)
        }
    }

    fun getHotTag(comType: Int) {
        val paramMap = mutableMapOf<String, Any>()
        paramMap["type"] = if (comType == 5) {
            2
        } else {
            1
        }
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/community/searchCommunityMark"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<CommunitySearch>() {})
            // Same request and error path as getSearchTag, but without the content field and with
            // no local tag added.
            flow {
                emit(await.await())
            }.catch { e ->
                val errorMsg = e.errorMsg
                XLog.e("msg==" + errorMsg + "    code==" + e.errorCode + "    requestUrl==" + requestUrl)
                requestFailed.value = errorMsg
            }.collect {
                communityHotTagList.value = it.mark_list
            }
            isCloseDialog(false)
        }
    }

    fun addToSearchTagHistoryList(searchMark: CommunitySearch.MarkBean, com_type: Int) {
        val searchTagHistoryList = getSearchTagHistoryList(com_type)
        // The oldest entry is dropped before the duplicate check, so a full list of 10 whose third
        // entry matches ends with 9 entries, not 10.
        if (searchTagHistoryList.size >= 10) {
            searchTagHistoryList.removeAt(searchTagHistoryList.size - 1)
        }
        //去除重复的搜索名称
        val listIterator = searchTagHistoryList.iterator()
        while (listIterator.hasNext()) {
            val next = listIterator.next()
            // Null entries from the stored JSON are kept and skipped by the name check.
            if (next != null && searchMark != null) {
                if (TextUtils.equals(next.name, searchMark.name)) {
                    listIterator.remove()
                }
            }
        }
        // Newest search first; the list is then written back whole, replacing the stored JSON.
        searchTagHistoryList.add(0, searchMark)
        val newHistoryList: String = JsonTricks.getSimpleString(searchTagHistoryList)
        //保存历史列表
        if (com_type == 5) {
            MmkvManager.searchTagChatGptHistoryList = newHistoryList
        } else {
            MmkvManager.searchTagHistoryList = newHistoryList
        }
    }

    fun getSearchTagHistoryList(com_type: Int): ArrayList<CommunitySearch.MarkBean?> {
        //转换Data=============================
        val oldHistoryList = if (com_type == 5) {
            MmkvManager.searchTagChatGptHistoryList
        } else {
            MmkvManager.searchTagHistoryList
        }
        // Stored JSON is parsed into a mutable list so callers can edit it before saving.
        val objectArrayList = JsonTricks.getSimpleObject(
            oldHistoryList,
            object : TypeToken<ArrayList<CommunitySearch.MarkBean?>?>() {}.type
        ) as ArrayList<CommunitySearch.MarkBean?>?

        //转换Data=============================

        return objectArrayList ?: arrayListOf()
    }
}
