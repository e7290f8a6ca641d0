/*
 * Passes each value emitted into this collector straight to the success callback, in the order
 * received.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostDelCommentApiCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    success.invoke(value)
  }
}
