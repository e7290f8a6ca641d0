/*
 * Suspends for the request's result, then emits it; a failed await throws before emitting.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

internal suspend fun Await<*>.postGameScoreEmit(collector: FlowCollector<Any?>) {
    collector.emit(await())
}
