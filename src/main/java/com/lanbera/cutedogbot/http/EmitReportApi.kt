/*
 * Suspends on the request until its result arrives, then emits it into this flow.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<Any?>.emitReportApi(await: Await<*>) {
    emit(await.await())
}
