/*
 * Wraps a success callback as a flow collector, so each emitted value goes to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostGptimglistCollector<T>(private val onSuccess: (response: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
