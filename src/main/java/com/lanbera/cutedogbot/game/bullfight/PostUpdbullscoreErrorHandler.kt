/*
 * Handles a failed upload: it logs the throwable's message and code with the request URL, replies
 * to Flutter with result 0, then shows a localized upload-failed toast.
 */
package com.lanbera.cutedogbot.game.bullfight

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<T>.postUpdbullscoreErrorHandler(
    e: Throwable,
    requestUrl: String,
    result: MethodChannel.Result
) {
    XLog.e("msg==" + e.getErrorMsg() + "    code==" + e.getErrorCode() + "    requestUrl==" + requestUrl)
    val map = mutableMapOf<String, Any?>()
    map["result"] = 0
    // A reply is still sent on failure so that the Dart caller's pending call completes.
    result.success(map)
    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.common_upload_failed))
}
