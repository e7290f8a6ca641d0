/*
 * Builds a cold flow that yields the Boolean outcome of a selection request; nothing runs until it
 * is collected.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 将选中的动作，保存到数据中
 */
internal fun updateSelectTransform(
    select: Boolean,
    model: FreedomCreationViewModel,
    action: FreedomAction,
    list: MutableList<FreedomAction>
): Flow<Boolean> {
    return flow {
        if (select) {
            // Passing this flow's own collector lets UpdateResultCollector emit the outcome
            // straight into it.
            model.mDataManager.updateFreedomActionOne(action).collect(
                UpdateResultCollector(list, action, this)
            )
        } else {
            // A deselect emits false without calling the data manager or touching the list.
            this.emit(false)
        }
    }
}
