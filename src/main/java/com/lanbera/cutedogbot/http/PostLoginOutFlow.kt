/*
 * Suspends until the wrapped Await produces its value, then emits that value once into the given
 * collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostLoginOutFlow<T : Any>(
    private val await: Await<T>,
) {
    /**
     * If await() throws, emit is never reached and the exception passes to the caller.
     */
    suspend fun emitAwaited(collector: FlowCollector<T>) {
        collector.emit(await.await())
    }
}
