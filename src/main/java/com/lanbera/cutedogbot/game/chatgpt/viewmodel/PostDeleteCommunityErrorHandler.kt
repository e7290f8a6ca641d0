/*
 * Handles a failed request flow. It takes the message from the throwable, logs it with the error
 * code and request URL, hides the loading indicator and publishes the message through errorResult.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import kotlinx.coroutines.flow.FlowCollector

internal class PostDeleteCommunityErrorHandler(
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
