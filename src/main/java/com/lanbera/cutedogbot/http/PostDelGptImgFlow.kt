/*
 * Suspends on the wrapped request, then emits its possibly null result into the given collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostDelGptImgFlow(private val await: Await<Any?>) {
  suspend fun invoke(flow: FlowCollector<Any?>) {
    // If await() throws, nothing is emitted and the exception reaches the caller.
    await.let { await ->
      flow.emit(await.await())
    }
  }
}
