/*
 * Suspends on the given request and emits its awaited result into this collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any>.emitGuideUpdateUserAwaited(await: Await<Any>) =
    emit(await.await())
