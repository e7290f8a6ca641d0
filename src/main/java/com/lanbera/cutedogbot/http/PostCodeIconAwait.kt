package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

//持有请求的Await
class PostCodeIconAwait<T>(private val await: Await<T>) {
    //等待请求结果并发射给收集器
    suspend fun FlowCollector<T>.collectAwaited() = emit(await.await())
}
