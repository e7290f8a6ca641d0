/*
 * Logs a save failure's message and emits false on the receiving collector.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.handleSaveError(e :Throwable){
    XLog.e("保存失败==${e.message}")
    emit(false)
}
