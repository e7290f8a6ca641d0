/*
 * Wraps a success callback as a FlowCollector, so each value emitted into it goes straight to
 * onSuccess with no filtering.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostLockTaskListCollector<T : Any>(
    private val onSuccess: (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
