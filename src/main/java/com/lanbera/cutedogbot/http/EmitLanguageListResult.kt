/*
 * Awaits the request, then emits its result here; a throw emits nothing.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun <T : Any> FlowCollector<T>.emitLanguageListResult(await: Await<T>) {
    emit(await.await())
}
