/*
 * Handles a failed delete request by logging its message, code and request URL, then reporting the
 * outcome through resultTag.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除网络图形化失败
 */
internal suspend inline fun Throwable.deleteNetWorkProgramNestError(
    collector: FlowCollector<Any>,
    requestUrl: String,
    resultTag: (isSucceed: Boolean) -> Unit
) {
    val msg = this.errorMsg
    val code = this.errorCode
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    // A code of 200 still counts as success, so a failure that carries that code reports true.
    if (code == 200) {
        resultTag.invoke(true)
    } else {
        resultTag.invoke(false)
    }

}
