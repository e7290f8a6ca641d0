/*
 * Adapts the onSuccess callback into a FlowCollector, so each emitted value goes straight to it.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostAppUnLockTaskCollector<T : Any>(val onSuccess: (response: T) -> Unit) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        onSuccess.invoke(value)
    }
}
