/*
 * Logs a prefixed exception message and emits an empty FreedomAction list to collectors.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<FreedomAction>>.handleGetFreedomsLocalError(e: Throwable) {
    // A null message is appended as the text null.
    XLog.e("获取数据" + e.message)
    emit(ArrayList())
}
