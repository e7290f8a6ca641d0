/*
 * Turns a success callback into a flow collector, so each emitted value is handed directly to
 * onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 *流式请求success回调
 */
class ReportApiCollector<T>(
    private val onSuccess: (T) -> Unit
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = onSuccess(value)
}
