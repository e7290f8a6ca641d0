/*
 * Adapts the success callback to FlowCollector, forwarding each emitted value to it unchanged.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class ThumbApiCollector<T : Any>(private val success: (response: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
