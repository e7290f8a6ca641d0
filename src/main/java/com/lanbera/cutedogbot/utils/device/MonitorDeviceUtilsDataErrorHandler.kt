/*
 * Error callback that logs the throwable's message through XLog, then prints its full stack trace.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

internal object MonitorDeviceUtilsDataErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        XLog.e("MonitorDeviceUtils   throwable==${throwable.message}")
        throwable.printStackTrace()
    }


}
