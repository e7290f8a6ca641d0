/*
 * Handles a failed robot info request by logging it, uploading a crash report, and then branching
 * on the error code.
 */
package com.lanbera.cutedogbot.utils.device

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.CustomCrashUtil

/**
 * des: 处理robot/info error
 */
fun handleRobotInfoError(throwable: Throwable, requestUrl: String){
    throwable.also {
        val errorMsg = getErrorMsg(it)
        val errorCode = getErrorCode(it)
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        XLog.i("postRobotInfo" + " err" + " code==$errorCode" + "  msg==$errorMsg")
        val errorMes = "loona连接获取接口失败"
        CustomCrashUtil.upLoadCrash("$errorMes    msg==$errorMsg    code==${errorCode}3008")
        // Code 100 clears findServiceLoading, hides the connect loading only when isAutoConnect is
        // nonzero, and calls osStateChange. Any other code reports a null result to
        // postRobotInfoCallback.
        if (errorCode == 100){
            MonitorDeviceUtils.findServiceLoading = false
            if (MonitorDeviceUtils.isAutoConnect != 0){
                MonitorDeviceUtils.dismissConnectLoonaLoading()
            }
            MonitorDeviceUtils.osStateChange()
        }else{
            MonitorDeviceUtils.postRobotInfoCallback(null)
        }
    }
}
