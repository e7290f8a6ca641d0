/*
 * Collects a saved program: when its name is non-empty, its local copy is deleted through the data
 * manager, and unnamed values are ignored.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

class GraphicalProgramSaveCollector(private val model: GraphicalProgramViewModel) : FlowCollector<GraphicalProgram> {
    override suspend fun emit(value: GraphicalProgram) {
        // 名称不为空时删除对应的本地数据
        if (!value.gui_name.isNullOrEmpty()) {
            model.mDataManager.deleteUserGraphicalProgramsOfLocalOne(value)
        }
    }
}
