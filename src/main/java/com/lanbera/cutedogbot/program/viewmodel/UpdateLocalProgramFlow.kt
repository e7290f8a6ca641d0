/*
 * Wraps a local update of the program in a cold flow, so the update runs only on collection and
 * its Int result is emitted once.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateLocalProgramFlow(model: ProgramHomeViewModel, program: GraphicalProgram): Flow<Int> {
    return flow {
        val id = model.mDataManager.updateGraphicalProgramsOfLocal1(program)
        emit(id)
    }
}
