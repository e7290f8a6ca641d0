/*
 * Logs a failed action-selection update together with its stack trace.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog

/**
 * 处理更新数据时抛出的异常
 */
internal fun updateSelectErrorHandler(e: Throwable) {
    XLog.e("动作选择异常${e.message}", e)
}
