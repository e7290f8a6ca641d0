/*
 * Suspends until the wrapped Await yields its result, then emits that one value to the given
 * collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class StepListAwait(private val await: Await<Any>) {
    suspend operator fun invoke(collector: FlowCollector<Any>) = collector.emit(await.await())
}
