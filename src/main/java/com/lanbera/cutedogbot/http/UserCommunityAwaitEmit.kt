/*
 * Suspends on the given Await, then emits its result; a failure throws before anything is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun FlowCollector<Any>.emitUserCommunityAwait(await: Await<Any>) {
    val result = await.await()
    emit(result)
}
