/*
 * Waits for the wrapped request's result, then emits it into a flow collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

internal class DownProgramStausApiAwaitLambda(private val await: Await<*>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // If await throws, the exception propagates and nothing is emitted.
        val t = await.await()
        collector.emit(t)
    }
}
