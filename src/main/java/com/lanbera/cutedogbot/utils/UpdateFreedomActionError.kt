/*
 * Logs the prefixed message only; no fallback Int is emitted to collectors.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.updateFreedomActionError(e: Throwable) {
    XLog.e("动作更新" + e.message)
}
