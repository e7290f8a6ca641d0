/*
 * Wraps a success callback as a Flow collector for posted form results.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集[Flow]发射的数据并交给success回调
 */
class PostFormRequestCollector<T : Any>(private val success: (T) -> Unit) :
    FlowCollector<T> {
    /**
     * Each emitted value goes straight to success, in the collecting coroutine.
     */
    override suspend fun emit(value: T) {
        success.invoke(value)
    }
}
