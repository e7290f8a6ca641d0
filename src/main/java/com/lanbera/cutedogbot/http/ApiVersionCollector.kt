/*
 * Forwards each value emitted into this FlowCollector straight to the success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 将请求结果交给 success 回调
 */
class ApiVersionCollector<T : Any>(private val success: (data: T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }

}
