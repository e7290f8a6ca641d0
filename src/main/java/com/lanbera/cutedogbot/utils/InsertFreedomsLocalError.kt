/*
 * Logs a prefixed error message and emits no value, leaving collectors without a result.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Long>>.insertFreedomsLocalError(e: Throwable) {
    XLog.e("自由创作异常" + e.message)
}
