/*
 * Logs a prefixed exception message, then emits an empty GraphicalProgram list so collectors still
 * receive a result.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GraphicalProgram>>.handleGetCommunityGraphicalProgramExceptDeleteListError(e: Throwable) {
    XLog.e("本地编程" + e.message)
    emit(ArrayList())
}
