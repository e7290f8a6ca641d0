/*
 * Suspends until the Await yields the response, then emits that result to the given collector; a
 * failure thrown by await() propagates to the caller.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostIndexPrivacyAlertApiFlowBlock(private val await: Await<Any>) {
    suspend fun invoke(collector: FlowCollector<Any>) = collector.emit(await.await())
}
