/*
 * Logs a delete failure message and emits false, so the collector receives a failure value instead
 * of the exception.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDeleteErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        XLog.e("删除${e.message}")
        collector.emit(false)
    }
}
