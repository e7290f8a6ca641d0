/*
 * If e.message is null, the log shows the prefix followed by "null"; a default program is emitted.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GraphicalProgram>.localGraphicalProgramByFlowLocalIdError(e: Throwable) {
    XLog.e("数据库异常" + e.message)
    emit(GraphicalProgram())
}
