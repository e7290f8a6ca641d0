/*
 * Logs the failure's cause and emits a default GraphicalProgram in its place, so collection
 * continues with a result.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GraphicalProgram>.saveRenameError(e: Throwable) {
    XLog.e("保存异常111" + e.cause)
    emit(GraphicalProgram())
}
