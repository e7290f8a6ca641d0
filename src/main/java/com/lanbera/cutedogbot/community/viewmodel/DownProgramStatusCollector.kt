/*
 * Ignores the emitted value. Getting any result at all only dismisses loading.
 */
package com.lanbera.cutedogbot.community.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DownProgramStatusCollector(private val viewModel: CommunityDetailViewModel) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.dismissLoading()
    }
}
