/*
 * Wraps one pending rxhttp request as a single-value source for a flow collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 请求流：等待 [Await] 的结果并发射给收集器。
 */
internal class CuteBindAppFlow(
    private val await: Await<Any?>,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // If the await throws, nothing is emitted and the exception reaches the caller.
        collector.emit(await.await())
    }
}
