/*
 * Error handler that logs a throwable's message under a fixed label, then prints its stack trace.
 */
package com.lanbera.cutedogbot.home.fragment

import com.elvishew.xlog.XLog

private object AppsFragmentDisposableDataLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        XLog.e("BaseBrainActivity   throwable==${throwable.message}")
        throwable.printStackTrace()
    }
}
