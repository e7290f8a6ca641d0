/*
 * Logs the prefixed message and emits a default FreedomAction so collectors still receive one
 * value.
 */
package com.lanbera.cutedogbot.utils

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FreedomAction>.singleActionError(e: Throwable) {
    XLog.e("动作更新" + e.message)
    emit(FreedomAction())
}
