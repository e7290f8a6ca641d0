/*
 * Collects Int values, logging each one and passing it unchanged to the result callback.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

class UpdateLocalProgramCollector(private val result: (it: Int) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        XLog.e("gui_id值结果" + value)
        result(value)
    }
}
