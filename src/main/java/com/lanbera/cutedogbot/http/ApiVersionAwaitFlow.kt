/*
 * Suspends until the Await yields its result, then emits that one value, which may be null, into
 * the given collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待请求结果并发射到 flow
 */
class ApiVersionAwaitFlow(private val await: Await<Any?>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // If await throws, emit is never reached and the throwable propagates to the caller.
        await.await().let { result ->
            collector.emit(result)
        }
    }

}
