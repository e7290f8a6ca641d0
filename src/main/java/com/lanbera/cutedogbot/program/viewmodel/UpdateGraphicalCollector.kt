/*
 * Flow collector that applies an update response to a local program record: it casts each emitted
 * value to GraphicalProgramBean, sets syncState 0, copies the returned source path and update
 * time, saves through updateLocalProgram, then hands the record to the callback.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

class UpdateGraphicalCollector<T> internal constructor(
    private val program: GraphicalProgram,
    private val model: ProgramHomeViewModel,
    private val result: (GraphicalProgram) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as GraphicalProgramBean
        program.syncState = 0
        program.source_path = data.list.source_path
        program.gui_update_time = data.list.gui_update_time
        model.updateLocalProgram(program, {
            result.invoke(program)
        })
    }
}
