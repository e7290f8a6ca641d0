/*
 * Takes the parsed Community, runs Blog.getComPicList on each non-null blog in its list, and only
 * then assigns the list to communityHomeList, so observers get items that are already processed.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Community
import kotlinx.coroutines.flow.FlowCollector

class CommunityListCollector(private val viewModel: CommunityDetailViewModel) :
    FlowCollector<Community> {
    override suspend fun emit(value: Community) {
        XLog.d("getCommunityHomeList")
        value.list?.forEach {
            it?.let { blog -> Blog.getComPicList(blog) }
        }
        // A null list is stored as null.
        viewModel.communityHomeList.value = value.list
    }
}
