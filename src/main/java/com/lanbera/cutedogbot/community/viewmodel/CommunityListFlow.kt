/*
 * Emits exactly one Community per collection, the awaited response. If the await throws, nothing
 * is emitted and the exception propagates.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.Community
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class CommunityListFlow(private val await: Await<Community>) {
    suspend fun collect(collector: FlowCollector<Community>) {
        collector.emit(await.await())
    }
}
