/*
 * Emits the awaited request result into a flow collector; if the await throws, nothing is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

@PublishedApi
internal class PostControlActionApiBody(private val await: Await<*>) {
    suspend fun emitAwait(collector: FlowCollector<Any?>) {
        collector.emit(await.await())
    }
}
