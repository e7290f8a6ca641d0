/*
 * Bridges a Kotlin flow to a plain success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 成功流收集器
 *
 * 将收到的每个数据交给成功回调。
 */
internal class CptNoviceTaskSuccessCollector<T : Any>(
    private val onSuccess: (T) -> Unit,
) : FlowCollector<T> {
    /**
     * Runs synchronously in the emitting coroutine, so a callback exception propagates back to the
     * emitter.
     */
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
