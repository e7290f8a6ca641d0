/*
 * Handles a failed request flow. It logs the throwable's message and code together with the
 * request URL, hides the loading indicator and posts the message to errorResult.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

internal class PostThumbApiErrorHandler(
    private val requestUrl: String,
    private val viewModel: MyChatGptGamViewModel
) {
    suspend operator fun invoke(scope: FlowCollector<Any>, throwable: Throwable) {
        val msg: String = throwable.getErrorMsg()
        XLog.e("msg==$msg    code==${throwable.getErrorCode()}    requestUrl==$requestUrl")
        viewModel.dismissLoading()
        viewModel.errorResult.value = msg
    }
}
