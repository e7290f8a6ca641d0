/*
 * Writes the new name into the edited program, marks it for sync, updates it locally and emits
 * whether any row changed.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun GraphicalProgramViewModel.saveGraphicalProgramNameFlow(
    flowCollector: FlowCollector<Boolean>,
    name: String
) {
    mGraphicalProgram?.gui_name = name
    // A syncState of 1 stays; every other value becomes 2.
    if (!(mGraphicalProgram?.syncState==1)) {
        mGraphicalProgram?.syncState = 2
    }
    val rowcount = mDataManager.updateGraphicalProgramsOfLocal(mGraphicalProgram!!)
    XLog.e("更新结果" + rowcount)
    flowCollector.emit(rowcount > 0)
}
