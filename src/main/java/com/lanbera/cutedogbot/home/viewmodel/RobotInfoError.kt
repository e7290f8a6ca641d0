/*
 * Handles a failed robot info request by logging its message, code and URL, then showing a failure
 * toast with the set_try_again text.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

suspend fun robotInfoError(e: Throwable,requestUrl:String)
{
        val errorMsg = e.getErrorMsg()
        val errorCode = e.getErrorCode()
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        XLog.e("postRobotInfo err code==$errorCode  msg==$errorMsg")
        // No event is updated here, so wifiInfoEvent keeps its previous value.
        ToastUtils.showFailed(R.string.set_try_again)
}
