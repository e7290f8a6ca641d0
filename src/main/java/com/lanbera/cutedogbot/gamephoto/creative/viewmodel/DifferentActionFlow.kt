/*
 * Applies a list of actions to local storage one at a time and emits whether every one succeeded.
 * It copies the list into the view model's shared differentList and resets number, then routes
 * each action by type to insert, update or delete. The matching count collector bumps number on
 * success, and each call is collected before the next action starts. An empty list emits true at
 * once.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 差异动作的 Flow 构建器
 */
class DifferentActionFlow(
    private val model: FreedomCreationViewModel,
    private val actions: List<FreedomAction>
) {
    
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        model.differentList = actions.toMutableList()
        model.number = 0
        
        if (model.differentList.size <= 0) {
            collector.emit(true)
            return
        }
        
        model.differentList.forEach { action ->
            model.insertList.clear()
            model.insertList.add(action)
            
            // 1: 插入, 2: 更新, 3: 删除
            when (action.type) {
                1 -> {
                    model.mDataManager.insertFreedomsLocal(model.insertList)
                        .collect(InsertedCountCollector(model))
                }
                2 -> {
                    model.mDataManager.updateFreedomAction(model.insertList)
                        .collect(UpdatedCountCollector(model))
                }
                3 -> {
                    model.mDataManager.deleteOneFreedomAction(action)
                        .collect(DeletedCountCollector(model))
                }
            }
        }
        
        // Example: three actions where one delete reports zero rows leave number at 2, so false is
        // emitted; a type outside 1 to 3 matches no branch and counts the same way.
        collector.emit(model.differentList.size == model.number)
    }
}
