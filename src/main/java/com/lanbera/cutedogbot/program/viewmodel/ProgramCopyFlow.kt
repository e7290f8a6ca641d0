/*
 * Wraps ProgramCopyBlock in a cold flow, so nothing is copied until the flow is collected. Each
 * collection builds a new block and copies again.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProgramCopyFlow(
    private val model: ProgramHomeViewModel,
    private val program: GraphicalProgram,
    private val newProgram: GraphicalProgram,
    private val newGuiName: String
) {
    operator fun invoke(id : Int): Flow<GraphicalProgram> = flow {
        ProgramCopyBlock(id, model, program, newProgram, newGuiName).invoke(this)
    }
}
