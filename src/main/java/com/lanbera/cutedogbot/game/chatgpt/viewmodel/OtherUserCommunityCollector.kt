/*
 * Collects a community response: when the bean carries a blog list, each blog goes through
 * Blog.getComPicList, then the list is posted to communityHomeList.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import kotlinx.coroutines.flow.FlowCollector

class OtherUserCommunityCollector(private val viewModel: ChatGptDetailViewModel):FlowCollector<MyGptGameBean> {
    override suspend fun emit(value: MyGptGameBean){
        XLog.d("userCommunity")

        // Prepare each blog's picture list, then publish only when a list came back
        value.list?.let { blogList ->
            blogList.forEach {
                Blog.getComPicList(it)
            }
            // A null list posts nothing, so observers keep the previous value.
            viewModel.communityHomeList.postValue(blogList)
        }
    }
}
