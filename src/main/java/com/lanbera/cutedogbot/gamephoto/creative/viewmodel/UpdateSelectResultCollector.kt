/*
 * Final step of the selection flow: logs each Boolean it receives and forwards it unchanged to the
 * callback.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog

import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理更新选中的最终结果
 */
internal class UpdateSelectResultCollector constructor(private val result: (Boolean) -> Unit) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        XLog.e("动作选择执行结果${value}")
        result.invoke(value)
    }
}
