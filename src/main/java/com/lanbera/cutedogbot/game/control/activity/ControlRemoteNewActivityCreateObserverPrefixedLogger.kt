/*
 * Logs a throwable's message to XLog at error level behind a fixed createObserver label.
 */
package com.lanbera.cutedogbot.game.control.activity

import com.elvishew.xlog.XLog

object ControlRemoteNewActivityCreateObserverPrefixedLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        XLog.e("createObserver   it.message==" + it.message)
    }
}
