/*
 * Logs a failed request's error message, code and URL, then answers the Flutter call with null so
 * Dart still receives a reply.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import io.flutter.plugin.common.MethodChannel

class BullhistoryErrorHandler(
    private val requestUrl: String,
    private val result: MethodChannel.Result
) {

    suspend fun handle(e: Throwable) {
        XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
        result.success(null)
    }
}
