/*
 * Passes each emitted delete result to the callback unchanged.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDeleteCollector(private val call : (Boolean) -> Unit) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        call(value)
    }

}
