/*
 * Suspends until the awaited request finishes, then emits its result, which may be null, to this
 * collector.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend  fun <T : Any> FlowCollector<T?>.emitPostPointJsonArrayResponse( await: Await<T?>) {
    emit(await.await())
}
