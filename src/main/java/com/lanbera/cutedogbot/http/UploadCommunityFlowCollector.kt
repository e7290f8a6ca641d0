/*
 * Wraps a success callback as a FlowCollector that passes every emitted value straight to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class UploadCommunityFlowCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
