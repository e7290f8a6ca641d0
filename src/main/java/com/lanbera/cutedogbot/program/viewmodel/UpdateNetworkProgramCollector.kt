/*
 * Flow collector that applies a server response to a local program record: it casts each value to
 * GraphicalProgramBean, sets syncState 0, copies source path, update time and gui_id, inserts the
 * record through insertLocalProgram, then hands it to the callback.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

class UpdateNetworkProgramCollector<T> internal constructor(
    private val program: GraphicalProgram,
    private val model: ProgramHomeViewModel,
    private val result: (GraphicalProgram) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as GraphicalProgramBean
        program.syncState = 0
        program.source_path = data.list.source_path
        program.gui_update_time = data.list.gui_update_time
        program.gui_id = data.list.gui_id
        model.insertLocalProgram(program, {
            result.invoke(program)
        })
    }
}
