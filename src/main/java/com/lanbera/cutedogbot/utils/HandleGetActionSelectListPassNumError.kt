/*
 * Logs a prefixed exception message and emits an empty FreedomAction list instead of rethrowing.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<FreedomAction>>.handleGetActionSelectListPassNumError(e: Throwable) {
    XLog.e("获取数据" + e.message)
    // Collectors receive an empty list rather than the exception.
    emit(ArrayList())
}
