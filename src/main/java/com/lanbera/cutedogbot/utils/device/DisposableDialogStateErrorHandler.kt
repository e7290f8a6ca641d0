/*
 * Logs any error from global dialog-state listening through XLog at error level.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog

internal object DisposableDialogStateErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        XLog.e("全局监听dialog异常$", e)
    }
}
