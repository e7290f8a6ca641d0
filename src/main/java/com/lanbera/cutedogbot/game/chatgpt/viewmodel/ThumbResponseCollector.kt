/*
 * On a received ThumbBean, dismisses loading and sets thumbResponse to its flag;
 * postThumbApiCollector wraps this as a FlowCollector.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.community.bean.ThumbBean
import kotlinx.coroutines.flow.FlowCollector

internal fun ChatGptDetailViewModel.onThumbReceived(bean: ThumbBean) {
    dismissLoading()
    thumbResponse.value = bean.flag
}

internal fun postThumbApiCollector(viewModel: ChatGptDetailViewModel) =
    FlowCollector<ThumbBean> { viewModel.onThumbReceived(it) }
