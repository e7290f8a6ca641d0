/*
 * Logs a prefixed exception message, then emits an empty FreedomAction list so collection
 * continues.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<FreedomAction>>.handleGetFreedomsSelectLocalError(e: Throwable) {
    XLog.e("获取数据" + e.message)
    emit(ArrayList())
}
