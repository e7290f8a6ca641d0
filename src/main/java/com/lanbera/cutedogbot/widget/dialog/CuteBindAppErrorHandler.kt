/*
 * Handles a failed bind-app request by logging its error message, error code and request URL,
 * closing the activity's loading indicator and showing the message in a failure toast.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class CuteBindAppErrorHandler(
    private val requestUrl: String,
    private val topActivity: BaseActivity<*, *>
) {
    /**
     * Nothing is emitted or rethrown here, so the surrounding flow ends normally once this
     * returns.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<CuteBindApp>, throwable: Throwable) {
        val message = throwable.getErrorMsg()
        XLog.e("msg==$message    code==${throwable.getErrorCode()}    requestUrl==$requestUrl")
        topActivity.dismissLoading()
        ToastUtils.showDownFailed(message)
    }
}
