/*
 * Maps each incoming action list to a new cold flow that runs the contrast builder, with the view
 * model and network list fixed at construction.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 对比列表的 Flow Mapper
 */
class ContrastListMapper(
    private val model: FreedomCreationViewModel,
    private val netWorkList: List<FreedomAction>
) {
    
    operator fun invoke(list: List<FreedomAction>?): Flow<List<FreedomAction>> = flow {
        ContrastListFlowBuilder(list, model, netWorkList).invoke(this)
    }
}
