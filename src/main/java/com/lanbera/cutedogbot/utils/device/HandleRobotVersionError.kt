/*
 * Logs a failed robot-version request with its message, code and URL, then sets
 * MonitorDeviceUtils.isGetUpdate to false without rethrowing.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.http.getErrorCode

private suspend fun Throwable.handleRobotVersionError(
    requestUrl: String
) {
    with(this) {
        val msg = getErrorMsg()
        val code = getErrorCode()

        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        XLog.e("$msg${"code=="}$code")
        MonitorDeviceUtils.isGetUpdate = false
    }
}
