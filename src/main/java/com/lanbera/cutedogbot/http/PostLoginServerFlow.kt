/*
 * Suspends until the request completes, then emits its possibly null response once.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any?>.postLoginServerFlow(await: Await<Any?>) {
    val response = await.await()
    emit(response)
}
