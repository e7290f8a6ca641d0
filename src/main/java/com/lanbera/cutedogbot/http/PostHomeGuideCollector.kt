/*
 * Wraps a callback as a FlowCollector, handing each emitted value straight to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostHomeGuideCollector<T : Any> (private val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = success(value)
}
