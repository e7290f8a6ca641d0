/*
 * Collecting a flow with this object runs the success lambda once for each emitted value, in
 * order.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 成功回调收集器
 *
 */
class PostOtherUserCommunitySuccessCollector<T: Any>(private val success: (T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        success.invoke(value)
    }
}
