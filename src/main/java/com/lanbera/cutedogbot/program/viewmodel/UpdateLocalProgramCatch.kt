/*
 * Turns an upstream error into a logged message and an emitted 0.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.updateLocalProgramCatch(e: Throwable) {
    XLog.e(e.message)
    emit(0)
}
