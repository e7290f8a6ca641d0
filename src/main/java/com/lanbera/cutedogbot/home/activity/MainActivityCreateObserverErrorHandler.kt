package com.lanbera.cutedogbot.home.activity

import com.elvishew.xlog.XLog

/**
 * Error callback that prints the stack trace and logs the message, which may be null.
 */
internal object MainActivityCreateObserver2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        XLog.e("createObserver   it.message==" + it.message)
    }
}
