/*
 * Awaits one habit-sort response and emits it to the collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 获取习惯排序 Flow
 */
class HabitSortFlow(private val await: Await<Any>) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // A failed request throws here, so emit is never reached.
        val response = await.await()
        collector.emit(response)
    }
}
