/*
 * Turns a callback into a FlowCollector that hands every emitted value to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PhotoHomeDataCollector<T>(val success: (value: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        success(value)
    }
}
