/*
 * Forwards each list of graphical programs the flow emits, null included, unchanged into the view
 * model's programList through postValue.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * 返回本地数据
 */
internal class CommunityGetLocalProgramListCollector(private val model: ProgramHomeViewModel) :
    FlowCollector<List<GraphicalProgram>?> {
    override suspend fun emit(value: List<GraphicalProgram>?) {
        model.programList.postValue(value)
    }

}
