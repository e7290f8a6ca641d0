/*
 * Inserts a program through the view model's data manager and emits the size of the collection
 * that the insert returns.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入本地程序
 */
internal suspend inline fun ProgramHomeViewModel.insertLocalProgramCount(
    info: GraphicalProgram,
    collector: FlowCollector<Int>
) {
    // A null result from the insert throws a NullPointerException through !! instead of emitting.
    collector.emit(
        mDataManager.insertGraphicalProgramsOfLocal(info)?.size!!
    )
}
