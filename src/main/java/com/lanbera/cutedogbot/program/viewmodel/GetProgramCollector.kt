/*
 * Collects each graphical program and hands it unchanged to the resultTag callback, making one
 * call per emitted item.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取程序设计方案
 */
internal class GetProgramCollector(
    private val resultTag: (info: GraphicalProgram) -> Unit
) : FlowCollector<GraphicalProgram> {

    override suspend fun emit(info: GraphicalProgram) {
        resultTag.invoke(info)
    }
}
