/*
 * Lets a plain success callback serve as a FlowCollector, invoking it once per emitted value.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostFormRequestSuccessCollector<T : Any>(
    private val success: (data: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
