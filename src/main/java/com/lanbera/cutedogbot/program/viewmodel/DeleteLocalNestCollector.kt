/*
 * Forwards each Boolean emitted by a flow straight to the callback given at construction.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DeleteLocalNestCollector<T>(private val result: (Boolean) -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        result.invoke(value)
    }

}
