/*
 * Awaits the request result, which may be null, and emits it into the collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

// 用于接收请求结果
internal suspend fun homeApiCollect(flow: FlowCollector<Any?>, await: Await<Any?>) {
    flow.emit(await.await())
}
