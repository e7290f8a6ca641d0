/*
 * Logs a copy failure and emits a newly built GraphicalProgram instead of a copied one, so
 * collectors still receive a value.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramCopyErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<GraphicalProgram>, e: Throwable) {
        XLog.e("复制编程错误" + e.message)
        val unknown = GraphicalProgram()
        collector.emit(unknown)
    }
}
