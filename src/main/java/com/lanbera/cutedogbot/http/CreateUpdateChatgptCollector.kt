/*
 * Adapts flow collection to a callback, handing each emitted value unchanged to success.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class CreateUpdateChatgptCollector<T : Any>(private val success: (T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        success(value)
    }
}
