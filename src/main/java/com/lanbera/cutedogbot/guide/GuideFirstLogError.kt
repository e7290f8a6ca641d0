/*
 * Error callback that writes any thrown exception to the XLog error log.
 */
package com.lanbera.cutedogbot.guide

import com.elvishew.xlog.XLog

internal object GuideFirstLogError : (Throwable) -> Unit{
    override fun invoke(throwable: Throwable) {
        XLog.e(throwable)
    }

}
