/*
 * Forwards each value emitted into this collector to the success callback unchanged.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostDelGptImgCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    success.invoke(value)
  }
}
