package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待Post Json请求结果并发射到Flow
 */
suspend fun <T : Any> FlowCollector<T>.emitPostJsonResponse(await: Await<T>) = emit(await.await())
