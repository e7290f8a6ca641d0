/*
 * Collector that passes each emitted non-null value straight to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class ApiHelperPostLoonaLogApiCollector<T:Any> (
    private val onSuccess: (T) -> Unit
):FlowCollector<T>{
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
