/*
 * Logs a prefixed exception message; the collector receives no Int value.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.handleDeleteOneFreedomActionError(e: Throwable) {
    XLog.e("删除" + e.message)
}
