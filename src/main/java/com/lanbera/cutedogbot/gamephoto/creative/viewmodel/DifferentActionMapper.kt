/*
 * Wraps the apply step as a cold flow: each list passed in yields a flow that applies the actions
 * and emits one Boolean.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 差异动作的 Flow Mapper
 */
class DifferentActionMapper(private val model: FreedomCreationViewModel) {
    
    operator fun invoke(list: List<FreedomAction>): Flow<Boolean> = flow {
        DifferentActionFlow(model, list).invoke(this)
    }
}
