/*
 * Awaits one view-count response and emits it to the collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 添加浏览量 Flow
 */
class AddViewCountFlow(private val await: Await<Any>) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // A failed request throws here, so emit is never reached.
        val response = await.await()
        collector.emit(response)
    }
}
