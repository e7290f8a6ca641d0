/*
 * Failure callback that writes the error text to XLog at error level; the numeric code argument is
 * ignored.
 */
package com.lanbera.cutedogbot.gamephoto.base

import com.elvishew.xlog.XLog

internal object ProPlayTimeAppUnLockErrorLogger : (String, Int) -> Unit {
    override fun invoke(err: String, code: Int) {
        XLog.e("postAppUnLock   err==$err")
    }
}
