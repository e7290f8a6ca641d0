/*
 * Collects the local program list and posts it to the view model's programList. postValue allows
 * this to run off the main thread, and observers receive the latest list.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取程序设计方案集合
 */
internal class LocalProgramListCollector(private val viewModel: ProgramHomeViewModel) :
    FlowCollector<List<GraphicalProgram>> {

    override suspend fun emit(value: List<GraphicalProgram>) {
        // 显示程序列表
        viewModel.programList.postValue(value)
    }
}
