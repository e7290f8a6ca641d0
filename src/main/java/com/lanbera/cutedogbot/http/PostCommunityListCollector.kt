/*
 * Adapts a success callback into a FlowCollector that hands each emitted value to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class PostCommunityListCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
