/*
 * Awaits one request result and emits it to the collector; exceptions from await reach the caller.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun <T : Any> PostAppUnLockTaskFlow(collector: FlowCollector<T>, await: Await<T>) {
    collector.emit(await.await())
}
