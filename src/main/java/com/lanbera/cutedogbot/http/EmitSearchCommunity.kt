/*
 * Suspends on an RxHttp Await and emits its result into this collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun FlowCollector<Any>.emitSearchCommunity(await: Await<Any>) {
    emit(await.await())
}
