/*
 * Logs the error message but emits nothing, so collectors get no fallback list.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Long>>.insertFreedomTypesError(e: Throwable) {
    XLog.e("自由创作异常" + e.message)
}
