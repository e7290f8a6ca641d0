/*
 * Waits for the awaited request to complete and emits its result downstream.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any>.emitGptimglistAwaited(await: Await<Any>) =
    emit(await.await())
