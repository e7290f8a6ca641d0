/*
 * A flow collector that hands every emitted value straight to a success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class BindRobotSuccessCollector<T : Any>(private val onSuccess: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
