/*
 * Each collect suspends on the wrapped await() and emits its one result; exceptions from await()
 * escape uncaught.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class ApiHelperPostMessageListAwait (
    private val await: Await<Any?>
): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // 等待请求结果并发射
         collector.emit(await.await())
    }
}
