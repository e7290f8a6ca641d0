/*
 * Each invoke emits exactly one value, the awaited result; if awaiting throws, the exception
 * propagates and nothing is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待 RxHttp Await 的结果，并通过 collector 发出。
 */
class PostDataPointAppRequest<T>(
    private val await: Await<T>,
) {
    suspend operator fun invoke(collector: FlowCollector<T>) {
        await.await().let { collector.emit(it) }
    }
}
