/*
 * Suspends until the awaited request completes, then emits its one result to the collector; if
 * await throws, nothing is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostUnbindRobotFlow(private val await: Await<Any>) {
    suspend fun run(collector: FlowCollector<Any>) {
        val result: Any = await.await()
        collector.emit(result)
    }
}
