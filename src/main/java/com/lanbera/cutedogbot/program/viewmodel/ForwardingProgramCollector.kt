/*
 * Passes each GraphicalProgram it receives to the wrapped collector unchanged, and suspends until
 * the downstream collector has handled it.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal class ForwardingProgramCollector(
    private val downstream: FlowCollector<GraphicalProgram>
) : FlowCollector<GraphicalProgram> {
    override suspend fun emit(value: GraphicalProgram) {
        downstream.emit(value)
    }
}
