/*
 * Function object for error handlers: it logs the throwable's message through XLog, then prints
 * its stack trace.
 */
package com.lanbera.cutedogbot.game.control.kvsimpl

import com.elvishew.xlog.XLog

internal object KvsThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        XLog.e("KvsUtilsImpl   throwable==${throwable.message}")
        throwable.printStackTrace()
    }
}
