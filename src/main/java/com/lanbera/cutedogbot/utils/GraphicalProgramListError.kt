/*
 * Logs the throwable's message with a prefix and emits an empty list in place of results.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<GraphicalProgram>>.graphicalProgramListError(e: Throwable) {
    XLog.e("本地编程" + e.message)
    emit(arrayListOf())
}
