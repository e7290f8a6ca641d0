package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the exception, including its cause, and emits nothing to collectors.
 */
internal suspend fun FlowCollector<Unit>.handleDeleteFreedomActionError(e: Throwable) {
    XLog.e("Delete action failed", e)
}
