/*
 * Error callback that logs each received throwable at XLog error level.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import com.elvishew.xlog.XLog

object CreateObserverErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        XLog.e(throwable)
    }
}
