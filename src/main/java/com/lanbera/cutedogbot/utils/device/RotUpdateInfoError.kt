/*
 * Logs a failed update-info request and clears MonitorDeviceUtils.isGetUpdate, whatever the error.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleRotUpdateInfoError(throwable: Throwable, requestUrl: String) {
    throwable.also {
        val errorMsg = getErrorMsg(it)
        val errorCode = getErrorCode(it)
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        XLog.e("$errorMsg${"code=="}$errorCode")
        // This is reset for every error code, unlike handleRobotInfoError, which branches on the
        // code.
        MonitorDeviceUtils.isGetUpdate = false
    }
}
