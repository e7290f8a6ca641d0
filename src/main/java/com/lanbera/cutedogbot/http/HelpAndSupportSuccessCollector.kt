/*
 * Wraps a callback as a flow collector, so each emitted value is passed directly to that callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

internal class HelpAndSupportSuccessCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
