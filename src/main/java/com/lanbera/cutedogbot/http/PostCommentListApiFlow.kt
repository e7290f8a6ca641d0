/*
 * Suspends on the RxHttp Await and emits its one result; if await throws, nothing is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun <T> FlowCollector<T>.postCommentListApiFlow(await: Await<T>) {
    emit(await.await())
}
