/*
 * Runs every non-null blog in an emitted community search result through Blog.getComPicList, then
 * stores the list in the view model's communityHomeList.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Community
import kotlinx.coroutines.flow.FlowCollector

class SearchCommunityCollector(private val model: CommunityDetailViewModel):FlowCollector<Community> {

    override suspend fun emit(value: Community) {
        XLog.d( "getSearchCommunity")
        val list = value.list
        list?.let {
            for (i in list.indices) {
                list[i]?.let { blog -> Blog.getComPicList(blog) }
            }
        }
        // This runs even when the list is null, so null is stored too.
        model.communityHomeList.value = list

    }


}
