/*
 * Logs the cause of a compression error and emits failure to the collector.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.compressFailed(e: Throwable) {
    XLog.e("压缩异常" + e.cause)
    emit(false)
}
