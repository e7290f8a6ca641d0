/*
 * Hands every value emitted into the flow, unchanged, to the onSuccess callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络请求成功回调
 * */
class ApiHelperPostWebFeedbackCollector<T : Any>(
    private val onSuccess: (T?) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess.invoke(value)
    }
}
