/*
 * Handles an observer failure by printing the stack trace and logging its message at error level.
 */
package com.lanbera.cutedogbot.home.activity

import com.elvishew.xlog.XLog

internal object MainActivityCreateObserverErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        XLog.e("createObserver   it.message==" + throwable.message)
    }
}
