package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

/** Logs errors from the connection state stream. */
internal object ConnectStateErrorHandler : (Throwable) -> Unit {
    /**
     * Logs the message and prints the stack trace. The throwable is never rethrown.
     */
    override fun invoke(throwable: Throwable) {
        XLog.e("MonitorDeviceUtils   throwable==" + throwable.message)
        throwable.printStackTrace()
    }
}
