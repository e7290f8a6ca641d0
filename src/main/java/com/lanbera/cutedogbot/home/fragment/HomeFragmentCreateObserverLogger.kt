/*
 * Error handler for the create-observer path that prints the stack trace and logs the throwable's
 * message.
 */
package com.lanbera.cutedogbot.home.fragment

import com.elvishew.xlog.XLog

private object HomeFragmentCreateObserverLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        XLog.e("createObserver   it.message==${throwable.message}")
    }
}
