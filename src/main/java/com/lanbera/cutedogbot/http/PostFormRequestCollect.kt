package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostFormRequestCollect<T>(
    private val await: Await<T>
) {
    // Awaits the request result and emits it into the flow
    suspend fun collect(fc: FlowCollector<T>) {
        // If await() throws, nothing is emitted and the exception goes to the caller of collect.
        fc.emit(await.await())
    }
}
