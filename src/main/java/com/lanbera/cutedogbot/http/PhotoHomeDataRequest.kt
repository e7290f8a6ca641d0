/*
 * Awaits the request's result and emits it into this collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend inline fun <T> FlowCollector<T>.emitPhotoHomeData(await: Await<T>) = emit(await.await())
