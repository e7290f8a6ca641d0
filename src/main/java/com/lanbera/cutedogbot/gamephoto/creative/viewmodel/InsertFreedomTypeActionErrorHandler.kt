/*
 * Logs a throwable's message at error level and swallows it.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.elvishew.xlog.XLog

private class InsertFreedomTypeActionErrorHandler {
    operator fun invoke(it: Throwable) {
        XLog.e("错误" + it.message)
    }

}
