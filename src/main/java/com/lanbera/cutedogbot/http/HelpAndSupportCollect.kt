/*
 * Suspends until the request's await returns, then emits that result, which may be null, to the
 * collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

// 用于接收请求结果
internal suspend fun helpAndSupportCollect(flow: FlowCollector<Any?>, await: Await<Any?>) {
    flow.emit(await.await())
}
