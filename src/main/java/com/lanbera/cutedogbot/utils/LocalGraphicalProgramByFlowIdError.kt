/*
 * Logs the prefixed message, then emits a default GraphicalProgram so the collector still receives
 * one value.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GraphicalProgram>.localGraphicalProgramByFlowIdError(e: Throwable) {
    XLog.e("数据库异常" + e.message)
    emit(GraphicalProgram())
}
