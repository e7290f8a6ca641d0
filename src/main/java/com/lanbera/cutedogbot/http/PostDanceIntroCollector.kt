/*
 * Passes every emitted value unchanged into the non-suspending onSuccess callback, within the
 * collecting coroutine.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 接收成功结果并回调给调用端。
 */
class PostDanceIntroCollector<T : Any>(
    private val onSuccess: (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
