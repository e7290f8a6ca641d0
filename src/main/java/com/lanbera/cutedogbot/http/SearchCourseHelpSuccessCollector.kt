/*
 * Adapts a plain callback into a FlowCollector, so each emitted value goes straight to that
 * callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class SearchCourseHelpSuccessCollector<T : Any>(
    private val success: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success.invoke(value)
    }
}
