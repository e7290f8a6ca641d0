/*
 * Adapts a success callback into a flow collector, so every emitted value goes to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class PostGuideUpdateUserCollector<T>(private val onSuccess: (response: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
