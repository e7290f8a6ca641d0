/*
 * Suspends until the RxHttp request finishes and emits its result into this flow.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/* 发射请求结果. */
suspend fun FlowCollector<Any?>.emitChatgptDemoResult(await: Await<Any?>) {
    emit(await.await())
}
