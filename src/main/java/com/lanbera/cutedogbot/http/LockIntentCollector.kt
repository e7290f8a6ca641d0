/*
 * A flow collector that hands each emitted value straight to its success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class LockIntentCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
