/*
 * Suspends on an RxHttp Await and emits the parsed Community into the flow, so any error from
 * await() reaches the flow's handlers.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.lanbera.cutedogbot.community.bean.Community
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Community>.emitAwaitedCommunity(await: Await<Community>) {
    emit(await.await())
}
