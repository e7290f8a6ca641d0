/*
 * Suspends until the request's Await completes, then emits that one result to collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun CreateTaskHabitCollect(
    await: Await<Any>,
    collector: FlowCollector<Any>
) {
    collector.emit(await.await())
}
