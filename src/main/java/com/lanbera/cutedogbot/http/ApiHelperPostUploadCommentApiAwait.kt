/*
 * Suspends until the Await yields its value, then emits that value into this collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any>.emitUploadCommentAwaited(await: Await<Any>) {
    // If this await throws, nothing is emitted.
    val value = await.await()
    emit(value)
}
