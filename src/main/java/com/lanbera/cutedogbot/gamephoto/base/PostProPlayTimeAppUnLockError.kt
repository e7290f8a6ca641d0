/*
 * Error callback for app unlock posting that logs the message as an error and ignores the integer
 * argument.
 */
package com.lanbera.cutedogbot.gamephoto.base

import com.elvishew.xlog.XLog

internal val postProPlayTimeAppUnLockError: (String, Int) -> Unit = { msg, _ ->
    XLog.e("postAppUnLock   err==$msg")
}
