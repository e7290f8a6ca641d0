/*
 * Lets a callback be passed to a flow's collect; T must be non-null.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

// upload_graphical 请求的 FlowCollector<T>：收到结果后交给 success 回调。
class UploadGraphicalCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    /**
     * Runs success inline; its exceptions propagate to collect.
     */
    override suspend fun emit(value: T) = success(value)
}
