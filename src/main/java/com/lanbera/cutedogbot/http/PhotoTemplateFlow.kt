/*
 * Awaits one photo-template response and emits it unchanged to the collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 获取照片模板数据 Flow
 */
class PhotoTemplateFlow(private val await: Await<Any>) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // A failed request throws here, so emit is never reached.
        val response = await.await()
        collector.emit(response)
    }
}
