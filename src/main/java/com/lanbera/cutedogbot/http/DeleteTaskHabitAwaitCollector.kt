/*
 * Suspends until the wrapped Await yields its response, then emits that single value to the
 * FlowCollector passed to collect.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 删除习惯成功响应收集器
 */
class DeleteTaskHabitAwaitCollector<T>(private val await: Await<T>) {
    suspend fun collect(collector: FlowCollector<T>) {
        val data: T = await.await()
        collector.emit(data)
    }
}
