/*
 * Saves an action through the view model's data manager and emits whether it replaced a recorded
 * entry. It relies on minIndex being set earlier, as SelectActionListFlow does, to pick which slot
 * of the shared selectRecordList to drop.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SelectActionFlow(
    private val viewModel: FreedomCreationViewModel,
    private val selectRecordList: MutableList<FreedomAction>
) {
    suspend operator fun invoke(action: FreedomAction): Flow<Boolean> = flow {
        if (action.action_id > 0 && viewModel.minIndex != -1) {
            viewModel.mDataManager.updateFreedomActionOne(action)
                .collect {
                    // True follows only a result above zero. The size check keeps removeAt in
                    // range, so with minIndex 2 and three entries the third is removed.
                    if (it!! > 0) {
                        if (selectRecordList.size > 0 && selectRecordList.size > viewModel.minIndex) {
                            selectRecordList.removeAt(viewModel.minIndex)
                        }
                        emit(true)
                    } else {
                        emit(false)
                    }
                    XLog.e("更新单个动作")
                }
        } else {
            if (action.action_id > 0 && viewModel.minIndex == -1) {
                viewModel.mDataManager.updateFreedomActionOne(action)
                    .collect {
                        // When no slot was chosen, the update still runs but each result yields
                        // false.
                        emit(false)
                        XLog.e("增加点击次数${it}")
                    }
            } else {
                emit(false)
            }
        }
    }
}
