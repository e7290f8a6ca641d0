/*
 * Reports a failed request: logs message, code and request URL at error level, then passes the
 * same message and code to error.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class CreateUpdateChatgptErrorHandler(private val requestUrl: String, private val error: (String, Int) -> (Unit)) {

    fun handle( e: Throwable){
        val msg = e.getErrorMsg()
        val code = e.getErrorCode()
        XLog.e("msg==${msg}    code==${code}    requestUrl==${requestUrl}")
        error(msg, code)
    }
}
