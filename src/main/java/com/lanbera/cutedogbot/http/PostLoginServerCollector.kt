/*
 * Forwards every value emitted into this flow directly to the success callback, unbuffered.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostLoginServerCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = success(value)
}
