/*
 * Adapts a success callback into a FlowCollector, so each emitted value is passed straight to
 * onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostUnbindRobotCollector<T : Any>(private val onSuccess: (result: T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
