/*
 * Logs the cause of an error raised while clearing temporary files on exit.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog

internal fun logClearOnExitError(e: Throwable) {
    XLog.e(e.cause)
}
