/*
 * Suspends until the awaited call returns, then emits its result to this collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any>.postVoiceTimbreListEmit(await: Await<Any>) =
    emit(await.await())
