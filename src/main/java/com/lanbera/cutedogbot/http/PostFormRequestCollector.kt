/*
 * Wraps a callback as a flow collector, passing each emitted value straight through.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostFormRequestCollector<T : Any>( val success: (data: T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }
}
