/*
 * Turns a plain success callback into a FlowCollector, calling it once for every emitted value.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PhotoTemplateCollector<T: Any>(private val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
