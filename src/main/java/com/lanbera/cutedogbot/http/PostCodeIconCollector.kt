/*
 * Adapts a success callback into a FlowCollector, passing each emitted value straight to
 * onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

// 收到结果时交给成功回调
class PostCodeIconCollector<T : Any>(private val onSuccess: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = onSuccess(value)
}
