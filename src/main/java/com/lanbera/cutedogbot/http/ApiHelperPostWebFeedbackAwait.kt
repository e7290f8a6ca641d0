/*
 * Suspends until the wrapped request's result arrives, then emits that single value into the given
 * collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待网络请求结果并发送到流
 * */
class ApiHelperPostWebFeedbackAwait(private val await: Await<Any>) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        await.await().let {
            collector.emit(it)
        }
    }
}
