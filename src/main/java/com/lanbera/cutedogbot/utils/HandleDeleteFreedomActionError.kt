package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs only the cause, not e itself, and emits nothing to collectors.
 */
internal suspend fun FlowCollector<Unit>.handleDeleteFreedomActionError(e: Throwable) {
    XLog.e(e.cause)
}
