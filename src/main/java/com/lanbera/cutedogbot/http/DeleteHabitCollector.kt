/*
 * Forwards each value emitted into this collector directly to the success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class DeleteHabitCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }
}
