/*
 * Suspends until the wrapped Await yields a response, then emits it once to the given collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostQuestionListFlow(
    private val await: Await<Any>
) {

    suspend operator fun <T : Any> invoke(flowCollector: FlowCollector<T>) {
        flowCollector.emit(await.await() as T)
    }
}
