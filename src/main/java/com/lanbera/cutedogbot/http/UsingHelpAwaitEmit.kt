/*
 * Suspends until the Await yields its result and emits that value; if awaiting throws, nothing is
 * emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun FlowCollector<Any>.emitUsingHelpAwait(await: Await<Any>) {
    val result = await.await()
    emit(result)
}
