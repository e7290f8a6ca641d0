/*
 * A flow collector that hands every emitted value, null included, to onSuccess.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector

class LanguageListApiSuccessCollector(private val onSuccess: (value: Any?) -> Unit) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onSuccess(value)
    }
}
