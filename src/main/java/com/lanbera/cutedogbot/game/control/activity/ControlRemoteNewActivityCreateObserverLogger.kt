/*
 * Throwable handler that writes only the error's message to XLog at error level.
 */
package com.lanbera.cutedogbot.game.control.activity

import com.elvishew.xlog.XLog

object ControlRemoteNewActivityCreateObserverLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        XLog.e(throwable.message)
    }
}
