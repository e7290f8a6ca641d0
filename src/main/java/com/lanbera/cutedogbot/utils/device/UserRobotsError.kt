/*
 * Failure path for the user-robots request: it logs the error message, code and request URL, then
 * cancels the pending connection.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

fun handleUserRobotsError(apiUrl: String, throwable: Throwable?) {
    XLog.e( "msg==" + getErrorMsg(throwable) + "    code==" + getErrorCode(throwable) + "    requestUrl==" + apiUrl)
    MonitorDeviceUtils.cancelConnectLoona()
}
