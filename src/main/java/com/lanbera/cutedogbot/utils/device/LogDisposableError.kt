/*
 * Logs a throwable's message as an XLog error, then prints its stack trace.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

private object LogDisposableError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        XLog.e("MonitorDeviceUtils   throwable==${throwable.message}")
        throwable.printStackTrace()
    }
}
