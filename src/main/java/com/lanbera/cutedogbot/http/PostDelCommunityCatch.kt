/*
 * Handles a failed request: reads the message and code from the throwable, logs both with the
 * request URL, then passes them to the error callback.
 */
package com.lanbera.cutedogbot.http

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

class PostDelCommunityCatch(
  private val requestUrl: String,
  private val error: (msg: String, code: Int) -> Unit
) {
  suspend fun invoke(flow: FlowCollector<Any?>, e: Throwable) {
    e.getErrorMsg().let { msg ->
      e.getErrorCode().let { code ->
        XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
        // The callback runs only after the log line is written.
        error.invoke(msg, code)
      }
    }
  }
}
