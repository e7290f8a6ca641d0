/*
 * Runs the contrast step for one flow: if a list is present, the view model compares it with the
 * network list and the compared list is emitted once.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 对比列表的 Flow 构建器
 */
class ContrastListFlowBuilder(
    private val list: List<FreedomAction>?,
    private val model: FreedomCreationViewModel,
    private val netWorkList: List<FreedomAction>
) {
    
    suspend operator fun invoke(collector: FlowCollector<List<FreedomAction>>) {
        // A null list emits nothing, so the flow completes empty.
        list?.let {
            val compareList = model.contrast(netWorkList, it)
            collector.emit(compareList)
        }
    }
}
