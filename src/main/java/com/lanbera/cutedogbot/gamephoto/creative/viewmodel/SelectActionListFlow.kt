/*
 * Picks which recorded action to evict before a new action is stored. The choice is written into
 * the view model's deleteAction, min and minIndex, and the evicted action is emitted with its
 * usage fields reset. The minIndex left behind is what SelectActionFlow later uses to remove an
 * entry from the same list.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SelectActionListFlow(
    private val viewModel: FreedomCreationViewModel,
    private val action: FreedomAction,
    private val selectRecordList: MutableList<FreedomAction>
) {
    suspend operator fun invoke(list: List<FreedomAction>?): Flow<FreedomAction> =
        flow {
            if (!list.isNullOrEmpty()) {
                viewModel.deleteAction = list[0]
                // When the first listed action has fewer uses than the incoming one, it becomes
                // the victim. minIndex is set to its position in selectRecordList, or stays -1 if
                // it is not there.
                if (viewModel.deleteAction?.severeUseNum!! < action.severeUseNum) {
                    viewModel.deleteAction?.severeUseNum = 0
                    viewModel.deleteAction?.isSeverUse = false
                    viewModel.deleteAction?.actionAddTime = 0
                    viewModel.minIndex = -1
                    for ((index, freedomAction) in selectRecordList.withIndex()) {
                        if (freedomAction.action_id == viewModel.deleteAction?.action_id) {
                            viewModel.minIndex = index
                            break
                        }
                    }
                    emit(viewModel.deleteAction!!)
                } else {
                    viewModel.min = action.actionAddTime
                    viewModel.minIndex = -1
                    // 原创中使用次数最少 且时间请第一
                    selectRecordList.forEachIndexed { index, insertAction ->
                        if (viewModel.min > insertAction.actionAddTime && insertAction.isSeverUse && action.severeUseNum >= insertAction.severeUseNum) {
                            viewModel.minIndex = index
                            viewModel.min = insertAction.actionAddTime
                        }
                    }
                    // A default FreedomAction signals that no entry qualified.
                    if (viewModel.minIndex == -1) {
                        emit(FreedomAction())
                    } else {
                        if (viewModel.minIndex != -1 && viewModel.minIndex < selectRecordList.size) {
                            val insertAction = selectRecordList[viewModel.minIndex]
                            XLog.e("最小值" + insertAction.action_id)
                            insertAction.severeUseNum = 0
                            insertAction.isSeverUse = false
                            insertAction.actionAddTime = 0
                            emit(insertAction)
                        } else {
                            emit(FreedomAction())
                        }
                    }
                }
            } else {
                // With no candidates, the incoming action itself is emitted, cleared of isSeverUse
                // and with no slot selected.
                viewModel.minIndex = -1
                action.isSeverUse = false
                emit(action)
            }
        }
}
