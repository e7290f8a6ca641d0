/*
 * Logs a prefixed exception message, then emits an empty FreedomTypeAction list as the fallback
 * result.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomTypeAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<FreedomTypeAction>>.handleGetFreedomsTypeLocalError(e: Throwable) {
    XLog.e("获取数据" + e.message)
    emit(ArrayList())
}
