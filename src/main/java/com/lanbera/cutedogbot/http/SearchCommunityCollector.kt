/*
 * Flow collector that hands each emitted value straight to the onSuccess callback, unchanged.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class SearchCommunityCollector<T : Any>(val onSuccess: (response: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onSuccess(value)
    }
}
