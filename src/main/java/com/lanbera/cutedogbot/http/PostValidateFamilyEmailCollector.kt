/*
 * Adapts a callback into a FlowCollector, handing each emitted value to success.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostValidateFamilyEmailCollector<T>(private val success: (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }

}
