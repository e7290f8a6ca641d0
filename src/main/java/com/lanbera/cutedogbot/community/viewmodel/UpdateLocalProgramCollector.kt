/*
 * Adapts a Boolean callback into a FlowCollector, handing every emitted value straight to it.
 */
package com.lanbera.cutedogbot.community.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateLocalProgramCollector<T>(private val result: (Boolean) -> Unit) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        result.invoke(value)
    }
}
