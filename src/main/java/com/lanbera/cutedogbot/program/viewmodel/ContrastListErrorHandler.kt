/*
 * Logs a local database failure and emits false into the given collector in place of the
 * exception.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

internal class ContrastListErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        XLog.e("异常本地数据库", e)
        collector.emit(false)
    }
}
