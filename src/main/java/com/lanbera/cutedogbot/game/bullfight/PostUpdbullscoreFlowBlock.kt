/*
 * Suspends until the request finishes and emits its response downstream; a thrown error propagates
 * to the caller instead.
 */
package com.lanbera.cutedogbot.game.bullfight

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun <T : Any> FlowCollector<T>.postUpdbullscoreFlowBlock(await: Await<T>) {
    emit(await.await())
}
