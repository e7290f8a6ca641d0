/*
 * Adapts a success callback into a FlowCollector that forwards each emitted value to it unchanged.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class UserCommunityFlowCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
