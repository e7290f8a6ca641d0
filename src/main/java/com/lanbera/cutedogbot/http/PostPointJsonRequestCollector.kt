/*
 * Adapts a callback into a FlowCollector by passing each emitted value straight to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostPointJsonRequestCollector<T : Any>(
    private val onSuccess: (t: T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
