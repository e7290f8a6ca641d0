/*
 * Handles a failed robot-info request by logging message, code and URL, uploading a crash report,
 * and then choosing recovery by the bind-Wi-Fi flag and error code.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.utlis.CustomCrashUtil

private suspend fun Throwable.handleRobotInfoError(
    requestUrl: String,
    isLooonaBindWifi: Boolean
) {
    with(this) {
        val msg = getErrorMsg()
        val code = getErrorCode()

        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")

        XLog.i("postRobotInfo err code==$code  msg==$msg")

        // The literal 3008 follows the code directly, so code 100 appears as 1003008.
        CustomCrashUtil.upLoadCrash("loona连接获取接口失败    msg==$msg    code==${code}3008")

        if (isLooonaBindWifi) {
            if (MonitorDeviceUtils.isAutoConnect() != 0) {
                MonitorDeviceUtils.dismissConnectLoonaLoading()
            }
            MonitorDeviceUtils.connectFail()
        } else {
            // Code 100 cancels the connection, and any other code reports a null robot info.
            if (code == 100) {
                MonitorDeviceUtils.cancelConnectLoona()
            } else {
                MonitorDeviceUtils.postRobotInfoCallback(null)
            }
        }
    }
}
