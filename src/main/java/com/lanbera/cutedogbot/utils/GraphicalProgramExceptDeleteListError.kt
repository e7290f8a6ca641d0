/*
 * Logs the error message, then emits an empty list so collectors still get a value.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<GraphicalProgram>>.graphicalProgramExceptDeleteListError(e: Throwable) {
    XLog.e("本地编程" + e.message)
    emit(arrayListOf())
}
