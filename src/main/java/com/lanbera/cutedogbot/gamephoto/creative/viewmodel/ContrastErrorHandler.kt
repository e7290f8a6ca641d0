/*
 * Handles a failure in the contrast flow by logging the exception message and then emitting false
 * to the given collector.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 对比数据错误处理器
 */
class ContrastErrorHandler {
    
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        XLog.e("对比数据错误${e.message}")
        collector.emit(false)
    }
}
