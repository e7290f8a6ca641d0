/*
 * Logs the throwable's cause rather than its message, then emits a default-constructed program as
 * the fallback.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GraphicalProgram>.localGraphicalProgramByFlowGuiNameError(e: Throwable) {
    XLog.e(e.cause)
    emit(GraphicalProgram())
}
