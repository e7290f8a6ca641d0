/*
 * A flow collector that passes each emitted value straight to the success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/* 收集请求结果. */
class AddHabitSuccessCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }
}
