/*
 * Logs each combined result, true or false, and then asks the view model to reload local actions
 * whatever the value was.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 对比结果收集器
 */
class ContrastResultCollector(private val model: FreedomCreationViewModel) : FlowCollector<Boolean> {
    
    override suspend fun emit(value: Boolean) {
        XLog.i("组合数据结果$value")
        model.getLocalFreedomAction()
    }
}
