/*
 * Suspends for the Await's result, then emits that single value into this collector; a thrown
 * failure skips the emit.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun <T> FlowCollector<T>.emitPostDelAccount(await: Await<T>) {
    emit(await.await())
}
