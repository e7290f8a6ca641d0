/*
 * Awaits the RxHttp Await and emits its result downstream; an exception from awaiting propagates
 * before any emit.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun FlowCollector<Any>.emitValidateFamilyEmailAwait(await: Await<Any>) {
    val result = await.await()
    emit(result)
}
