/*
 * Receives each action list emitted by a flow, logs the update and passes the list to the callback
 * given at construction.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 动作选择列表收集器
 */
class ActionSelectListCollector(private val result: (List<FreedomAction>) -> Unit) : FlowCollector<List<FreedomAction>?> {
    
    override suspend fun emit(value: List<FreedomAction>?) {
        XLog.e("更新单个动作")
        result.invoke(value!!)
    }
}
