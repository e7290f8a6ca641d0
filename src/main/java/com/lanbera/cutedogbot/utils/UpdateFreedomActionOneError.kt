/*
 * Logs the prefixed message and emits 0 as the fallback Int for collectors.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.updateFreedomActionOneError(e: Throwable) {
    XLog.e("动作更新" + e.message)
    emit(0)
}
