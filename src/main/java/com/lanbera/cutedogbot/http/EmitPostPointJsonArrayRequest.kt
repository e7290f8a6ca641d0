package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 自定义方法 - emitPostPointJsonArrayRequest
 *
 */
suspend inline fun FlowCollector<Any>.emitPostPointJsonArrayRequest(await: Await<Any>) {
    // 等待请求结果并直接发射
    return emit(await.await())
}
