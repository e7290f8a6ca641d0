/*
 * Converts the Int? result of an action update into a Boolean for a downstream collector, adding
 * the action to the shared list before emitting true.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理修改添加数据的回调
 */
internal class UpdateResultCollector constructor(
    private val selectRecordList: MutableList<FreedomAction>,
    private val action: FreedomAction,
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        XLog.e("修改新添加的数据${value}")
        // Null is treated as 0, so null, 0 or a negative value emits false and leaves the list
        // unchanged.
        if ((value ?: 0) > 0) {
            selectRecordList.add(action)
            collector.emit(true)
        } else {
            collector.emit(false)
        }
    }
}
