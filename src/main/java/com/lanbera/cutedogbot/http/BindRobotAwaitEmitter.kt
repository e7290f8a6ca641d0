/*
 * Awaits a wrapped RxHttp request and emits its result into a flow collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class BindRobotAwaitEmitter(private val await: Await<*>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> invoke(collector: FlowCollector<T>) {
        // T is erased, so this cast checks nothing; a wrong type fails later where the value is
        // used.
        collector.emit(await.await() as T)
    }
}
