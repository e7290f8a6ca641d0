/*
 * Handles a failed FAQ request by logging the error message, code and request URL, then clearing
 * emailFaq.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg

class EmailFaqErrorHandler(
    private val requestUrl: String,
    private val viewModel: RegisterViewModel
) {
    fun handle(e: Throwable) {
        XLog.e("msg==${e.getErrorMsg()}    code==${e.getErrorCode()}    requestUrl==${requestUrl}")
        // Replacing the value with null stops an earlier FAQ result from staying visible after a
        // failure.
        viewModel.emailFaq.value = null
    }
}
