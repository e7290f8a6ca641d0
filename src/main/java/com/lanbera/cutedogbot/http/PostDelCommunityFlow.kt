/*
 * Suspends until the wrapped request finishes, then emits its result, which may be null, into the
 * given collector.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class PostDelCommunityFlow(private val await: Await<Any?>) {
  suspend fun invoke(flow: FlowCollector<Any?>) {
    // If await() throws, nothing is emitted and the exception reaches the caller.
    await.let { await ->
      flow.emit(await.await())
    }
  }
}
