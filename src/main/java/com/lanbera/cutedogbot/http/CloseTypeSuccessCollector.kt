/*
 * Wraps a callback as a FlowCollector, so each emitted value goes straight to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class CloseTypeSuccessCollector<T : Any>(
    private val onSuccess: (T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        onSuccess(value)

    }
}
