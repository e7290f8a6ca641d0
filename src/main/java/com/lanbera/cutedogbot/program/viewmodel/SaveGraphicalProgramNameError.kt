/*
 * Logs a failed name save and turns it into a false result for the collector.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.saveGraphicalProgramNameError(e: Throwable) {
    XLog.e(e.cause)
    XLog.e("保存错误222" + e)
    emit(false)
}
