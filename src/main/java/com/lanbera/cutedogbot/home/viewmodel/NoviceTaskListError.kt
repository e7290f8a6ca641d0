/*
 * Handles a failed novice task list load by logging its message, code and URL, then clearing the
 * event.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

suspend fun noviceTaskListError(e: Throwable,requestUrl:String,model:MainViewModel)
{
        val errorMsg = e.getErrorMsg()
        val errorCode = e.getErrorCode()
        XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
        // Setting null replaces any earlier list, so observers see no data after a failure.
        model.noviceTaskListEvent.value= null
}
