/*
 * Adapts a success callback into a FlowCollector that passes each emitted value directly to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 结果收集器
 */
class GetHabitListResultCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
