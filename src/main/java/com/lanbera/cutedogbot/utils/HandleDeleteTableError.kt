/*
 * Logs a prefixed exception message, then emits false so collectors see failure.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.handleDeleteTableError(e: Throwable) {
    XLog.e("删除表" + e.message)
    emit(false)
}
