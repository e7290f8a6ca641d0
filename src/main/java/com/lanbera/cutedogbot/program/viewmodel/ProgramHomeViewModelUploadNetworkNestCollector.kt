/*
 * Collects a GraphicalProgramBean and copies its list's creation and update times, gui_id and
 * source_path onto the held program, setting syncState to 0, then reports whether the local update
 * succeeded.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramHomeViewModelUploadNetworkNestCollector(
    private val result: (Boolean) -> Unit,
    private val model: ProgramHomeViewModel,
    private val program: GraphicalProgram
) : FlowCollector<GraphicalProgramBean> {
    override suspend fun emit(value: GraphicalProgramBean) {
        // When list is null nothing is copied, but the program is still written and result is
        // still called.
        value.list?.let {
            program.gui_create_time = it.gui_create_time
            program.gui_update_time = it.gui_update_time
            program.gui_id = it.gui_id
            program.syncState = 0
            program.source_path = it.source_path
        }
        result(model.updateLocalProgramNest(program) > 0)
    }
}
