/*
 * Adapts a callback into a FlowCollector, passing each emitted value straight to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class ApiHelperPostUpdateUserInfoCollector<T : Any>(private val onSuccess: (T) -> Unit) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
