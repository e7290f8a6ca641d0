/*
 * Handles a failed community list request: it logs the message, code and URL, stores the message
 * in requestFailed for observers, and shows the same message as a failure toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

class CommunityListErrorHandler(
    private val requestUrl: String,
    private val viewModel: CommunityDetailViewModel
) {
    fun handle(e: Throwable) {
        val msg = e.getErrorMsg()
        val errCode = e.getErrorCode()

        XLog.e("msg==$msg    code==${errCode}    requestUrl==$requestUrl")

        viewModel.requestFailed.value = msg
        ToastUtils.showFailed(msg)
        XLog.d("getCommunityHomeList err code==${errCode}  msg==${msg}")
    }
}
