/*
 * Logs an insert failure's message and emits 0 in place of an inserted count.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入本地程序
 */
internal suspend inline fun Throwable.insertLocalProgramError(collector: FlowCollector<Int>) {
    XLog.e(this.message)
    collector.emit(0)
}
