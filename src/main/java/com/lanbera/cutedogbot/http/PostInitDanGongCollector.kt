/*
 * Forwards each value the flow emits straight to the success callback.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostInitDanGongCollector<T : Any>(val success: (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
