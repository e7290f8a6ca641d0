/*
 * Logs each emitted GraphicalProgram's syncState and dispatches by it: 1 calls uploadNetwork with
 * 0 and 2 calls updateNetwork with -1, each forwarding result.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramHomeViewModelUploadOneLocalProgramCollector(
    private val model: ProgramHomeViewModel,
    private val result: (GraphicalProgram) -> Unit
) : FlowCollector<GraphicalProgram> {
    override suspend fun emit(value: GraphicalProgram) {
        XLog.i("当前资源同步状态${value.syncState}")
        // Any other syncState, including 0, makes neither call, so result is never invoked.
        if (value.syncState == 1) {
            model.uploadNetwork(value, 0, result)
        } else if (value.syncState == 2) {
            model.updateNetwork(value, -1, result)
        }
    }
}
