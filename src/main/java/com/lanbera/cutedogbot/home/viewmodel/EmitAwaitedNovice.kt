/*
 * Suspends on the await for the novice task list and emits it; any exception from await()
 * propagates and nothing is emitted.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

internal suspend fun FlowCollector<List<LoonaChangeBean>>.emitAwaitedNovice(await: Await<List<LoonaChangeBean>>) {
    emit(await.await())
}
