/*
 * Adapts a callback into a FlowCollector: each emitted value goes straight to success.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class ChatgptDemoApiSuccessCollector<T : Any> constructor(
    private val success:(T)->Unit
):FlowCollector<T> {
    override suspend fun emit(value: T) {
        success.invoke(value)
    }
}
