/*
 * Suspends on the RxHttp Await and emits its single result into the calling flow collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class ShiMingApiEmitter(
    private val await: Await<*>
) {
    /**
     * If await() throws, nothing is emitted and the exception reaches the flow's caller.
     */
    suspend fun FlowCollector<Any?>.emitAwaitResult() {
        emit(await.await())
    }
}
