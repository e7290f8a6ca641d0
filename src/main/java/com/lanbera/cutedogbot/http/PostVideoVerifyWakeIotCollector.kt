/*
 * Wraps a callback as a flow collector, so each emitted value goes straight to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostVideoVerifyWakeIotCollector<T>(private val onSuccess: (T) -> Unit):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess.invoke(value)
    }
}
