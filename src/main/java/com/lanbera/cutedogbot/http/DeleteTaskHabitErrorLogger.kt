/*
 * Turns a failed request's Throwable into a message and a code, logs both together with the
 * request URL through XLog, and then passes them to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

/**
 * 删除习惯错误日志记录器
 */
class DeleteTaskHabitErrorLogger(
    private val requestUrl: String,
    private val error: (String, Int) -> Unit
) {
    fun handle(e: Throwable) {
        val errorMsg = e.getErrorMsg()
        val errorCode = e.getErrorCode()
        XLog.e("msg==${errorMsg}    code==${errorCode}    requestUrl==${requestUrl}")
        error(errorMsg, errorCode)
    }
    }
