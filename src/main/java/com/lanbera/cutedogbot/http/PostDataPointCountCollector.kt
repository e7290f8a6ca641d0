/*
 * Forwards each value emitted into this FlowCollector straight to the success callback, unchanged.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostDataPointCountCollector<T:Any>(
    private val success: (data: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success.invoke(value)
    }
}
