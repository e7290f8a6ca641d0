/*
 * Bridges an RxHttp Await into a flow emission.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待请求结果，并把结果发射给当前收集器。
 */
suspend fun <T> FlowCollector<T>.emitAwaited(await: Await<T>) {
    // Failures from await() propagate and nothing is emitted.
    emit(await.await())
}
