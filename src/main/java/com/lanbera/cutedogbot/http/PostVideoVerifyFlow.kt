/*
 * Suspends for a single result from the Await and emits it to the collector; exceptions propagate.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostVideoVerifyFlow<T>(private val await: Await<T>) {

    suspend fun collect(collector: FlowCollector<T>) {
        val result = await.await()
        collector.emit(result)
    }
}
