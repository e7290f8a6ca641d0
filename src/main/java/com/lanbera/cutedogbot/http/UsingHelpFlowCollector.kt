/*
 * Turns a success callback into a FlowCollector, so every value the flow emits reaches that
 * callback directly.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class UsingHelpFlowCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
