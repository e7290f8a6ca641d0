/*
 * Handles a failed language-bind request by logging the message, code and request URL, then hiding
 * the activity's loading indicator and showing the message in a toast.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class LoonaLanguageBindErrorHandler(
    private val requestUrl: String,
    private val topActivity: BaseActivity<*, *>
) {
    suspend fun handle(collector: FlowCollector<CuteBindApp>, e: Throwable) {
        val msg = getErrorMsg(e)
        XLog.e(
            "msg==" + msg + "    code==" + getErrorCode(
                e
            ) + "    requestUrl==" + requestUrl
        )
        // Hides loading before the toast so the indicator does not stay up after the failure.
        topActivity.dismissLoading()
        ToastUtils.showDownFailed(msg)

    }
}
